// Stand-in for Compose's snap fling approach: the approach animation and the decay that scrolls it.
package androidx.compose.foundation.gestures.snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpecImpl
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

class AnimationResult<T, V>(val remainingOffset: T, val currentAnimationState: AnimationState)

interface ApproachAnimation<T, V> {
    suspend fun approachAnimation(scope: ScrollScope, offset: T, velocity: T, onAnimationStep: (T) -> Unit): AnimationResult<T, V>
}

// Steps the decay a 16 ms frame at a time, scrolling by each frame's change, until the decay
// ends, the target offset is reached or a scroll is not fully consumed.
suspend fun ScrollScope.animateDecay(
    targetOffset: Float,
    animationState: AnimationState,
    decayAnimationSpec: DecayAnimationSpecImpl<Float>,
    onAnimationStep: (Float) -> Unit,
): AnimationResult<Float, AnimationVector1D> {
    val spec = decayAnimationSpec.floatDecaySpec
    val start = animationState.value
    val velocity = animationState.velocity
    val duration = spec.getDurationNanos(velocity)
    var playTime = 0L
    while (playTime < duration) {
        playTime = minOf(playTime + 16_000_000L, duration)
        val remaining = targetOffset - animationState.value
        val step = spec.getValueFromNanos(start, velocity, playTime) - animationState.value
        val delta = if (abs(step) >= abs(remaining)) remaining else step
        val consumed = scrollBy(delta)
        onAnimationStep(consumed)
        animationState.value += consumed
        animationState.velocity = spec.getVelocityFromNanos(playTime, velocity)
        if (delta == remaining || consumed != delta) break
    }
    return AnimationResult(targetOffset - animationState.value, animationState)
}
