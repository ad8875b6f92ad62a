/*
 * Room DAO for test sessions and the per-question answers recorded in them. Sessions and history
 * rows are written with REPLACE, so a row with an existing primary key is overwritten. The reads
 * fetch the newest session by start_time or a session by uuid. They also fetch a session's history
 * rows, either alone or joined to their questions for one answer language.
 */
package com.lorvavia.app.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.lorvavia.app.data.database.entity.DbQuestionAndQuestionHistory
import com.lorvavia.app.data.database.entity.DbQuestionHistory
import com.lorvavia.app.data.database.entity.DbSession

@Dao
interface SessionDao {

    /**
     * The query has no condition on session status, so this and getLastCompletedSession return the
     * same row, the one with the latest start_time.
     */
    @Query("SELECT * FROM session_model ORDER BY start_time DESC LIMIT 1")
    suspend fun getCurrentOpenedSession(): DbSession

    @Query("SELECT * FROM session_model ORDER BY start_time DESC LIMIT 1")
    suspend fun getLastCompletedSession(): DbSession

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: DbSession)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestionHistory(questionHistory: DbQuestionHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestionHistoryList(questionHistory: List<DbQuestionHistory>)

    @Query("SELECT * FROM session_model WHERE uuid = :sessionUuid")
    suspend fun getSessionByUuid(sessionUuid: String): DbSession

    /**
     * Filtering on history columns drops questions that have no history in this session. The
     * result has one row per history entry, so a question answered twice appears twice.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        value = "SELECT * FROM question_model " +
            "LEFT JOIN question_history_model " +
            "ON question_model.uuid == question_history_model.question_id " +
            "WHERE question_history_model.session_id = :sessionId " +
            "AND question_history_model.user_lang = :lang"
    )
    suspend fun getQuestionListBySessionAndLanguage(
        sessionId: String,
        lang: String
    ): List<DbQuestionAndQuestionHistory>

    /**
     * Unlike the joined query above, this one does not filter by language.
     */
    @Query(
        "SELECT * FROM question_history_model " +
            "WHERE question_history_model.session_id = :sessionId"
    )
    suspend fun getQuestionHistoryListBySessionId(
        sessionId: String
    ): List<DbQuestionHistory>
}
