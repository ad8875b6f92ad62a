/*
 * One answer to one question in a session. The composite key allows at most one row per question
 * per session.
 */
package com.lorvavia.app.data.database.history.entity

import androidx.room.Entity

@Entity(primaryKeys = ["sessionUuid", "questionId"])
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
