package app.data.repository

import app.logging.AppLogger
import com.lorvavia.app.data.database.history.dao.SessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionDatabaseRepositoryImpl(
    private val sessionDao: SessionDao
) {

    companion object {

        private val LOG = AppLogger.instance
    }

    // Stamps the end time on the stored session, if one exists.
    suspend fun endSession(sessionUuid: String) {
        withContext(Dispatchers.IO) {
            val session = sessionDao.getSessionByUuid(sessionUuid)
            if (session != null) {
                // The stored session is copied so only endTime changes. A repeat call stamps a
                // later time.
                sessionDao.insertSession(
                    session.copy(
                        endTime = System.currentTimeMillis()
                    )
                )
            } else {
                // An unknown uuid is only logged, and the caller gets no error.
                LOG.debug("No opened session")
            }
        }
    }
}
