/*
 * The contract a backend implements: it reports its id and receives screens, actions and events
 * separately, each as a name plus a string map.
 */
package app.analytics.driver

/**
 * One analytics service. Each event reaches it under its driver-facing name with its parameters.
 */
interface AnalyticsDriver {
    fun id(): AnalyticsDriverId

    fun screen(name: String, payload: Map<String, String>)

    fun action(name: String, payload: Map<String, String>)

    fun event(name: String, payload: Map<String, String>)
}
