// Stand-in for Compose's PaddingValues.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/**
 * Has no calculate methods, unlike Compose's interface.
 */
interface PaddingValues

data class PaddingValuesImpl(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : PaddingValues

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
