/*
 * Holds question counts (total, correct and incorrect), each defaulting to zero.
 */
package com.lorvavia.app.domain.entity

data class QuestionStatistic(
    val totalQuestions: Int = 0,
    val totalCorrectQuestions: Int = 0,
    val totalIncorrectQuestions: Int = 0
)
