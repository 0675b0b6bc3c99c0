/*
 * Draws a menu row from a text lambda and an On or Off button that shows isChecked. A click only
 * calls onClick, so the caller must flip isChecked, and the restart scope gets a
 * TrackerSearchMenuLambda over these arguments.
 */
package eu.kanade.presentation.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.presentation.track.TrackerSearchMenuLambda

fun RadioMenuItem(
    changed: Int,
    composer: Composer,
    text: (Composer?, Int) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
    isChecked: Boolean,
) {
    composer.startRestartGroup(0)
    text(composer, 0)
    TextButton(onClick, if (isChecked) "On" else "Off", composer)
    composer.endRestartGroup()?.updateScope(TrackerSearchMenuLambda(text, isChecked, modifier, onClick, changed, 3))
}
