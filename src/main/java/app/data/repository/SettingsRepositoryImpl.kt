/*
 * Backs each setting with one string key in the DataStore helper. Observe methods return the
 * helper's Flow for that key, and save methods write under the same key on the IO dispatcher.
 * Identical key literals tie each save to its observer.
 */
package app.data.repository

import com.lorvavia.app.utils.DataStorePreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SettingsRepositoryImpl(
    private val dataStore: DataStorePreferencesHelper,
) : SettingsRepository {

    override fun observeStateAbbr(): Flow<String?> = dataStore.stringFlow(
        "STATE_ABBR_KEY",
    )

    override suspend fun saveStateAbbr(stateAbbr: String) {
        // The write runs on Dispatchers.IO, so it happens off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            dataStore.putString(
                "STATE_ABBR_KEY",
                stateAbbr,
            )
        }
    }

    /**
     * Written by saveLanguage, the last interface method.
     */
    override fun observeLanguage(): Flow<String?> = dataStore.stringFlow(
        "LANGUAGE_KEY",
    )

    override suspend fun saveVehicle(vehicle: String) {
        withContext(Dispatchers.IO) {
            dataStore.putString(
                "VEHICLE_KEY",
                vehicle,
            )
        }
    }

    /**
     * Reads VEHICLE_KEY, the same literal that saveVehicle writes. Renaming only one of them would
     * break the pairing.
     */
    override fun observeVehicle(): Flow<String?> = dataStore.stringFlow(
        "VEHICLE_KEY",
    )

    override suspend fun saveLanguage(languageKey: String) {
        withContext(Dispatchers.IO) {
            dataStore.putString(
                "LANGUAGE_KEY",
                languageKey,
            )
        }
    }
}
