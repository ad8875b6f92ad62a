/*
 * Declares the three logging entry points for clicks, UI actions and screen views.
 */
package tracking

import com.lorvavia.app.ui.screen.navigation.Screen
import app.analytics2.ClickEvent
import app.analytics2.UiEvent

interface EventTracker {
    fun logEvent(event: ClickEvent)
    fun logAction(action: UiEvent)
    fun logScreen(screen: Screen)
}
