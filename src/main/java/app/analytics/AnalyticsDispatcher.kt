/*
 * Sends each analytics event to the drivers. The event type picks the driver method, the event
 * name is the type prefix plus the id, and drivers whose id is in event.drivers are skipped.
 */
package app.analytics

import app.analytics.driver.AnalyticsDriver

/*
* Forwards each event to every driver whose id is not excluded by the event.
*/
class AnalyticsDispatcher(
  @JvmField val drivers: List<AnalyticsDriver>
) : AnalyticsListener {

  override fun onEvent(event: AnalyticsEvent) {

    val evenType = event.type
    // For example, a SCREEN event with id home goes out as scr_home. EVENT has an empty prefix, so
    // its id is sent unchanged.
    val eventId = evenType.prefix + event.id
    val payload = event.payload

    when(evenType) {
      AnalyticsEvent.EventType.SCREEN ->
        drivers
          .filter { it.id() !in event.drivers}
          .forEach { it.screen(eventId, payload)}

      AnalyticsEvent.EventType.ACTION ->
        drivers
          .filter { it.id() !in event.drivers }
          .forEach { it.action(eventId, payload) }

      AnalyticsEvent.EventType.EVENT ->
        drivers
          .filter { it.id() !in event.drivers}
          .forEach { it.event(eventId, payload)}
  }
}
}
