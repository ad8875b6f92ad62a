package app.ui.components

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
            value as j2.x_2
            Unit
        }
        else -> {
            value as v.n_2
            v.w0_2.a
        }
    }
}
