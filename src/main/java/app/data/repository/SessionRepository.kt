package app.data.repository

interface SessionRepository {
    suspend fun createSession(sessionUuid: String): Any
    /**
     * This is nullable because there may be no stored session yet.
     */
    suspend fun getLatestSession(): Any?
    suspend fun getSessionList(): Any?
    suspend fun deleteSessions(sessions: ArrayList<*>): Any
    suspend fun endSession(sessionUuid: String)
}
