package app.settings

import com.lorvavia.app.ui.screen.navigation.Screen

/**
 * Kind 0 opens VehicleSettings and kind 1 opens ChanceSuccessHandbook, both through the Screen
 * callback in target. Any other kind returns the result of zi.m0_2.b. Target must match the cast
 * for its kind.
 */
class NavigationAction(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val settings = Screen.VehicleSettings
                (target as Function1<Screen, Unit>).invoke(settings)
                return Unit
            }
            1 -> {
                val handbook = Screen.ChanceSuccessHandbook
                (target as Function1<Screen, Unit>).invoke(handbook)
                return Unit
            }
            else -> {
                val owner = target as xi.f_2
                return zi.m0_2.b(owner, owner.k)
            }
        }
    }
}
