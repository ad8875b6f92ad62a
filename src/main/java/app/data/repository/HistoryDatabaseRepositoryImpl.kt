/*
 * Implements HistoryRepository as a thin layer over HistoryDao. Each method moves onto
 * Dispatchers.IO, calls the matching DAO method once and returns its result unchanged. Three
 * methods read history, and clearHistory deletes it through the DAO. The class holds no state of
 * its own.
 */
package app.data.repository

import com.lorvavia.app.data.database.history.dao.HistoryDao
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbQuestionHistoryAndSession
import com.lorvavia.app.data.database.history.entity.DbQuestionStatistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryDatabaseRepositoryImpl(
    private val historyDao: HistoryDao
) : HistoryRepository {
    override suspend fun getQuestionHistoryAndSessionList(): List<DbQuestionHistoryAndSession> {
        return withContext(Dispatchers.IO) {
            historyDao.getQuestionHistoryAndSession()
        }
    }

    override suspend fun getLatestQuestionHistoryByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int
    ): DbQuestionStatistic? {
        // A null from the DAO is passed on unchanged when no statistic matches.
        return withContext(Dispatchers.IO) {
            historyDao.getLatestQuestionHistoryByVehicleStateAndLang(vehicleState, lang, category)
        }
    }

    override suspend fun getQuestionResponseByIdArray(ids: IntArray): List<DbQuestionHistory> {
        return withContext(Dispatchers.IO) {
            historyDao.getQuestionResponseByIdArray(ids)
        }
    }

    override suspend fun clearHistory() {
        // No value is returned, so the result of withContext is discarded.
        withContext(Dispatchers.IO) {
            historyDao.clearHistory()
        }
    }
}
