/*
 * Single callable that uses its mode number to either store a float progress as a boolean state or
 * build a readable label for one element of a serial descriptor.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import kotlinx.serialization.descriptors.SerialDescriptor

class DualPurposeLambda(
    private val receiver: Any,
    private val logic: Int
) : (Any?) -> Any? {
    // logic 0 updates a boolean state, any other value formats a descriptor element
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (logic) {
            0 -> {
                // The value is true while the input is below 1; for example, 0.4 gives true and
                // 1.0 gives false.
                val isAtLeastHalfExpanded: Boolean = (p1 as Float) < 1.0F
                (receiver as MutableState<Boolean>).value = isAtLeastHalfExpanded
                return Unit
            }
            else -> {
                val index = p1 as Int
                // Joins the element name and that element's serial name with a colon and a space.
                return  (receiver as SerialDescriptor).getElementName(index) + ": " + receiver.getElementDescriptor(index).serialName
            }
        }
    }
}
