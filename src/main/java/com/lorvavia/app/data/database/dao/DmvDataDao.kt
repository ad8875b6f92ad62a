/*
 * Room DAO that imports and reads the driving-test reference data: states, guides, questions, and
 * the links between questions, states and guides. The addData method bulk-loads all four tables in
 * one transaction, and REPLACE on every insert lets a re-import overwrite rows that share a
 * primary key. The read queries filter questions and guides by vehicle name, language and state
 * id. Some queries join answer history to questions for statistics, and two EXISTS queries report
 * whether question data is already present.
 */
package com.lorvavia.app.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.lorvavia.app.data.database.entity.DbGuide
import com.lorvavia.app.data.database.entity.DbQuestion
import com.lorvavia.app.data.database.entity.DbQuestionHistory
import com.lorvavia.app.data.database.entity.DbQuestionStateGuideRef
import com.lorvavia.app.data.database.entity.DbQuestionStatistic
import com.lorvavia.app.data.database.entity.DbState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Dao
interface DmvDataDao {

    /**
     * REPLACE deletes any existing row with the same primary key and inserts the new one, so
     * inserting the same state twice leaves a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertState(state: DbState)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStateList(state: List<DbState>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuide(guide: DbGuide)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuideList(guide: List<DbGuide>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestionList(questionList: List<DbQuestion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestionStateGuideRefList(dbQuestionStateGuideRefList: List<DbQuestionStateGuideRef>)

    // Inserts the four lists one after another, parents before the rows that reference them
    @Transaction
    suspend fun addData(
        dbStateList: List<DbState>,
        dbGuideList: List<DbGuide>,
        questionList: List<DbQuestion>,
        dbQuestionStateGuideRefList: List<DbQuestionStateGuideRef>,
    ) {
        // If any insert fails, the later inserts do not run and the exception is rethrown, so it
        // leaves the @Transaction block and Room rolls the whole import back.
        withContext(Dispatchers.IO) {
            insertStateList(dbStateList)
            insertGuideList(dbGuideList)
            insertQuestionList(questionList)
            insertQuestionStateGuideRefList(
                dbQuestionStateGuideRefList
            )
        }
    }

    /**
     * Room rewrites the SELECT * so that only the columns DbQuestion needs are read.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT * FROM question_model WHERE question_model.vehicle_name = :vehicleType AND " +
            "lang_abbr = :lang AND " +
            "question_model.state_id = :stateId AND question_model.is_in_ranks = 0 " +
            "ORDER BY question_model.is_multi_select DESC, question_model.question_index " +
            "LIMIT :limit OFFSET :offset"
    )
    /**
     * Ranked questions (is_in_ranks = 1) are excluded. Multi-select questions come first, then the
     * rest follow by question_index. The offset counts skipped rows, so limit 20 with offset 40
     * returns the third page of 20.
     */
    suspend fun getQuestionListByVehicleStateAndLang(
        vehicleType: String,
        lang: String,
        stateId: Int,
        limit: Int,
        offset: Int
    ): List<DbQuestion>

    @Query("SELECT * FROM state_model WHERE state_model.state_abbr = :abbr")
    suspend fun getStateByAbbr(abbr: String): DbState

    @Query("SELECT * FROM guide_model WHERE (guide_model.vehicle_name = :vehicle) AND (guide_model.state_id = :stateId )")
    suspend fun getGuideListByVehicleAndStateId(
        vehicle: String,
        stateId: Int
    ): List<DbGuide>

    /**
     * Only correct_list and choice_list are selected into DbQuestionHistory. The vehicle is fixed
     * to 'Car', so ids of other vehicles match nothing. IN ignores repeated ids, and rows come
     * back in table order rather than in array order.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT question_model.correct_list, question_model.choice_list FROM question_model " +
            "WHERE question_model.vehicle_name = 'Car' AND " +
            "question_model.id IN (:questionIdArray)"
    )
    suspend fun getQuestionResponseByIdArray(
        questionIdArray: IntArray
    ): List<DbQuestionHistory>

    /**
     * The WHERE conditions test question_model columns, so history rows without a matching
     * question are dropped despite the LEFT JOIN. Ordering by rowid DESC with LIMIT 1 picks the
     * most recently inserted matching history row.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT * FROM question_history_model " +
            "LEFT JOIN question_model " +
            "ON question_model.uuid == question_history_model.question_id " +
            "WHERE question_model.vehicle_name = :vehicleType AND " +
            "question_model.lang_abbr = :lang AND " +
            "question_model.state_id = :stateId " +
            "ORDER BY question_history_model.rowid DESC LIMIT 1"
    )
    suspend fun getLatestQuestionHistoryByVehicleStateAndLang(
        vehicleType: String,
        lang: String,
        stateId: Int
    ): DbQuestionStatistic

    /**
     * Each question of the vehicle, language and state is kept, joined to its history rows if
     * there are any. Because the return type is a single object, Room maps only the first row of
     * the result.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT * FROM question_model " +
            "LEFT JOIN question_history_model " +
            "ON question_model.uuid == question_history_model.question_id " +
            "WHERE question_model.vehicle_name = :vehicleType AND " +
            "question_model.lang_abbr = :lang AND " +
            "question_model.state_id = :stateId"
    )
    suspend fun getQuestionStatistic(
        vehicleType: String,
        lang: String,
        stateId: Int
    ): DbQuestionStatistic

    /**
     * This is true once any Motorcycle question is linked through its state_id to the state whose
     * abbreviation is 'FL'.
     */
    @Query(
        "SELECT EXISTS(SELECT * FROM question_model " +
            "INNER JOIN state_model ON state_model.id = question_model.state_id " +
            "WHERE question_model.vehicle_name = 'Motorcycle' AND state_model.state_abbr = 'FL')"
    )
    suspend fun hasMotorcycleFloridaDataInDb(): Boolean

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT * FROM question_model)")
    suspend fun hasQuestionsInDb(): Boolean

}
