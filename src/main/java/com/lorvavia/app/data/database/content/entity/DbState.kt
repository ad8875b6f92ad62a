/*
 * Declares the state table, keyed by id, with a name and an abbreviation.
 */
package com.lorvavia.app.data.database.content.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DbState")

data class DbState(
    @PrimaryKey
    val id: Int,
    val name: String,
    val abbr: String
)
