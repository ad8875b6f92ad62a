/*
 * Holds a survey's string id, language and question text as immutable values.
 */
package com.lorvavia.app.domain.entity

data class Survey(
    val id: String,
    val lang: String,
    val question: String,
)
