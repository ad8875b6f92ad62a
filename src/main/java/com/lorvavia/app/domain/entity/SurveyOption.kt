/*
 * Holds one survey option's id, language, option text and integer score.
 */
package com.lorvavia.app.domain.entity

data class SurveyOption(
    val id: String,
    val lang: String,
    val option: String,
    val score: Int,
)
