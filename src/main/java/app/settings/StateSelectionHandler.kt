/*
 * Handles a state picked by name in Settings, with the work split between the chance-of-success
 * and settings view models.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.di.SetStateAbbrAction
import app.di.SettingsViewModel
import app.onboarding4.CoSViewModel
import kotlinx.coroutines.launch

/**
 * Maps the picked state name back to its abbreviation, resets the previous chance-of-success
 * percent and saves the abbreviation in the settings view model's scope.
 */
class StateSelectionHandler(
    private val stateNameAbbrMap: Map<String, String>,
    private val cosViewModel: CoSViewModel,
    private val settingsViewModel: SettingsViewModel
) : (String) -> Unit {
    override fun invoke(stateName: String) {
        // This is a reverse lookup over the entries. For example, with "CA" mapped to
        // "California", picking "California" gives "CA". When several keys share a name, the first
        // in the map's iteration order wins; a name with no entry makes first throw
        // NoSuchElementException.
        val stateAbbr = stateNameAbbrMap.entries.first { it.value == stateName }.key
        cosViewModel.resetCoSPreviousPercent()
        // The reset runs synchronously, but saving runs in a coroutine, so invoke returns before
        // the abbreviation is stored.
        settingsViewModel.viewModelScope.launch {
            SetStateAbbrAction(settingsViewModel, stateAbbr)()
        }
    }
}
