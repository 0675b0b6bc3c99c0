/*
 * Draws a search result block in this order: title, subtitle, an Open button that runs onClick,
 * then the caller's content lambda with changed 0. The modifier is not used for drawing and only
 * passes into the SourcesScreenLambda2 of the restart scope.
 */
package eu.kanade.presentation.browse.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import eu.kanade.presentation.browse.SourcesScreenLambda2

object GlobalSearchResultItemsKt {
    fun GlobalSearchResultItem(
        title: String,
        subtitle: String,
        onClick: Function0<*>,
        modifier: Modifier?,
        content: ComposableLambdaImpl,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(0)
        Text(title, composer)
        Text(subtitle, composer)
        TextButton({ onClick() }, "Open", composer)
        // content runs in the same composer, so whatever it emits comes after the Open button.
        content(composer, 0)
        composer.endRestartGroup()?.updateScope(SourcesScreenLambda2(title, subtitle, onClick, modifier, content, changed, 5))
    }
}
