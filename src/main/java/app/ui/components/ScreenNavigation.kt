package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
        // Keyed on lifecycleOwner, so the effect is disposed and rerun when a different owner is
        // passed; screenEffect must return the onDispose result.
        screenEffect(lifecycleOwner, viewModel, screen)
    }
}
