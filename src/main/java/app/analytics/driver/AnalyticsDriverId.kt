/*
 * Identifies the two analytics backends, Firebase and Facebook, as constants.
 */
package app.analytics.driver

/**
 * Names a driver, so that an event can leave it out.
 */
enum class AnalyticsDriverId {
    FIREBASE,
    FACEBOOK,
}
