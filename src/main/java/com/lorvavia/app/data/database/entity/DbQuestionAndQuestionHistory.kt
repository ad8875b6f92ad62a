package com.lorvavia.app.data.database.entity

/**
 * @constructor
 * @param dbQuestionHistory [DbQuestionHistory]
 * @param dbQuestion [DbQuestion]
 */
data class DbQuestionAndQuestionHistory(
    val dbQuestionHistory: DbQuestionHistory,
    val dbQuestion: DbQuestion
)
