// Stand-in for Compose's LinearGradient brush: its colors from start to end.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

data class LinearGradient(val colors: List<Color>, val start: Offset, val end: Offset)
