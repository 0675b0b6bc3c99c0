// Stand-in for Compose's ContentScale.
package androidx.compose.ui.layout

enum class ContentScale { Fit, Inside }
