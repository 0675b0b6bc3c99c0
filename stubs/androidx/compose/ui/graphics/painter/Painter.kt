// Stand-in for Compose's Painter: what an Image draws, with its intrinsic size in pixels.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size

open class Painter(open val intrinsicSize: Size = Size.Unspecified)
