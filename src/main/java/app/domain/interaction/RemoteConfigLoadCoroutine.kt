/*
 * Configures Firebase Remote Config, registers the XML defaults, and fetches then activates the
 * remote values, suspending the caller until the fetch task completes. A callbackFlow turns the
 * task listeners into a suspension point: collect returns once a listener closes the flow.
 */
package app.domain.interaction

import com.lorvavia.app.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

suspend fun RemoteConfigKeys.loadConfig(ignoreMinimumFetchInterval: Boolean) {
    withContext(Dispatchers.IO) {
        callbackFlow<Unit> {
            val remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                // Zero lets every call fetch anew; otherwise cached values younger than an hour
                // are reused.
                minimumFetchIntervalInSeconds = if (ignoreMinimumFetchInterval) 0L else 3600L
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { close() }
                .addOnFailureListener { close(it) }
            // Keep the flow open until one of the listeners closes it
            awaitClose()
        }.collect()
    }
}
