package app.di

import androidx.lifecycle.ViewModel
import app.domain.interaction.RemoteConfigKeys

/**
 * Gives the splash screen the Remote Config whose values it loads before the app starts.
 */
class ConfigViewModel(val remoteConfigCase: RemoteConfigKeys) : ViewModel()
