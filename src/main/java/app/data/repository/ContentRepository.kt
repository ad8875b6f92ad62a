/*
 * Declares the suspend reads over question content: a state lookup, a question list paged by limit
 * and offset, and a question list chosen by ids, both filtered by language.
 */
package app.data.repository

import com.lorvavia.app.data.database.content.entity.DbQuestion
import com.lorvavia.app.data.database.content.entity.DbState

/**
 * getStateByAbbr gives null for an unknown abbreviation.
 */
interface ContentRepository {
    suspend fun getStateByAbbr(abbr: String): DbState?

    suspend fun getQuestionListByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int,
        limit: Int,
        offset: Int
    ): List<DbQuestion>
    suspend fun getQuestionListByListOfDmvId(dmvIds: List<Int>, lang: String): List<DbQuestion>
}
