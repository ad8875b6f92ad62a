/*
 * Runs a two-step sequence for the self-study bar. It suspends while the first value tweens to 0.4
 * over one second, then raises the second value to 1 with the default spec.
 */
package app.onboarding4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal data class ComparisonAlphaAnimation(
    val firstAlpha: Animatable<Float, AnimationVector1D>,
    val secondAlpha: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke() {
        firstAlpha.animateTo(
            targetValue = .4f,
            animationSpec = tween(durationMillis = 1000),
        )
        secondAlpha.animateTo(
            targetValue = 1f
        )
    }
}
