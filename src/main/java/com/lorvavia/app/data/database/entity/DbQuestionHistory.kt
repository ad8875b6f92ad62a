package com.lorvavia.app.data.database.entity

/**
 * @constructor
 * @param sessionUuid An identifier used to associate answers with a question test.
 * @param questionId The id of the answered question.
 * @param lang The language of the answered question.
 * @param vehicleType The vehicle type of the answered question.
 * @param stateId The state id of the answered question.
 * @param isAnswerCorrect TRUE if the answer was correct.
 * @param answerLetter A,B,C,D's answer.
 * @param timestamp A timestamp of the record.
 */
data class DbQuestionHistory(
    val sessionUuid: String,
    val questionId: Int,
    val lang: String,
    val vehicleType: String,
    val stateId: Int,
    val isAnswerCorrect: Boolean,
    val answerLetter: String,
    val timestamp: Long
)
