/*
 * Declares the question table, one row per dmvId and language, holding the question text, up to
 * four optional choices, the answer, an explanation and an image.
 */
package com.lorvavia.app.data.database.content.entity

import androidx.room.Entity

@Entity(
    tableName = "DbQuestion",
    primaryKeys = ["dmvId", "lang"]
)
data class DbQuestion(
    val dmvId: Int,
    val lang: String,
    val question: String,
    val answerA: String? = null,
    val answerB: String? = null,
    val answerC: String? = null,
    val answerD: String? = null,
    val explanation: String? = null,
    val answer: String,
    val numbAnswer: Int,
    val image: String? = null,
    val sign: Boolean = false
)
