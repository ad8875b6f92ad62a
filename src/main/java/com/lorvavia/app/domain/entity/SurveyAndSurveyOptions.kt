/*
 * Pairs one survey with its list of options, which may be empty.
 */
package com.lorvavia.app.domain.entity

data class SurveyAndSurveyOptions(
    val survey: Survey,
    val surveyOptionsList: List<SurveyOption>,
)
