package app.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.text.TextLayoutResult

/**
 * Kind 0 accepts a text layout result and does nothing; any other kind returns the fixed transition
 * for the navigation host.
 */
class NavigationBuilder(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Both branches cast first, so a mismatched argument throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as TextLayoutResult
            Unit
        }
        else -> {
            value as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
    }
}
