/*
 * Runs the onboarding step where the user picks a vehicle type, then moves on to the state
 * selector. Options come from Constants.vehicleCodeAndNameMap as display names, and the first one
 * is preselected. On Continue, the name is mapped back to its key, saved through
 * SettingsViewModel.setVehicle, logged as a click event, and navigation goes to
 * Screen.StateSelector.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.lorvavia.app.R
import app.analytics2.ClickEvent
import app.di.DMVPracticeRoutesViewModel
import app.di.SettingsViewModel
import app.ui.components.OptionCard
import app.ui.components.ScreenContent
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.findActivity
import kotlinx.coroutines.launch

@Composable
fun VehicleSelectorScreen(
    currentScreen: Screen.VehicleSelector,
    onNavigateNext: (Screen) -> Unit
) {
    ScreenContent(screen = currentScreen)

    // Settings are scoped to the hosting activity when one can be found
    val activity = LocalContext.current.findActivity()

    // The activity-scoped instance is used when an activity exists; otherwise the default owner
    // supplies one.
    val settingsViewModel = activity?.let { hiltViewModel<SettingsViewModel>(it) }
        ?: hiltViewModel<SettingsViewModel>()

    val onboardingViewModel = hiltViewModel<DMVPracticeRoutesViewModel>()

    val context = LocalContext.current

    // The derivedStateOf reads no snapshot state, so the map is built once with the context from
    // first composition.
    val vehicleList = remember { derivedStateOf { Constants.vehicleCodeAndNameMap(context) } }

    // Preselecting the first name means Continue starts enabled; an empty map gives "" and keeps
    // it disabled.
    val (vehicleSelected, setVehicleSelected) =
        remember { mutableStateOf(vehicleList.value.values.firstOrNull() ?: "") }

    val onContinue = remember(currentScreen, vehicleSelected, settingsViewModel, onboardingViewModel, onNavigateNext) {
        {
            // If no key has the selected name, nothing is saved, tracked or navigated.
            val vehicleKey = vehicleList.value.entries.firstOrNull { vehicleSelected == it.value }?.key
            if (vehicleKey != null) {
                // The save is launched without waiting, so navigation happens before setVehicle
                // finishes; viewModelScope lets the save outlive this screen.
                settingsViewModel.viewModelScope.launch { settingsViewModel.setVehicle(vehicleKey) }
                onboardingViewModel.trackEvent(ClickEvent.ClickContinue(currentScreen))
                onNavigateNext(Screen.StateSelector)
            }
        }
    }

    VehicleOptionsScreen(
        options = vehicleList.value.values.toTypedArray(),
        selected = vehicleSelected,
        onSelect = setVehicleSelected,
        onContinue = onContinue
    )
}

@Composable
internal fun VehicleOptionsScreen(
    options: Array<String>,
    selected: String,
    onSelect: (String) -> Unit,
    onContinue: () -> Unit
) {
    val enabled by remember(selected) { derivedStateOf { selected.isNotEmpty() } }

    OnboardingScreenComponent(
        text = stringResource(R.string.continue_text),
        enabled = enabled,
        options = options,
        onContinue = onContinue,
        title = {
            OnboardingTitle(stringResource(R.string.onboarding_vehicle_title))
        },
        empty = {}
    ) { text ->
        OptionCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text,
            selectedOption = selected,
            iconRes = if (text == stringResource(R.string.vehicle_car)) R.drawable.car else R.drawable.moto,
            onOptionSelected = onSelect
        )
    }
}
