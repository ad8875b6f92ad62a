/*
 * Saves and reloads a test session's questions. Saving turns each question into a history row
 * tagged with the session, vehicle and state. Loading reads those rows back and joins them to
 * question content from two repositories by question id. The vehicle and state come from the
 * shared SettingsDataCase.
 */
package app.domain.interaction

import app.data.repository.ContentRepository
import app.data.repository.SessionRepository
import app.data.repository.SpecificContentRepository
import com.lorvavia.app.domain.entity.Question
import com.lorvavia.app.domain.entity.QuestionHistory
import com.lorvavia.app.domain.entity.Session
import com.lorvavia.app.domain.entity.toDb
import com.lorvavia.app.domain.entity.toDomain

class SessionCase(
    val preferences: SettingsDataCase,
    val sessionRepository: SessionRepository,
    private val contentRepository: ContentRepository,
    private val specificContentRepository: SpecificContentRepository
) {
    /**
     * Returns null when the repository has no completed session.
     */
    suspend fun getLastCompletedSession(): Session? = sessionRepository.getLastCompletedSession()?.toDomain()

    /**
     * Stores the questions of a session as unanswered history rows, so the session can be loaded
     * again by its id. Nothing is stored while no state is saved.
     */
    suspend fun saveQuestionListToHistory(questionList: List<Question>, sessionId: String) {
        val settings = preferences.getAppSettings()
        val state = settings.state ?: return
        sessionRepository.saveQuestionHistoryList(
            questionList.mapTo(ArrayList()) { it.toDb(sessionId, settings.vehicleType, state.id) }
        )
    }

    /**
     * The questions of a session in the order they were stored, each after its history row, looked
     * up by id and language in the content and the specific-content database.
     */
    suspend fun getQuestionListForSession(sessionId: String): List<Pair<QuestionHistory, Question>> {
        val history = sessionRepository.getQuestionHistoryListBySessionId(sessionId)
        // The first row's language is used for every lookup. With no rows, an empty list is
        // returned before any content query runs.
        val lang = history.firstOrNull()?.lang ?: return emptyList()
        val ids = history.map { it.questionId }
        // The general and the state-specific repositories are queried with the same ids, and their
        // results are concatenated.
        val questions = contentRepository.getQuestionListByListOfDmvId(ids, lang).map { it.toDomain() } +
            specificContentRepository.getSpecificQuestionListByListOfDmvId(ArrayList(ids), lang).map { it.toDomain() }
        // If both sources hold the same id, the later entry, from the specific content, wins.
        val questionsById = questions.associateBy { it.dmvId }
        // Rows whose question is found in neither source are dropped, so the result can be shorter
        // than the history.
        return history.mapNotNull { row -> questionsById[row.questionId]?.let { row.toDomain() to it } }
    }
}
