// Stand-in for Compose's units: Dp, DpSize and Density.
package androidx.compose.ui.unit

data class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Dp) = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    /**
     * Prints 4.0dp here, whereas Compose prints 4.0.dp.
     */
    override fun toString() = "${value}dp"

    companion object {
        val Infinity = Dp(Float.POSITIVE_INFINITY)
    }
}

val Float.dp get() = Dp(this)
val Int.dp get() = Dp(toFloat())

data class DpSize(val width: Dp, val height: Dp)

open class Density(val density: Float) {
    fun Float.toDp() = Dp(this / density)
}

enum class LayoutDirection { Ltr, Rtl }
