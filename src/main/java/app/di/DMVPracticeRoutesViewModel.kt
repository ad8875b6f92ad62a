/*
 * Forwards each UI report straight to the event tracker. Screens go to logScreen, click events to
 * logEvent and UI events to logAction; the overload is chosen by the argument's type.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.analytics2.ClickEvent
import app.analytics2.UiEvent
import com.lorvavia.app.ui.screen.navigation.Screen
import tracking.EventTracker

/**
 * Reports what the user sees and does: screen views, clicks and UI actions.
 */
class DMVPracticeRoutesViewModel(private val eventTracker: EventTracker) : ViewModel() {

    fun trackScreen(screen: Screen) = eventTracker.logScreen(screen)

    fun trackEvent(event: ClickEvent) = eventTracker.logEvent(event)

    fun trackEvent(event: UiEvent) = eventTracker.logAction(event)
}
