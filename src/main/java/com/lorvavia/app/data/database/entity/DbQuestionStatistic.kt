/*
 * Holds a total count alongside its correct and incorrect answer counts.
 */
package com.lorvavia.app.data.database.entity

data class DbQuestionStatistic(
    val count: Int,
    val correctAnswerCount: Int,
    val incorrectAnswerCount: Int
)
