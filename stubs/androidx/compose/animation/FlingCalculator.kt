// Stand-in for Compose's Android fling physics: spline deceleration and the spline of Android's Scroller.
package androidx.compose.animation

import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

val DecelerationRate = (ln(0.78) / ln(0.9)).toFloat()
val platformFlingScrollFriction = ViewConfiguration.getScrollFriction()

/**
 * The id argument is ignored, and friction and the coefficient are public fields that start at 0,
 * whereas Compose takes friction and density and derives the coefficient from density.
 */
class FlingCalculator(id: Int) {
    @JvmField var friction = 0f
    @JvmField var magicPhysicalCoefficient = 0f

    fun getSplineDeceleration(velocity: Float) = ln(0.35 * abs(velocity) / (friction * magicPhysicalCoefficient))

    // Distance in pixels and duration in whole milliseconds.
    fun flingInfo(velocity: Float): FlingInfo {
        val l = getSplineDeceleration(velocity)
        val rate = DecelerationRate - 1.0
        val distance = friction * magicPhysicalCoefficient * exp(DecelerationRate / rate * l)
        return FlingInfo(velocity, distance.toFloat(), (exp(l / rate) * 1000.0).toLong())
    }

    class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)
}

object AndroidFlingSpline {
    private const val Samples = 100

    // Android's Scroller table: start tension 0.5, end tension 1, inflexion 0.35.
    private val positions = FloatArray(Samples + 1).also {
        var xMin = 0f
        for (i in 0 until Samples) {
            val alpha = i.toFloat() / Samples
            var xMax = 1f
            var x: Float
            var coef: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2f
                coef = 3f * x * (1f - x)
                val tx = coef * ((1f - x) * 0.175f + x * 0.35f) + x * x * x
                if (abs(tx - alpha) < 1e-5f) break
                if (tx > alpha) xMax = x else xMin = x
            }
            it[i] = coef * ((1f - x) * 0.5f + x) + x * x * x
        }
        it[Samples] = 1f
    }

    // Linear between samples; progress 1 or more is the end, at rest.
    fun flingPosition(time: Float): FlingResult {
        val index = (Samples * time).toInt()
        if (index >= Samples) return FlingResult(1f, 0f)
        val velocity = (positions[index + 1] - positions[index]) * Samples
        return FlingResult(positions[index] + (time - index.toFloat() / Samples) * velocity, velocity)
    }

    class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)
}
