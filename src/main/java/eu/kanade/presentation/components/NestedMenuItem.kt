/*
 * Draws a menu item's text lambda and then its children lambda, both with changed 0 in the same
 * composer. changed and composer come first in the parameters, and the modifier only reaches the
 * restart lambda.
 */
package eu.kanade.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

fun NestedMenuItem(changed: Int, composer: Composer, text: ComposableLambdaImpl, children: ComposableLambdaImpl, modifier: Modifier?) {
    composer.startRestartGroup(0)
    text(composer, 0)
    children(composer, 0)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(text, children, modifier, changed, 9))
}
