/*
 * Declares Room queries over the question, question-to-guide link and state tables; Room generates
 * the implementation, and each query runs as a suspend call.
 */
package com.lorvavia.app.data.database.content.dao

import androidx.room.Dao
import androidx.room.Query
import com.lorvavia.app.data.database.content.entity.DbQuestion
import com.lorvavia.app.data.database.content.entity.DbState

@Dao
interface ContentDataDao {

    @Query(
        """
        SELECT 
            question.dmvId AS dmvId,
            question.lang AS lang,
            question.question AS question,
            question.answerA AS answerA,
            question.answerB AS answerB,
            question.answerC AS answerC,
            question.answerD AS answerD,
            question.explanation AS explanation,
            question.answer AS answer,
            question.numbAnswer AS numbAnswer, 
            question.image AS image,
            question.sign AS sign    
        FROM DbQuestion question
        WHERE question.dmvId in (:dmvIdList) AND question.lang=:lang
    """
    )
    /**
     * Room expands dmvIdList into one bind parameter per element, so an empty list matches
     * nothing; only rows in the given language are returned.
     */
    suspend fun getQuestionListByListOfDmvId(dmvIdList: List<Int>, lang: String): List<DbQuestion>


    @Query(
        """ 
        SELECT
       
            question.dmvId AS dmvId,
            question.lang AS lang,
            question.question AS question,
            question.answerA AS answerA,
            question.answerB AS answerB,
            question.answerC AS answerC,
            question.answerD AS answerD,
            question.explanation AS explanation,
            question.answer AS answer,
            question.numbAnswer AS numbAnswer, 
            question.image AS image,
            question.sign AS sign    


       FROM DbQuestion question
 INNER JOIN DbQuestionStateGuideRef questionStateGuideRef
         ON questionStateGuideRef.questionId = question.dmvId
        AND questionStateGuideRef.vehicleType = :vehicleType
        AND questionStateGuideRef.lang = :lang
        AND questionStateGuideRef.stateId = :stateId
        AND question.lang = :lang
        ORDER BY RANDOM()
        LIMIT :limit
        OFFSET (:offset - 10)
    """
    )
    /**
     * Returns the questions linked to the guide for this vehicle type, state and language,
     * shuffled on every call before LIMIT and OFFSET apply. The offset is shifted down by ten:
     * offset 10 skips nothing, offset 30 skips 20, and SQLite treats a result below zero as zero.
     */
    suspend fun getQuestionListByVehicleStateAndLang(
        vehicleType: String,
        lang: String,
        stateId: Int,
        limit: Int,
        offset: Int
    ): List<DbQuestion>

    @Query(
        """ SELECT 
            state.id AS id,
            state.name AS name,
            state.abbr AS abbr
        FROM DbState state 
        WHERE state.abbr = :abbr
        """
    )
    /**
     * Returns null when no state has that abbreviation; abbr has no unique key, so with several
     * matches Room returns the first row read.
     */
    suspend fun getStateByAbbr(abbr: String): DbState?
}
