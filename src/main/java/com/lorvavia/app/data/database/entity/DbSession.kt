/*
 * Holds a session record whose uuid is freshly random for each default construction.
 */
package com.lorvavia.app.data.database.entity

import java.util.UUID

data class DbSession(
    val uuid: String = UUID.randomUUID().toString(),
    val startTimestamp: Long = 0L,
    val endTimestamp: Long = 0L
)
