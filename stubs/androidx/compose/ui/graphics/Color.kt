// Stand-in for Compose's Color: an ARGB value.
package androidx.compose.ui.graphics

data class Color(val argb: Int)
