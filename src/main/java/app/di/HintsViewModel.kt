/*
 * Holds a flag that starts false and stays false until refresh copies the remote value into it.
 * Collectors see each change through the state flow.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.domain.interaction.RemoteConfigKeys
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the home screen shows the chance-of-success figures: Remote Config's
 * is_chance_of_success_enabled, read again on each refresh.
 */
class HintsViewModel : ViewModel() {

    val showHints = MutableStateFlow(false)

    suspend fun refresh() {
        // The flag is read in the caller's coroutine, so refresh suspends until that read
        // completes.
        showHints.value = RemoteConfigKeys.FeatureFlagKey.CHANCE_SUCCESS_ENABLED.value
    }
}
