/*
 * The FIREBASE analytics driver, built the same way as the Facebook one: screen, action and event
 * all go through log to FirebaseAnalytics.logEvent. It also holds toBundle, which both drivers use
 * to turn a payload into a Bundle.
 */
package com.lorvavia.app.analytics.services

import android.os.Bundle
import app.analytics.driver.AnalyticsDriver
import app.analytics.driver.AnalyticsDriverId
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends every event to Firebase Analytics under its name, with its payload as string parameters.
 */
class FirebaseAnalyticsService(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsDriver {

    override fun id(): AnalyticsDriverId = AnalyticsDriverId.FIREBASE

    override fun screen(name: String, payload: Map<String, String>) = log(name, payload)

    override fun action(name: String, payload: Map<String, String>) = log(name, payload)

    override fun event(name: String, payload: Map<String, String>) = log(name, payload)

    private fun log(name: String, payload: Map<String, String>) {
        firebaseAnalytics.logEvent(name, payload.toBundle())
    }
}

/**
 * Copies every entry as a string extra, so a map of "step" to "2" gives a bundle whose "step"
 * holds "2". An empty map gives an empty bundle.
 */
internal fun Map<String, String>.toBundle(): Bundle = Bundle().also { bundle ->
    forEach { (key, value) -> bundle.putString(key, value) }
}
