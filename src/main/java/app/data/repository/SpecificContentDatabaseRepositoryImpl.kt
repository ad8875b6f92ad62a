/*
 * Implements SpecificContentRepository by forwarding each query to SpecificContentDataDao on
 * Dispatchers.IO and returning the DAO's list unchanged. One query pages questions for a language
 * by limit and offset. The other selects questions for a language by a list of ids. The class
 * holds nothing beyond the DAO.
 */
package app.data.repository

import com.lorvavia.app.data.database.specific.content.dao.SpecificContentDataDao
import com.lorvavia.app.data.database.specific.content.entity.DbSpecificQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpecificContentDatabaseRepositoryImpl(
    private val specificContentDataDao: SpecificContentDataDao
) : SpecificContentRepository {
    override suspend fun getSpecificQuestionListByLang(
        lang: String,
        limit: Int,
        offset: Int
    ): List<DbSpecificQuestion> {
        return withContext(Dispatchers.IO) {
            specificContentDataDao.getSpecificQuestionListByLang(lang, limit, offset)
        }
    }

    override suspend fun getSpecificQuestionListByListOfDmvId(
        dmvIds: ArrayList<Int>,
        lang: String
    ): List<DbSpecificQuestion> {
        return withContext(Dispatchers.IO) {
            specificContentDataDao.getSpecificQuestionListByListOfDmvId(
                dmvIds,
                lang
            )
        }
    }
}
