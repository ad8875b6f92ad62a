/*
 * Groups database question rows and their question, state and guide link rows with one state row
 * and one guide row, passed together as a single value.
 */
package com.lorvavia.app.domain.entity

import com.lorvavia.app.data.database.entity.DbGuide
import com.lorvavia.app.data.database.entity.DbQuestion
import com.lorvavia.app.data.database.entity.DbQuestionStateGuideRef
import com.lorvavia.app.data.database.entity.DbState

data class QuestionStateGuide(
    val questionList: List<DbQuestion>,
    val dbQuestionStateGuideRef: List<DbQuestionStateGuideRef>,
    val state: DbState,
    val guide: DbGuide,
)
