/*
 * Numeric helpers: a truncating integer percentage, where 15.takePercentOf(200) gives 30, and a
 * kilometre-to-mile string with at most one decimal, where 10.0 gives 6.2.
 */
@file:JvmName("MathUtilsKt")

package com.lorvavia.app.utils

import java.text.DecimalFormat

private const val KM_TO_MILES_CONVERSION_FACTOR = 0.621371

fun Int.takePercentOf(value: Int): Int {
    return (this.toFloat() * value.toFloat() / 100f).toInt()
}

fun Double.toMiles(): String = KM_TO_MILES_CONVERSION_FACTOR.let { conversionFactor ->
    DecimalFormat("#.#").format(this * conversionFactor)
}
