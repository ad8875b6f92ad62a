/*
 * Pairs a list of questions with a progress value held as a Float.
 */
package com.lorvavia.app.domain.entity

data class QuestionListAndProgressCompleted(
    val questionList: List<Question>,
    val progress: Float
)
