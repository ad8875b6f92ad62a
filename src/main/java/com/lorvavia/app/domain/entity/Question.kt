/*
 * Holds one question in a language, with up to four optional choices and its answer as both a
 * string and a number.
 */
package com.lorvavia.app.domain.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, fields that have defaults may be left out of the input.
 */
@Serializable
data class Question(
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
