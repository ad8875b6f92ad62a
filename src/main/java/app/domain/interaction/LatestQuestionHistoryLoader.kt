/*
 * Looks up one history summary through the questionnaire case's settings and history repository,
 * and converts it to the domain statistic.
 */
package app.domain.interaction

import com.lorvavia.app.domain.entity.QuestionStatistic
import com.lorvavia.app.domain.entity.toDomain

/**
 * Answer statistics for the saved state, vehicle type and language; only the latest answer to each
 * question counts. Empty statistics while no state is saved.
 */
suspend fun LatestQuestionHistoryLoader(preferences: QuestionnaireCase): QuestionStatistic {
    val settings = preferences.settingsDataCase.getAppSettings()
    val state = settings.state ?: return QuestionStatistic()
    // The lookup is keyed by vehicle, language and state id, so changing any of them reads a
    // different summary. A missing row also gives empty statistics.
    return preferences.historyDatabaseRepository.getLatestQuestionHistoryByVehicleStateAndLang(
        settings.vehicleType,
        settings.language,
        state.id
    )?.toDomain() ?: QuestionStatistic()
}
