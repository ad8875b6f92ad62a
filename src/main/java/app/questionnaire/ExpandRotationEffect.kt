/*
 * Effect block that animates the rotation to 90 degrees when expanded and back to 0 when
 * collapsed, linearly over 250 ms.
 */
package app.questionnaire

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.LinearEasing

class ExpandRotationEffect(
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val expandedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // expandedState is read once at launch. A new animateTo on the same Animatable cancels the
        // running one and continues from the current angle.
        rotation.animateTo(
                if (expandedState.value) 90.0f else 0.0f,
                tween(durationMillis = 250, easing = LinearEasing)
        )
    }
}
