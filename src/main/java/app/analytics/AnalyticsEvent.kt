package app.analytics

import app.analytics.driver.AnalyticsDriverId

/**
 * < type, id, dataPayload, preventDispatchToDrivers >
 * 
 */
data class AnalyticsEvent(

  val type: EventType,

    /**
      id - appended to the type's prefix to form the name passed to the drivers
     */
  val id: String,

  val payload: Map<String, String>,

  val drivers: Set<AnalyticsDriverId>

  ) {

  /**
   * Event type: screen, event or action; its prefix is prepended to the event id.
   */
  enum class EventType(val prefix: String) {
    /**
     * Changing a prefix renames every event drivers receive for that type.
     */
    SCREEN("scr_"),

    /**
     * Empty prefix: ids reach drivers exactly as given.
     */
    EVENT(""),

    ACTION("action_")

  }
}
