/*
 * Holds a state as a numeric id, a name and an abbr string.
 */
package com.lorvavia.app.domain.entity

data class State(
    val id: Int,
    val name: String,
    val abbr: String
)
