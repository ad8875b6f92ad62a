/*
 * Fixed lookup tables and identifiers: state and language names keyed by code, vehicle type codes
 * mapped to string resources, web addresses for policy, terms and sharing, ad identifiers and
 * reminder request codes.
 */
package com.lorvavia.app.utils

import android.content.Context
import com.lorvavia.app.R

object Constants {

    /**
     * Keyed by uppercase two-letter abbreviation, with 51 entries: the 50 states plus DC. mapOf
     * keeps this insertion order, alphabetical by name, when the map is iterated, and a lowercase
     * key finds nothing.
     */
    val abbrAndNameStateMap = mapOf(
        "AL" to "Alabama",
        "AK" to "Alaska",
        "AZ" to "Arizona",
        "AR" to "Arkansas",
        "CA" to "California",
        "CO" to "Colorado",
        "CT" to "Connecticut",
        "DE" to "Delaware",
        "DC" to "District of Columbia",
        "FL" to "Florida",
        "GA" to "Georgia",
        "HI" to "Hawaii",
        "ID" to "Idaho",
        "IL" to "Illinois",
        "IN" to "Indiana",
        "IA" to "Iowa",
        "KS" to "Kansas",
        "KY" to "Kentucky",
        "LA" to "Louisiana",
        "ME" to "Maine",
        "MD" to "Maryland",
        "MA" to "Massachusetts",
        "MI" to "Michigan",
        "MN" to "Minnesota",
        "MS" to "Mississippi",
        "MO" to "Missouri",
        "MT" to "Montana",
        "NE" to "Nebraska",
        "NV" to "Nevada",
        "NH" to "New Hampshire",
        "NJ" to "New Jersey",
        "NM" to "New Mexico",
        "NY" to "New York",
        "NC" to "North Carolina",
        "ND" to "North Dakota",
        "OH" to "Ohio",
        "OK" to "Oklahoma",
        "OR" to "Oregon",
        "PA" to "Pennsylvania",
        "RI" to "Rhode Island",
        "SC" to "South Carolina",
        "SD" to "South Dakota",
        "TN" to "Tennessee",
        "TX" to "Texas",
        "UT" to "Utah",
        "VT" to "Vermont",
        "VA" to "Virginia",
        "WA" to "Washington",
        "WV" to "West Virginia",
        "WI" to "Wisconsin",
        "WY" to "Wyoming"
    )

    /**
     * Each language name is written in its own language, so it reads the same whatever the app's
     * locale.
     */
    val langCodeAndNameMap = mapOf(
        "en" to "English",
        "es" to "Español"
    )

    /**
     * Values are string resource ids, not text, so vehicleCodeAndNameMap resolves them on each
     * call against the given context's current language.
     */
    val vehicleTypeAndStringCodeMap = mapOf(
        "car" to R.string.vehicle_car,
        "motorcycle" to R.string.vehicle_motorcycle
    )

    /** Vehicle type code to its display name in the app's language. */
    fun vehicleCodeAndNameMap(context: Context) =
        vehicleTypeAndStringCodeMap.mapValues { (_, nameRes) -> context.getString(nameRes) }

    const val PRIVACY_POLICY = "https://app-vendor.example/privacy-policy"
    const val TERMS_OF_USE = "https://app-vendor.example/terms/"
    const val SHARE_LINK =
        "https://play.google.com/store/apps/details?id=com.example.dmv.permit.driving.test&referrer=utm_source%3Ddmv%26utm_medium%3Dsettings%26utm_campaign%3Dshare"

    const val BANNER_AD_UNIT_ID = ""
    const val TEST_EXIT_INTERSTITIAL_AD_UNIT_ID = "CloseTest"
    const val TEST_RESULT_INTERSTITIAL_AD_UNIT_ID = "TestResult"
    const val INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID"
    const val IRON_SOURCE_APP_KEY_FOR_MANAGERS = "YOUR_IRON_SOURCE_APP_KEY"

    object Reminder {
        const val NOTIFICATION_ID_CODE_KEY = "NOTIFICATION_ID_CODE_KEY"
        val OFFSET_REQUEST_CODE_APP = 0
        /**
         * Alarm request codes are offsets from OFFSET_REQUEST_CODE_APP, so the reminder's code is
         * 0 + 1 = 1. A PendingIntent is matched on its request code as well as its intent, so each
         * alarm needs its own code for AlarmUtils to tell them apart.
         */
        val REQUEST_CODE_ALARM_REMINDER = OFFSET_REQUEST_CODE_APP + 1
    }
}
