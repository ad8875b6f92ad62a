/*
 * Chooses between two packed color values by reading a Boolean State on each call, so the caller
 * follows changes to it.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class AnimatedColorProvider(private val activeColor: ULong, private val inactiveColor: ULong, private val activeState: State<Boolean>) : Function0<Color> {
    override fun invoke(): Color {
        val l = if (activeState.value) activeColor else inactiveColor
        return Color(l)
    }
}
