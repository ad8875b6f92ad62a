/*
 * Records one answered question for a session, with the chosen letter and whether it was correct.
 */
package com.lorvavia.app.domain.entity

data class QuestionHistory(
    val questionId: Int,
    val sessionUuid: String,
    val vehicleType: String,
    val lang: String,
    val stateId: Int,
    val isAnswerCorrect: Boolean,
    val answerLetter: String
)
