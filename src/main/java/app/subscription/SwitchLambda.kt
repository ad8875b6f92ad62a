/*
 * Does one of two things depending on kind. With 0 it stores into a q1_2<Boolean> target whether
 * the Float argument is below 1. With any other kind it adds the three element descriptors of an
 * h2_2 target to an xi.a_2 builder, under the names first, second and third.
 */
package app.subscription

import q0.q1_2

import zi.h2_2

class SwitchLambda(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // For example, 0.99f gives true and 1.0f gives false. A non-Float argument fails
                // the cast.
                val isBelowOne = (any as Float) < 1.0f
                @Suppress("UNCHECKED_CAST")
                val state = target as q1_2<Boolean>
                state.value = isBelowOne
                return
            }
            else -> {
                val builder = any as xi.a_2
                val serializer = target as h2_2<*, *, *>
                xi.a_2.a(builder, "first", serializer.a.descriptor)
                xi.a_2.a(builder, "second", serializer.b.descriptor)
                xi.a_2.a(builder, "third", serializer.c.descriptor)
                return
            }
        }
    }
}
