/*
 * Draws a grid cover by invoking the cover, start badges, end badges and content slots in that
 * order, each with changed 0. The modifier is not applied here and only reaches the
 * SourcesScreenLambda2 of the restart scope.
 */
package eu.kanade.presentation.library.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.browse.SourcesScreenLambda2

object CommonMangaItemKt {
    /** Shows each content that is given, in order; a null one shows nothing. */
    @Suppress("UNCHECKED_CAST")
    fun MangaGridCover(
        modifier: Modifier?,
        cover: Function3<*, *, *, *>?,
        badgesStart: Function3<*, *, *, *>?,
        badgesEnd: Function3<*, *, *, *>?,
        content: Function3<*, *, *, *>?,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        for (slot in listOf(cover, badgesStart, badgesEnd, content)) {
            (slot as ((BoxScope, Composer, Int) -> Any?)?)?.invoke(BoxScopeInstance, composer, 0)
        }
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(modifier, cover, badgesStart, badgesEnd, content, changed))
    }
}
