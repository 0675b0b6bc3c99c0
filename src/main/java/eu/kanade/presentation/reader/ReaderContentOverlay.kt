/*
 * Shows the reader overlay's settings as text: brightness in decimal and, only when a color is
 * set, the color in hex and its blend mode.
 */
package eu.kanade.presentation.reader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun ReaderContentOverlay(brightness: Int, color: Int?, colorBlendMode: BlendMode?, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text("$brightness", composer)
    if (color != null) {
        // toHexString reads the int as unsigned, so -16777216 prints as ff000000. A null blend
        // mode shows as SrcOver.
        Text(Integer.toHexString(color), composer)
        Text((colorBlendMode ?: BlendMode.SrcOver).name, composer)
    }
    composer.endRestartGroup()?.updateScope(
        AppBarKtExternalSyntheticLambda0(brightness, color, colorBlendMode, modifier, changed, 6),
    )
}
