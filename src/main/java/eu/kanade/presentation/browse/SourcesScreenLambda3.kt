/*
 * Calls one of three composables that take a text and a modifier, chosen by kind, and passes them
 * the stored text, modifier and changed flags along with the composer given to invoke.
 */
package eu.kanade.presentation.browse

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import eu.kanade.presentation.reader.ChapterTransitionKt

/**
 * Recomposition callback for composables taking a text and a modifier: [kind] selects which
 * composable is invoked again.
 */
class SourcesScreenLambda3(
    val text: String?,
    val modifier: Modifier?,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p2 is never read. text is force-unwrapped in every branch, so a null text throws
     * NullPointerException when this is invoked.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        when (kind) {
            0 -> SourcesScreenKt.SourceHeader(
                text!!,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Each branch sets the lowest flag bit before updateChangedFlags, so changed = 4
            // becomes 5. Any kind other than 0 or 1 goes to ChapterHeaderText.
            1 -> ChapterTransitionKt.NoChapterNotification(
                text!!,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> ChapterTransitionKt.ChapterHeaderText(
                text!!,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
        return Unit
    }
}
