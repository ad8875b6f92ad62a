/*
 * Pairs one DbQuestion with a DbState and a DbGuide as a single value.
 */
package com.lorvavia.app.data.database.entity

data class DbQuestionWithParents(
    val dbQuestion: DbQuestion,
    val dbState: DbState,
    val dbGuide: DbGuide
)
