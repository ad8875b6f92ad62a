/*
 * Declares two suspend reads of DbSpecificQuestion lists for a language: one paged, and one
 * selected by an id list.
 */
package app.data.repository

import com.lorvavia.app.data.database.specific.content.entity.DbSpecificQuestion

interface SpecificContentRepository {
    suspend fun getSpecificQuestionListByLang(lang: String, limit: Int, offset: Int): List<DbSpecificQuestion>
    suspend fun getSpecificQuestionListByListOfDmvId(
        dmvIds: ArrayList<Int>,
        lang: String
    ): List<DbSpecificQuestion>
}
