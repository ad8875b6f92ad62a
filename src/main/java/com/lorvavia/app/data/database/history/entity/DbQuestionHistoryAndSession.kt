/*
 * Pairs an answer row with its session, and Room fills dbSession by matching sessionUuid to
 * DbSession.uuid.
 */
package com.lorvavia.app.data.database.history.entity

import androidx.room.Embedded
import androidx.room.Relation

data class DbQuestionHistoryAndSession(
    @Embedded val dbQuestionHistory: DbQuestionHistory,
    @Relation(
        parentColumn = "sessionUuid",
        entityColumn = "uuid"
    )
    val dbSession: DbSession,
)
