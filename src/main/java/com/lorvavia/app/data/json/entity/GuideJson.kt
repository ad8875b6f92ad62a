/*
 * Describes one guide's JSON shape; only guideBookUrl may be null, and questionList holds
 * QuestionJson items.
 */
package com.lorvavia.app.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideJson(
    val stateId: Int,
    val stateName: String,
    val abbr: String,
    val lang: String,
    val vehicleType: String,
    val guideBookUrl: String?,
    val questionList: List<QuestionJson>
)
