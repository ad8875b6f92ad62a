package app.data.repository

import com.lorvavia.app.data.database.history.dao.HistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All queries run on Dispatchers.IO, and DAO results are returned unchanged.
 */
class HistoryDatabaseRepositoryImpl(
    private val historyDao: HistoryDao
) : HistoryRepository {
    override suspend fun getQuestionHistoryAndSessionList(): Any {
        return withContext(Dispatchers.IO) {
            historyDao.getQuestionHistoryAndSession()
        }
    }

    override suspend fun getLatestQuestionHistoryByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int
    ): Any {
        return withContext(Dispatchers.IO) {
            historyDao.getLatestQuestionHistoryByVehicleStateAndLang(vehicleState, lang, category)
        }
    }

    override suspend fun getQuestionResponseByIdArray(ids: IntArray): Any? {
        return withContext(Dispatchers.IO) {
            // The array goes to the DAO as given. Empty or duplicate ids are not filtered here.
            historyDao.getQuestionResponseByIdArray(ids)
        }
    }
}
