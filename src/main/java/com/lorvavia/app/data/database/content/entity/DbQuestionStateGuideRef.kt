package com.lorvavia.app.data.database.content.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "DbQuestionStateGuideRef",
    primaryKeys = ["questionId", "stateId", "lang", "vehicleType"],
    foreignKeys = [
        ForeignKey(
            entity = DbQuestion::class,
            parentColumns = arrayOf("dmvId", "lang"),
            childColumns = arrayOf("questionId", "lang"),
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = DbGuide::class,
            parentColumns = arrayOf("stateId", "lang", "vehicleType"),
            childColumns = arrayOf("stateId", "lang", "vehicleType"),
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [
        Index(value = ["lang"]),
        Index(value = ["questionId", "lang"]),
        Index(value = ["stateId", "lang", "vehicleType"])
    ]
)

/**
 * Links a question to a guide. With foreign keys enforced, questionId and lang must match a DbQuestion
 * dmvId and lang, and the stateId, lang and vehicleType triple must match a DbGuide key.
 */
data class DbQuestionStateGuideRef(
    val questionId: Int,
    val stateId: Int,
    val lang: String,
    val vehicleType: String
)
