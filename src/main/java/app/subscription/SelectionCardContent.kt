/*
 * Builds a full-width clickable card whose click passes currentId to onSelect through
 * CardClickAction. The card's content is a ProductCardContent. Three objects are kept via the
 * composer: an a3.d0_2, an a3.q_2 and a boolean state starting false. a3.o_2.w combines them into
 * a pair whose first part is the card's measure policy and whose second goes to
 * ProductCardContent. The same layoutScope and layoutMeasurer instances are shared by that call,
 * the semantics modifier and the content.
 */
package app.subscription

import androidx.datastore.preferences.protobuf.k1_2
import components.MeasurerSemantics

class SelectionCardContent(
    private val currentId: String,
    private val selectedId: String,
    private val onSelect: (String) -> Unit,
    private val title: String,
    private val icon: y0.a_2,
    private val subtitle: String,
) : (b0.l_2, q0.k_2, Int) -> Unit {

    override fun invoke(
        cardScope: b0.l_2,
        composer: q0.k_2,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.D()
        } else {
            val fullWidth = androidx.compose.foundation.layout.e_2.c(c1.h_2.a_2.b, 1.0f)
            // This is the same equality ProductCardContent uses for its radio, so the card's
            // selected flag and the radio agree.
            val isSelected = currentId == selectedId
            val role = h2.i_2(1)
            composer.L(1038321171)
            val clickChanged = composer.K(onSelect) or composer.K(currentId)
            var onClick = composer.v()
            val empty = q0.k_2.a_2.a
            // With or, composer.K is checked for both onSelect and currentId. CardClickAction is
            // recreated when either changes or nothing is stored yet.
            if (clickChanged || onClick === empty) {
                onClick = CardClickAction(0, onSelect, currentId)
                composer.o(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onCardClick = onClick as (Any?) -> Unit
            composer.F()
            val cardModifier = androidx.compose.foundation.layout.d_2.d(k1_2.Q(fullWidth, isSelected, role, onCardClick), 16f)
            composer.u(-270267587)
            composer.u(-3687241)
            var measurer = composer.v()
            // Each of the three objects is created only when composer.v() returns the empty
            // marker. No input is compared, so once stored they are not replaced by this code.
            if (measurer === empty) {
                measurer = a3.d0_2()
                composer.o(measurer)
            }
            composer.J()
            val layoutMeasurer = measurer as a3.d0_2
            composer.u(-3687241)
            var scope = composer.v()
            if (scope === empty) {
                scope = a3.q_2()
                composer.o(scope)
            }
            composer.J()
            val layoutScope = scope as a3.q_2
            composer.u(-3687241)
            var remeasureRequested = composer.v()
            if (remeasureRequested === empty) {
                // The state starts as false.
                remeasureRequested = q0.v_2.g(false, q0.r3_2.b)
                composer.o(remeasureRequested)
            }
            composer.J()
            @Suppress("UNCHECKED_CAST")
            val remeasureState = remeasureRequested as q0.q1_2<Boolean>
            // pair.first is cast to z1.i0_2 and used as the policy for z1.x_2.a. pair.second
            // becomes ProductCardContent's onHelpersChanged. A different type in either part fails
            // its cast.
            val pair = a3.o_2.w(layoutScope, remeasureState, layoutMeasurer, composer)
            val measurePolicy = pair.first as z1.i0_2
            @Suppress("UNCHECKED_CAST")
            val onHelpersChanged = pair.second as () -> Unit
            val semanticsModifier = h2.o_2.a(cardModifier, false, MeasurerSemantics(layoutMeasurer, 2))
            z1.x_2.a(
                semanticsModifier,
                y0.c_2.b(
                    composer,
                    -819894182,
                    ProductCardContent(layoutScope, onHelpersChanged, title, icon, subtitle, currentId, selectedId, onSelect),
                ),
                measurePolicy,
                composer,
                48,
            )
            composer.J()
        }
    }
}
