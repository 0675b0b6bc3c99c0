// Stand-in for Compose's BlendMode: how a colour is drawn over what lies below it.
package androidx.compose.ui.graphics

enum class BlendMode { SrcOver, Multiply }
