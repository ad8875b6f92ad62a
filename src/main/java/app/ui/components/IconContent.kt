/*
 * Passes iconColor and the given composer to one call, ignoring scope and changed.
 */
package app.ui.components

class IconContent(
    @JvmField val iconColor: Long,
) : (v.y_2, q0.k_2, Int) -> Unit {
    override fun invoke(scope: v.y_2, composer: q0.k_2, changed: Int) {
        n0.k0_2.c(l0.a_2.a(), null, iconColor, composer, 48, 4)
    }
}
