/*
 * Room DAO for sessions and the answers recorded in them. A session with endTimestamp 0 counts as
 * open, and any other value counts as completed.
 */
package com.lorvavia.app.data.database.history.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbSession

/**
 * The last completed session is the one with the greatest endTimestamp, and LIMIT 1 keeps just
 * that one.
 */
@Dao
interface SessionDao {
    /**
     * Db operations
     */

    @Query(value = "SELECT * FROM dbsession WHERE uuid = :sessionUuid")
    suspend fun getSessionByUuid(sessionUuid: String): DbSession?

    @Query(value = "SELECT * FROM dbsession WHERE endTimestamp = 0")
    suspend fun getCurrentOpenedSession(): DbSession?

    @Query(value = "SELECT * FROM dbsession WHERE endTimestamp <> 0 ORDER BY endTimestamp DESC LIMIT 1")
    suspend fun getLastCompletedSession(): DbSession?

    @Query(value = "SELECT * FROM dbquestionhistory WHERE sessionUuid = :sessionId")
    suspend fun getQuestionHistoryListBySessionId(sessionId: String): List<DbQuestionHistory>


    /**
     * REPLACE overwrites the row with the same uuid, so writing a session again, for example with
     * an end timestamp, updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: DbSession)

    /**
     * The key is sessionUuid plus questionId, so answering a question again in the same session
     * replaces the earlier answer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestionHistory(questionHistory: DbQuestionHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestionHistoryList(questionHistory: List<DbQuestionHistory>)
}
