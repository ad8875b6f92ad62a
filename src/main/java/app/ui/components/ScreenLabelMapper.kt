/*
 * Maps an argument by kind code. Kind 0 returns it as a String, and kind 1 only casts it to Screen
 * and returns Unit. Any other kind formats a RouteStep's location as "latitude,longitude".
 */
package app.ui.components

import app.drivingroute.model.RouteStep
import com.lorvavia.app.ui.screen.navigation.Screen

class ScreenLabelMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(screen: Any?): Any? = when (kind) {
        0 -> screen as String
        1 -> {
            screen as Screen
            Unit
        }
        else -> {
            val step = screen as RouteStep
            "${step.location.latitude},${step.location.longitude}"
        }
    }
}
