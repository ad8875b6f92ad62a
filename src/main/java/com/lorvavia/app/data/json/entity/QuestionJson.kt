/*
 * Describes one question's JSON shape; the answer fields, explanation and image default to null
 * when omitted, and sign defaults to false.
 */
package com.lorvavia.app.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionJson (
    val dmvId: Int,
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
