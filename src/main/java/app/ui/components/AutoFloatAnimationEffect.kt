/*
 * Flips the given boolean state to true once it enters composition. The effect restarts only if a
 * different MutableState is passed.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@SuppressLint("ComposableNaming")
@Composable
fun AutoFloatAnimationEffect(alphaVisible: MutableState<Boolean>) {
    LaunchedEffect(key1 = alphaVisible) {
        alphaVisible.value = true
    }
}
