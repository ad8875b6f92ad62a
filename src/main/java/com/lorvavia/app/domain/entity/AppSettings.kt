/*
 * Holds the chosen state, which may be null, plus vehicle type and language.
 */
package com.lorvavia.app.domain.entity

data class AppSettings(
    val state: State?,
    val vehicleType:String,
    val language:String,
)
