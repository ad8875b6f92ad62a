/*
 * Records quiz sessions and their answer lists through SessionDao, running each call on
 * Dispatchers.IO. A session is first written with a start time by createSession or startSession.
 * Answers are then saved and read back by session id. Later, endSession looks the session up by
 * uuid and writes a copy with the end time set, through insertSession again with the same uuid.
 * getLastCompletedSession reads from the DAO as it is.
 */
package app.data.repository

import com.lorvavia.app.data.database.history.dao.SessionDao
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbSession
import java.lang.System.currentTimeMillis
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SessionDatabaseRepositoryImpl(
    private val sessionDao: SessionDao,
) : SessionRepository {

    /**
     * The caller supplies the id here, and the third constructor argument is passed as 0.
     * startSession instead leaves that field to its default.
     */
    override suspend fun createSession(sessionId: String) {
        withContext(Dispatchers.IO) {
            sessionDao.insertSession(
                DbSession(uuid = sessionId, currentTimeMillis(), 0)
            )
        }
    }

    override suspend fun getLastCompletedSession(): DbSession? {
        return withContext(Dispatchers.IO) {
            sessionDao.getLastCompletedSession()
        }
    }

    /**
     * This generates a random UUID string as the session id, inserts the session and returns the
     * id. The caller then passes that id to saveQuestionHistoryList lookups and to endSession.
     */
    override suspend fun startSession(): String {
        return withContext(Dispatchers.IO) {
            UUID.randomUUID().toString().also {
                // End time is left to the entity's default
                sessionDao.insertSession(
                    DbSession(
                        uuid = it, startTimestamp = currentTimeMillis(),
                    )
                )
            }
        }
    }

    override suspend fun saveQuestionHistoryList(list: ArrayList<DbQuestionHistory>) {
        withContext(Dispatchers.IO) {
            sessionDao.insertQuestionHistoryList(list)
        }
    }

    override suspend fun getQuestionHistoryListBySessionId(sessionId: String): List<DbQuestionHistory> {
        return withContext(Dispatchers.IO) {
            sessionDao.getQuestionHistoryListBySessionId(sessionId)
        }
    }

    // Stamps the end time on the stored session, if one exists.
    override suspend fun endSession(sessionUuid: String) {
        withContext(Dispatchers.IO) {
            val session = sessionDao.getSessionByUuid(sessionUuid)
            if (session != null) {
                // The stored session is copied so only endTimestamp changes. A repeat call stamps a
                // later time.
                sessionDao.insertSession(
                    session.copy(
                        endTimestamp = System.currentTimeMillis()
                    )
                )
            } else {
                // An unknown uuid is only logged; nothing is written and no error reaches the
                // caller.
                LOG.d("No opened session")
            }
        }
    }

    companion object {
        private val LOG = Timber.also { Timber.tag("SessionDatabaseRepositoryImpl") }
    }
}
