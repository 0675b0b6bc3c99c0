// Stand-in for Compose's Shape and Outline.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface Shape {
    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline
}

/**
 * Only Rectangle here; Compose also has Rounded and Generic.
 */
sealed class Outline {
    data class Rectangle(val rect: Rect) : Outline()
}
