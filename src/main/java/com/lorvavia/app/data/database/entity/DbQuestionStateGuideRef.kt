package com.lorvavia.app.data.database.entity

/**
 * Relationship of DbQuestion to state DbGuides
 * @param questionId The id of the question.
 * @param stateId The state id of the guide.
 * @param lang The language of the state.
 * @param vehicleType The state's vehicle type.
 */
data class DbQuestionStateGuideRef(
    val questionId: Int,
    val stateId: Int,
    val lang: String,
    val vehicleType: String
)
