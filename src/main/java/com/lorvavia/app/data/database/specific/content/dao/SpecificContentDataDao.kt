/*
 * Room queries that read specific questions in one language, either for a chosen set of dmv ids or
 * page by page in dmv id order.
 */
package com.lorvavia.app.data.database.specific.content.dao

import androidx.room.Dao
import androidx.room.Query
import com.lorvavia.app.data.database.specific.content.entity.DbSpecificQuestion

@Dao
interface SpecificContentDataDao {

    /**
     * There is no ORDER BY, so rows need not come back in dmvIdList order, and ids with no row are
     * simply absent.
     */
    @Query("SELECT * FROM specific_questions WHERE dmv_id in (:dmvIdList) and queryLang = :lang")
    suspend fun getSpecificQuestionListByListOfDmvId(
        dmvIdList: List<Int>,
        lang: String
    ): List<DbSpecificQuestion>

    @Query(
        "SELECT * FROM specific_questions " +
                "WHERE queryLang = :lang " +
                "ORDER BY dmv_id " +
                "LIMIT :limit OFFSET :offset"
    )
    /**
     * Sorting by the primary key keeps the pages stable: for example, limit 50 with offset 100
     * returns rows 101 to 150.
     */
    suspend fun getSpecificQuestionListByLang(
        lang: String,
        limit: Int,
        offset: Int
    ): List<DbSpecificQuestion>
}
