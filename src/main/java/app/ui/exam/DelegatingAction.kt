/*
 * A zero-argument function whose result depends on kind. Kind 0 calls target as a function, 1 sets
 * a Boolean state to true, 2 calls b on the first element of a list, and any other value takes the
 * last branch.
 */
package app.ui.exam

import androidx.compose.runtime.MutableState

/**
 * Runs one of several unrelated actions on [target], chosen by [kind].
 */
class DelegatingAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * target must have the type its kind expects, or the cast throws ClassCastException. Kind 2
     * also needs a non-empty list.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = true
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as List<xf.p_2>)[0].b()
            }

            else -> {
                val descriptor = target as zi.r1_2
                @Suppress("UNCHECKED_CAST")
                zi.m0_2.b(descriptor, (descriptor.j as Lazy<*>).value as Array<xi.e_2>)
            }
        }
}
