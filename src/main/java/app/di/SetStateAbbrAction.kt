/*
 * Writes the given state abbreviation through the view model's settings repository.
 */
package app.di

class SetStateAbbrAction(private val viewModel: SettingsViewModel, private val stateAbbr: String) {
    suspend operator fun invoke() {
        viewModel.settingsDataCase.settingsRepository.saveStateAbbr(stateAbbr)
    }
}
