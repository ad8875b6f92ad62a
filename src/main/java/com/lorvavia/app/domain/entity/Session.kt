/*
 * Holds a session's uuid string with its start and end timestamps.
 */
package com.lorvavia.app.domain.entity

data class Session(
    val uuid: String,
    val startTimestamp: Long,
    val endTimestamp: Long
)
