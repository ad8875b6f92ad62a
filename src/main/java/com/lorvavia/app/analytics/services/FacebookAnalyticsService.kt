/*
 * An analytics driver registered under the FACEBOOK id that treats screens, actions and events
 * alike. All three go to log, which passes the name and the payload, converted by toBundle, to
 * AppEventsLogger.
 */
package com.lorvavia.app.analytics.services

import app.analytics.driver.AnalyticsDriver
import app.analytics.driver.AnalyticsDriverId
import com.facebook.appevents.AppEventsLogger

/**
 * Sends every event to Facebook app events under its name, with its payload as string parameters.
 */
class FacebookAnalyticsService(private val appEventsLogger: AppEventsLogger) : AnalyticsDriver {

    override fun id(): AnalyticsDriverId = AnalyticsDriverId.FACEBOOK

    override fun screen(name: String, payload: Map<String, String>) = log(name, payload)

    override fun action(name: String, payload: Map<String, String>) = log(name, payload)

    override fun event(name: String, payload: Map<String, String>) = log(name, payload)

    private fun log(name: String, payload: Map<String, String>) {
        // An empty payload still logs the event, with an empty bundle.
        appEventsLogger.logEvent(name, payload.toBundle())
    }
}
