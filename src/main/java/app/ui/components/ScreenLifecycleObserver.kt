/*
 * Lifecycle observer that reports its screen to the view model on each ON_START. A screen is
 * therefore tracked again every time its owner returns to the started state.
 */
package app.ui.components

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.di.DMVPracticeRoutesViewModel
import com.lorvavia.app.ui.screen.navigation.Screen

class ScreenLifecycleObserver(
    private val viewModel: DMVPracticeRoutesViewModel,
    private val screen: Screen
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            viewModel.trackScreen(screen)
        }
    }
}
