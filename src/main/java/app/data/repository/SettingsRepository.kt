/*
 * Declares storage for three string settings (state abbreviation, language and vehicle), each with
 * a suspending save and an observable nullable Flow.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun observeStateAbbr(): Flow<String?>

    suspend fun saveStateAbbr(stateAbbr: String)

    fun observeLanguage(): Flow<String?>

    suspend fun saveVehicle(vehicle: String)

    fun observeVehicle(): Flow<String?>

    suspend fun saveLanguage(languageKey: String)
}
