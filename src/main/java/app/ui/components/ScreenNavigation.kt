/*
 * Connects a screen to the lifecycle of its owner. ScreenContent gets a Hilt view model, and
 * inside a disposable effect keyed on the owner, screenEffect registers an observer built from
 * that view model and the screen.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import app.di.DMVPracticeRoutesViewModel
import com.lorvavia.app.ui.screen.navigation.Screen

@Suppress("ktlint:standard:function-naming")
@Composable
fun ScreenContent(
    screen: Screen,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Prepare ViewModel
    val viewModel: DMVPracticeRoutesViewModel = hiltViewModel()

    // Launch effects
    DisposableEffect(lifecycleOwner) {
        // The effect is keyed on the owner, so a new owner disposes the old result before a fresh
        // observer is added. The returned result is the effect's disposal handle.
        screenEffect(lifecycleOwner, viewModel, screen)
    }
}

/**
 * Reports the screen view each time the owner starts; disposing removes the observer.
 */
private fun screenEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: DMVPracticeRoutesViewModel,
    screen: Screen,
): DisposableEffectResult {
    val observer = ScreenLifecycleObserver(viewModel = viewModel, screen = screen)
    lifecycleOwner.lifecycle.addObserver(observer)
    return LifecycleDisposable(lifecycleOwner = lifecycleOwner, observer = observer)
}
