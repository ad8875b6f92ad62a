/*
 * Declares the suspend operations on stored answer history: listing DbQuestionHistoryAndSession
 * records, the latest statistic for a vehicle state, language and category, responses by id array,
 * and clearing it all.
 */
package app.data.repository

import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbQuestionHistoryAndSession
import com.lorvavia.app.data.database.history.entity.DbQuestionStatistic

interface HistoryRepository {

    suspend fun getQuestionHistoryAndSessionList(): List<DbQuestionHistoryAndSession>
    suspend fun getLatestQuestionHistoryByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int
    ): DbQuestionStatistic?
    suspend fun getQuestionResponseByIdArray(ids: IntArray): List<DbQuestionHistory>
    suspend fun clearHistory()
}
