/*
 * A Room table of specific questions, with one row per dmv id, holding question text, up to four
 * answers, the correct answer and optional explanation, image and sign flag.
 */
package com.lorvavia.app.data.database.specific.content.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "specific_questions")
data class DbSpecificQuestion(
    @PrimaryKey
    @ColumnInfo(name = "dmv_id", index = true)
    val dmvId: Int,
    @ColumnInfo(name = "queryLang")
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
