/*
 * Declares the guide table, one row per state, language and vehicle type, with an optional guide
 * book URL; with foreign keys enforced, stateId must name an existing DbState row.
 */
package com.lorvavia.app.data.database.content.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "DbGuide",
    primaryKeys = ["stateId", "lang", "vehicleType"],
    foreignKeys = [
        ForeignKey(
            entity = DbState::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("stateId"),
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [
        Index(value = ["vehicleType"]),
        Index(value = ["stateId", "lang", "vehicleType"])
    ]
)

data class DbGuide(
    val stateId: Int,
    val lang: String,
    val vehicleType: String,
    val guideBookUrl: String?
)
