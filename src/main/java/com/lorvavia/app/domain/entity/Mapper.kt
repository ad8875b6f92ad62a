/*
 * Extension functions that convert between Room entities and domain models. Both history mappers
 * take the current time as the record timestamp, so each call stamps a new moment.
 */
package com.lorvavia.app.domain.entity

import com.lorvavia.app.data.database.content.entity.DbQuestion
import com.lorvavia.app.data.database.content.entity.DbState
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbQuestionStatistic
import com.lorvavia.app.data.database.history.entity.DbSession
import com.lorvavia.app.data.database.specific.content.entity.DbSpecificQuestion

/**
 * The language comes from the question itself. The defaults record an incorrect entry with an
 * empty answer letter.
 */
fun Question.toDb(
    sessionUuid: String,
    vehicleType: String,
    stateId: Int,
    isAnswerCorrect: Boolean = false,
    answerLetter: String = ""
) = DbQuestionHistory(sessionUuid, dmvId, lang, vehicleType, stateId, isAnswerCorrect, answerLetter, System.currentTimeMillis())

fun DbState.toDomain() = State(id, name, abbr)

/**
 * Unlike Question.toDb, this takes the language as an argument instead of reading it from the
 * question.
 */
fun QuestionResponse.toDb(sessionId: String, vehicleType: String, lang: String, stateId: Int) =
    DbQuestionHistory(
        sessionId,
        question.dmvId,
        lang,
        vehicleType,
        stateId,
        isAnswerCorrect,
        answerLetter,
        System.currentTimeMillis()
    )

fun DbQuestion.toDomain() = Question(
    dmvId, lang, question, answerA, answerB, answerC, answerD, explanation, answer, numbAnswer, image, sign
)

/**
 * Maps the same fields as DbQuestion, so questions from either table become the same Question
 * type.
 */
fun DbSpecificQuestion.toDomain() = Question(
    dmvId, lang, question, answerA, answerB, answerC, answerD, explanation, answer, numbAnswer, image, sign
)

fun DbSession.toDomain() = Session(uuid, startTimestamp, endTimestamp)

fun DbQuestionHistory.toDomain() = QuestionHistory(
    questionId, sessionUuid, vehicleType, lang, stateId, isAnswerCorrect, answerLetter
)

fun DbQuestionStatistic.toDomain() = QuestionStatistic(
    count, correctAnswerCount, incorrectAnswerCount
)
