/*
 * Turns click and UI events into AnalyticsEvent values typed EVENT or ACTION and forwards each one
 * to the injected AnalyticsListener's onEvent. Screens build their own event through serialize.
 */
package tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsListener
import com.lorvavia.app.ui.screen.navigation.Screen
import app.analytics2.ClickEvent
import app.analytics2.UiEvent

class EventTrackerImpl(private val sink: AnalyticsListener): EventTracker {
    override fun logEvent(event: ClickEvent) {
        AnalyticsEvent(type = AnalyticsEvent.EventType.EVENT,
            id = event.actionName,
            payload = event.extras,
            drivers = event.listeners)
            .also(sink::onEvent)
    }

    override fun logAction(action: UiEvent) {
        AnalyticsEvent(type = AnalyticsEvent.EventType.ACTION,
            id = action.eventName,
            payload = action.params,
            drivers = action.sinks)
            .also(sink::onEvent)
    }

    /**
     * Whatever the screen's serialize returns goes straight to onEvent, so its result must be
     * something onEvent accepts.
     */
    override fun logScreen(screen: Screen) {
        (screen::serialize)()
            .also(sink::onEvent)
    }
}
