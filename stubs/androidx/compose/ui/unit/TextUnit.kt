// Stand-in for Compose's TextUnit: a value in sp, em or unspecified.
package androidx.compose.ui.unit

enum class TextUnitType { Unspecified, Sp, Em }

data class TextUnit(val value: Float, val type: TextUnitType)
