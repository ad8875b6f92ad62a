/*
 * Exposes the stored settings as flows and reads them together as one snapshot. The state is
 * resolved from its stored abbreviation through the content repository. Vehicle and language pass
 * through with their null values filtered out.
 */
package app.domain.interaction

import app.data.repository.ContentRepository
import app.data.repository.SettingsRepository
import com.lorvavia.app.domain.entity.AppSettings
import com.lorvavia.app.domain.entity.State
import com.lorvavia.app.domain.entity.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The saved state, vehicle type and language. Nothing saved reads as an empty string, and as a
 * null state.
 */
class SettingsDataCase(
    val settingsRepository: SettingsRepository,
    private val contentRepository: ContentRepository
) {
    /** The saved state as found in the content database by its abbreviation. */
    val currentStateFlow: Flow<State?> = settingsRepository.observeStateAbbr().map { abbr ->
        abbr?.let { contentRepository.getStateByAbbr(it)?.toDomain() }
    }

    /** The saved vehicle type ("car", "motorcycle"). */
    val secondaryFlow: Flow<String> = settingsRepository.observeVehicle().filterNotNull()

    /** The saved language code ("en", "es"). */
    val tertiaryFlow: Flow<String> = settingsRepository.observeLanguage().filterNotNull()

    /**
     * Takes the first value of each flow in turn. Because vehicle and language skip nulls, this
     * suspends until both hold a stored value.
     */
    suspend fun getAppSettings() = AppSettings(currentStateFlow.first(), secondaryFlow.first(), tertiaryFlow.first())
}
