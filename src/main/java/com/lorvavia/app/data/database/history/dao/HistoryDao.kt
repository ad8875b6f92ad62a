/*
 * Room DAO that reads stored question answers, either joined to their sessions, filtered by
 * question id, or reduced to counts for one vehicle type, language and state, and that can wipe
 * all answer rows.
 */
package com.lorvavia.app.data.database.history.dao

import androidx.room.Dao
import androidx.room.Query
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbQuestionHistoryAndSession
import com.lorvavia.app.data.database.history.entity.DbQuestionStatistic

@Dao
interface HistoryDao {


    /**
     * The inner join drops answer rows whose sessionUuid matches no session; Room then loads the
     * matching session again through the relation.
     */
    @Query(value = "SELECT * FROM dbquestionhistory INNER JOIN dbsession ON dbquestionhistory.sessionUuid = dbsession.uuid")
    suspend fun getQuestionHistoryAndSession(): List<DbQuestionHistoryAndSession>

    @Query(value = "SELECT * FROM dbquestionhistory WHERE questionId in (:questionIdArray)")
    suspend fun getQuestionResponseByIdArray(questionIdArray: IntArray): List<DbQuestionHistory>

    /**
     * count takes distinct question ids, but the two answer counts take every row. Example:
     * question 5 answered right in one session and wrong in another gives count 1, correct 1,
     * incorrect 1. With no GROUP BY, SQLite returns one row even when nothing matches.
     */
    @Query("SELECT count(distinct questionId) AS count, " +
            "COUNT(CASE WHEN isAnswerCorrect = 1 THEN 1 END) AS correctAnswerCount, " +
            "COUNT(CASE WHEN isAnswerCorrect = 0 THEN 1 END) AS incorrectAnswerCount FROM dbquestionhistory " +
            "WHERE vehicleType = :vehicleType " +
            "AND lang = :lang " +
            "AND stateId = :stateId")
    suspend fun getLatestQuestionHistoryByVehicleStateAndLang(
        vehicleType: String,
        lang: String,
        stateId: Int
    ): DbQuestionStatistic?

    @Query(value = "DELETE FROM DbQuestionHistory")
    suspend fun clearHistory()
}
