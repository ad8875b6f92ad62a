/*
 * Animates values in when the caller first enters composition. Each helper starts at a zero
 * target, and a one-time LaunchedEffect then flips a remembered flag, which retargets an animation
 * to the real value.
 */
package app.ui.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun AnimatedAlphaContent(
    modifier: Modifier,
    durationMillis: Int,
    delayMillis: Int,
    label: String = "Alpha",
    content: @Composable BoxScope.(Float) -> Unit,
) {
    var visible by remember { mutableStateOf(false) }
    // The first frame composes with alpha 0. Setting the flag afterwards starts the tween, so
    // content fades in instead of appearing at full opacity.
    LaunchedEffect(true) { visible = true }
    Box(modifier) {
        // The tween waits delayMillis and then runs for durationMillis. The Box does not apply
        // alpha itself, so content receives the current value and must apply it.
        val alpha = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(durationMillis, delayMillis),
            label = label
        )
        content(alpha.value)
    }
}

@Composable
fun rememberAutoIntAnimation(target: Int): Int {
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(true) { visible = true }
    // Counts up from 0 to target on a slow spring, and a visibilityThreshold of 1 lets it settle
    // within one unit. Later changes to target animate from the current value, not from 0.
    return animateIntAsState(
        targetValue = if (visible) target else 0,
        animationSpec = spring(stiffness = Spring.StiffnessVeryLow, visibilityThreshold = 1),
        label = "autoIntAnimation"
    ).value
}
