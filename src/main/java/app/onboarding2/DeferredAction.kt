/*
 * Runs one of two deferred callbacks, chosen by an integer kind. Kind 0 passes the stored text to
 * a string callback. Any other kind returns the serial descriptor of a stored enum serializer, or,
 * if it has none, a descriptor that it builds and names with the text. The file-level suppression
 * lets the code reach internal kotlinx.serialization members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer

/** Shared body of several parameterless callbacks; [kind] selects which one runs. */
class DeferredAction(
    private val kind: Int,
    private val text: String,
    private val target: Any
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Unit).invoke(text)
                return Unit
            }
            else -> {
                // Every kind except 0 lands here, so target must be an EnumSerializer or this cast
                // throws.
                val serializer = target as EnumSerializer<*>
                var descriptor: SerialDescriptor? = serializer.overriddenDescriptor
                if (descriptor == null) {
                    // Builds an enum descriptor with one element per enum constant
                    val enumValues = serializer.values
                    val enumDescriptor = EnumDescriptor(text, enumValues.size)
                    for (value in enumValues) {
                        // Passing false marks each constant's element as not optional.
                        enumDescriptor.addElement(value.name, false)
                    }
                    descriptor = enumDescriptor
                }
                return descriptor
            }
        }
    }
}
