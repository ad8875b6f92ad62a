package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * With kind 0 it maps a list index to a null result. Any other kind runs the callback in second
 * only when the sheet in first is no longer visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SwitchingLambda(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Any? {
    override fun invoke(id: Any?): Any? {
        when (kind) {
            0 -> {
                // Content type of the list item at the given index
                val index: Int = id as Int
                val item = (second as Array<*>)[index]
                return null
            }
            else -> {
                val isShowing = (first as SheetState).isVisible
                if (!isShowing) {
                    (second as Function0<Unit>).invoke()
                }
                return Unit
            }
        }
    }
}
