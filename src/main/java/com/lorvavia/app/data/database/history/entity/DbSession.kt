/*
 * A session row keyed by a random UUID. The default endTimestamp of 0 marks it as open for
 * SessionDao.
 */
package com.lorvavia.app.data.database.history.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class DbSession(
    @PrimaryKey val uuid: String = UUID.randomUUID().toString(),
    val startTimestamp: Long = 0,
    val endTimestamp: Long = 0
)
