/*
 * Holds one guide record: state id, language, vehicle type and optional guide book URL.
 */
package com.lorvavia.app.domain.entity

data class Guide(
    val stateId: Int,
    val lang: String,
    val vehicleType: String,
    val guideBookUrl: String?,
)
