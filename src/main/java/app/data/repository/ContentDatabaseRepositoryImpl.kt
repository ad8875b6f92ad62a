/*
 * Implements ContentRepository by passing each call straight to ContentDataDao after switching to
 * Dispatchers.IO, so callers can invoke it from the main thread. Arguments and results pass
 * through unchanged, and the class keeps no state beyond the DAO reference.
 */
package app.data.repository

import com.lorvavia.app.data.database.content.dao.ContentDataDao
import com.lorvavia.app.data.database.content.entity.DbQuestion
import com.lorvavia.app.data.database.content.entity.DbState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentDatabaseRepositoryImpl(
    private val contentDataDao: ContentDataDao
) : ContentRepository {
    override suspend fun getStateByAbbr(
        abbr: String
    ): DbState? {
        // withContext suspends the caller until the DAO returns, then resumes it on its own
        // dispatcher with the result.
        return withContext(Dispatchers.IO) {
            contentDataDao.getStateByAbbr(abbr)
        }
    }

    override suspend fun getQuestionListByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int,
        limit: Int,
        offset: Int
    ): List<DbQuestion> {
        return withContext(Dispatchers.IO) {
            contentDataDao.getQuestionListByVehicleStateAndLang(vehicleState, lang, category, limit, offset)
        }
    }

    override suspend fun getQuestionListByListOfDmvId(dmvIds: List<Int>, lang: String): List<DbQuestion> {
        return withContext(Dispatchers.IO) {
            contentDataDao.getQuestionListByListOfDmvId(dmvIds, lang)
        }
    }
}
