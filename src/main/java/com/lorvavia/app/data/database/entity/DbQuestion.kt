/*
 * Holds one question's text in one language, up to four optional answer choices, an optional
 * explanation and image, its answer, and a sign flag defaulting to false.
 */
package com.lorvavia.app.data.database.entity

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
