/*
 * A single callback through which each analytics event reaches its receiver.
 */
package app.analytics

/**
 * Receives every analytics event the app reports: screens, clicks and actions.
 */
interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent)
}
