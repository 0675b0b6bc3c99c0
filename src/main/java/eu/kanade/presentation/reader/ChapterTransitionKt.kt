/*
 * Two one-line texts for chapter transitions, the no-chapter notice and the chapter header. Both
 * draw only their text and differ just in the constant given to their restart blocks, so modifier
 * is never applied.
 */
package eu.kanade.presentation.reader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.browse.SourcesScreenLambda3

object ChapterTransitionKt {
    fun NoChapterNotification(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startRestartGroup(0)
        Text(text, composer)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda3(text, modifier, changed, 1))
    }

    fun ChapterHeaderText(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.startRestartGroup(0)
        Text(text, composer)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda3(text, modifier, changed, 2))
    }
}
