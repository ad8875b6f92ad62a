/*
 * Performs one of two jobs, chosen by kind. Kind 0 ignores the Boolean argument and passes second
 * to the callback held in first. Any other kind adds elements "first" and "second" to a class
 * descriptor builder, using the descriptors of the two serializers.
 */
package app.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DescriptorOrCallbackLambda(
    val kind: Int,
    val first: Any,
    val second: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                // The cast only checks the argument's type; its value is not used.
                p1 as Boolean
                (first as (String) -> Unit).invoke(second as String)
                return Unit
            }
            else -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer1 = first as KSerializer<Any>
                val serializer2 = second as KSerializer<Any>
                builder.element("first", serializer1.descriptor)
                builder.element("second", serializer2.descriptor)
                return Unit
            }
        }
    }
}
