// Stand-in for Compose's animation-core: animation state, spring and decay specs.
package androidx.compose.animation.core

/**
 * Holds no value here, unlike Compose's AnimationVector1D, which carries one float.
 */
class AnimationVector1D

class AnimationState(initialValue: Float, initialVelocity: Float) {
    var value = initialValue
    var velocity = initialVelocity
}

interface FloatAnimationSpec

data class FloatSpringSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : FloatAnimationSpec

interface Animations {
    fun get(index: Int): FloatAnimationSpec
}

interface FloatDecayAnimationSpec {
    val absVelocityThreshold: Float
    fun getValueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
    fun getVelocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float
    fun getDurationNanos(initialVelocity: Float): Long
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
}

class DecayAnimationSpecImpl<T>(val floatDecaySpec: FloatDecayAnimationSpec)
