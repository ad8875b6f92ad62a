/*
 * Packs three unrelated callbacks behind one (Any?) -> Unit type, choosing a branch by variant and
 * casting target and params to what that branch expects.
 */
package screen.main

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.lorvavia.app.utils.PermissionRequester

// variant 0 requests permissions, 1 updates a flag from a fraction, anything else applies an alpha.
internal class MultiActionCallback(
    private val variant: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(params: Any?) {
        // Each branch casts without checking first, so a variant paired with the wrong target or
        // params type fails at call time, not at construction.
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as PermissionRequester).requestPermissions(params as Array<String>)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = target as MutableState<Boolean>
                val showLarge = params as Float
                // A fraction of 0.5 sets the flag to true, while 1.0 or more sets it to false.
                mutableState.value = showLarge < 1
            }

            else -> {
                val scope = params as GraphicsLayerScope
                @Suppress("UNCHECKED_CAST")
                val alpha = target as Animatable<Float, *>
                // Copies the Animatable's current value each time the layer block runs.
                scope.alpha = alpha.value
            }
        }
    }
}
