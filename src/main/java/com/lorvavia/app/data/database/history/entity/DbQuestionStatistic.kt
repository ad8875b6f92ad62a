/*
 * Holds the single aggregate row from HistoryDao, and its field names match the query's column
 * aliases.
 */
package com.lorvavia.app.data.database.history.entity

data class DbQuestionStatistic(
    val count: Int,
    val correctAnswerCount: Int,
    val incorrectAnswerCount: Int,
)
