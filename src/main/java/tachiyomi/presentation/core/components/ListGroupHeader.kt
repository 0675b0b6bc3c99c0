/*
 * Draws the text in a restart group. When the composer returns a scope, it registers a lambda with
 * the same arguments to redraw it.
 */
package tachiyomi.presentation.core.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda11

fun ListGroupHeader(text: String, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(0)
    Text(text, composer)
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda11(text, modifier, changed, default, 3))
}
