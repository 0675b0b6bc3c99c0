// Stand-in for Compose's BoxWithConstraints and Modifier.size: the constraints are the composer's maximum size.
package androidx.compose.foundation.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class BoxWithConstraintsScope(val maxWidth: Dp, val maxHeight: Dp)

/**
 * The modifier and alignment are ignored here, unlike Compose, which applies both.
 */
fun BoxWithConstraints(modifier: Modifier, contentAlignment: Alignment, content: BoxWithConstraintsScope.() -> Unit) {
    val composer = ComposerImpl.current!!
    BoxWithConstraintsScope(composer.maxWidth, composer.maxHeight).content()
}

data class SizeModifier(val width: Dp, val height: Dp) : Modifier {
    override fun toString() = "size($width, $height)"
}

fun Modifier.size(width: Dp, height: Dp): Modifier = then(SizeModifier(width, height))
