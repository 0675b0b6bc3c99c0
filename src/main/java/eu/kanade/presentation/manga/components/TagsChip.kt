/*
 * Draws a tag as a button labelled with its text that runs onClick. The modifier, which may be
 * null, is only kept for the restart lambda.
 */
package eu.kanade.presentation.manga.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

fun TagsChip(text: String, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    TextButton(onClick, text, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(text, modifier, onClick, changed, 13))
}
