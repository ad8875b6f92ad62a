/*
 * Links a question to the chosen answer letter and whether that answer was correct.
 */
package com.lorvavia.app.domain.entity

data class QuestionResponse(
    val question: Question,
    val answerLetter: String,
    val isAnswerCorrect: Boolean
)
