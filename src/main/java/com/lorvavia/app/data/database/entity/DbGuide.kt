/*
 * Pairs a state id, language and vehicle type with an optional guide book URL.
 */
package com.lorvavia.app.data.database.entity

data class DbGuide(
    val stateId: Int,
    val lang: String,
    val vehicleType: String,
    val guideBookUrl: String?
)
