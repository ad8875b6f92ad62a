package app.settings

import com.lorvavia.app.ui.screen.navigation.Screen

/**
 * Kind 0 opens VehicleSettings and kind 1 opens ChanceSuccessHandbook, both through the Screen
 * callback in target; any other kind does nothing.
 */
class NavigationAction(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val settings = Screen.VehicleSettings
                (target as Function1<Screen, Unit>).invoke(settings)
            }
            1 -> {
                val handbook = Screen.ChanceSuccessHandbook
                (target as Function1<Screen, Unit>).invoke(handbook)
            }
        }
    }
}
