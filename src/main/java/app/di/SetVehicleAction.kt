/*
 * Stores the given vehicle string through the view model's settings repository.
 */
package app.di

class SetVehicleAction(private val viewModel: SettingsViewModel, private val vehicle: String) {

    suspend operator fun invoke() {
        viewModel.settingsDataCase.settingsRepository.saveVehicle(vehicle)
    }
}
