/*
 * Builds the state settings screen the same way as the language one. It uses activity-scoped
 * settings and CoS view models and lists every state name from the constant map. It preselects the
 * name carried by the view model's state flow and passes the remembered StateSelectionHandler as
 * the selection callback.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.lorvavia.app.ui.screen.navigation.Screen
import com.lorvavia.app.utils.Constants
import com.lorvavia.app.utils.findActivity
import app.ui.components.ScreenContent
import app.di.SettingsViewModel
import app.onboarding4.CoSViewModel

@Composable
fun StateSettingsScreen(
    currentScreen: Screen.StateSettings,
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

    // A nullable pair whose second element is the state's display name.
    val stateAbbr by settingsViewModel.stateNameFlow.collectAsState()
    val stateNameAbbrMap = remember { Constants.abbrAndNameStateMap }
    // Re-created whenever the flow emits, so the selected option always follows the latest stored
    // value; null yields "".
    val (stateName, setStateName) = remember(stateAbbr) { mutableStateOf(stateAbbr?.second.orEmpty()) }
    // Option order follows the map's value iteration order.
    val states = stateNameAbbrMap.values.toTypedArray()

    // Kept across recompositions until one of the map or view model instances changes. Unlike the
    // language screen, no context is handed to the handler.
    val handleStateSelection = remember(stateNameAbbrMap, cosViewModel, settingsViewModel) {
        StateSelectionHandler(stateNameAbbrMap, cosViewModel, settingsViewModel)
    }
    showStateSettings(
        radioOptions = states,
        selectedOption = stateName,
        onOptionSelected = handleStateSelection,
        onBackNavigation = onBackNavigation
    )
}
