/*
 * Holds a state record with an integer id, a name and abbr text.
 */
package com.lorvavia.app.data.database.entity

data class DbState(
    val id: Int,
    val name: String,
    val abbr: String
)
