/*
 * One callable serves two effects, chosen by kind. Kind 0 adds a screen-tracking lifecycle
 * observer and returns a disposable that removes it again. Any other kind maps a vehicle name to
 * its id, resets the previous percentage and saves the vehicle.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.DMVPracticeRoutesViewModel
import app.di.SettingsViewModel
import app.onboarding4.CoSViewModel
import com.lorvavia.app.ui.screen.navigation.Screen
import kotlinx.coroutines.launch

class DisposableEffectBlock(
    private val owner: Any,
    private val lifecycleOwner: ViewModel,
    private val stateHolder: Any,
    private val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(scope: Any): Any? = if (kind == 0) {
        val lifecycleOwner = owner as LifecycleOwner
        val viewModel = this.lifecycleOwner as DMVPracticeRoutesViewModel
        val screen = stateHolder as Screen

        val observer = ScreenLifecycleObserver(
            viewModel = viewModel,
            screen = screen
        )
        lifecycleOwner.lifecycle.addObserver(observer)

        // Returned as the effect result, so the observer is removed when the effect is disposed.
        LifecycleDisposable(
            lifecycleOwner = lifecycleOwner,
            observer = observer
        )
    } else {
        val vehicle = scope as String
        val vehicleMap = (stateHolder as State<Map<String, String>>).value
        // For example, with map {a=Car, b=Bus}, the name "Bus" yields b, and an unknown name falls
        // back to the last key.
        val vehicleId = vehicleMap.entries.firstOrNull { it.value == vehicle }?.key ?: vehicleMap.keys.last()

        val viewModel = owner as CoSViewModel
        val settingsViewModel = lifecycleOwner as SettingsViewModel

        viewModel.resetCoSPreviousPercent()
        // The save runs in the settings view model's scope, so it is not tied to this call.
        settingsViewModel.viewModelScope.launch {
            settingsViewModel.setVehicle(vehicleId)
        }
        Unit
    }
}
