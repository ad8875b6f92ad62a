/*
 * Builds the vehicle type settings screen. Vehicle names come from a context-dependent constant
 * map held in derived state. The selected name is looked up from the code in the view model's
 * vehicle flow. A remembered DisposableEffectBlock, built from both view models and that map
 * state, is invoked with each picked name.
 */
@file:JvmName("VehicleSettingsHost")

package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.findActivity
import app.ui.components.DisposableEffectBlock
import app.ui.components.ScreenContent
import app.di.SettingsViewModel
import app.onboarding4.CoSViewModel

@Composable
fun VehicleSettingsScreen(
    currentScreen: Screen.VehicleSettings,
    onBackNavigation: () -> Unit
) {
    ScreenContent(currentScreen)

    val parentActivity = LocalContext.current.findActivity()
    val settingsViewModel: SettingsViewModel = parentActivity?.let { activity ->
        hiltViewModel(viewModelStoreOwner = activity)
    } ?: hiltViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    })

    val cosViewModel: CoSViewModel = LocalContext.current.findActivity()?.let { activity ->
        hiltViewModel(viewModelStoreOwner = activity)
    } ?: hiltViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    })

    val context = LocalContext.current
    // The outer remember has no keys, so this derived state lives for the whole composition. The
    // map is built on first read of value and is recomputed only if a snapshot state read inside
    // the builder changes.
    val vehicleAbbrActionMap = remember {
        derivedStateOf { Constants.vehicleCodeAndNameMap(context) }
    }
    val vehicle by settingsViewModel.vehicleFlow.collectAsState()
    // Keyed on the vehicle code, so the name refreshes on each emission. A code absent from the
    // map, or null, gives "".
    val vehicleActionName by remember(vehicle) { mutableStateOf(vehicleAbbrActionMap.value[vehicle].orEmpty()) }
    val vehicleActionNames = vehicleAbbrActionMap.value.values.toTypedArray()

    val handleVehicleSelection = remember(cosViewModel, settingsViewModel) {
        // Receives the State holder itself rather than its current map value.
        DisposableEffectBlock(cosViewModel, settingsViewModel, vehicleAbbrActionMap, 1)
    }
    showVehicleTypeSettings(
        radioOptions = vehicleActionNames,
        selectedOption = vehicleActionName,
        onOptionSelected = { handleVehicleSelection(it) },
        onBackNavigation = onBackNavigation
    )
}
