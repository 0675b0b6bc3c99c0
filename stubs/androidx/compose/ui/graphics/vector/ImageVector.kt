// Stand-in for Compose's ImageVector: an icon known by its name.
package androidx.compose.ui.graphics.vector

data class ImageVector(val name: String)
