/*
 * Declares the session lifecycle: create or start a session, save and read its question history by
 * session id, fetch the last completed session, and end a session by uuid.
 */
package app.data.repository

import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbSession

interface SessionRepository {
    suspend fun createSession(sessionId: String)
    suspend fun startSession(): String
    suspend fun getLastCompletedSession(): DbSession?
    suspend fun saveQuestionHistoryList(list: ArrayList<DbQuestionHistory>)
    suspend fun getQuestionHistoryListBySessionId(sessionId: String): List<DbQuestionHistory>
    suspend fun endSession(sessionUuid: String)
}
