/*
 * Builds the card for one subscription option from two function objects that the composer invokes.
 * SubscriptionOptionCard creates the card click handler, a Measurer, a layout scope and a Boolean
 * state, then hands the scope and the option data to SubscriptionOptionContent.
 * SubscriptionOptionContent emits a column and a row inside that scope. An option counts as
 * selected when value equals selectedValue, and both the card click and the indicator click call
 * onSelect with value. Each stored object is created only when its change check is true or the
 * composer returns the `empty` marker.
 */
package app.onboarding2

import androidx.datastore.preferences.protobuf.k1_2
import b0.r0_2
import b0.u0_2
import b0.v0_2
import b0.x0_2
import components.AppText
import components.SelectionIndicator
import q0.k_2
import q0.q1_2
import q0.r3_2

/**
 * Card content of a selectable subscription option: a constraint layout that is
 * clickable as a whole and selects [value].
 */
@Suppress("UNCHECKED_CAST")
internal class SubscriptionOptionCard(
    private val value: String,
    private val selectedValue: String,
    private val onSelect: (String) -> Unit,
    private val label: String,
    private val leadingContent: y0.a_2,
    private val trailingContent: Function3<u0_2, k_2, Int, Unit>,
) : Function3<b0.l_2, k_2, Int, Unit> {

    override fun invoke(scope: b0.l_2, composer: k_2, changed: Int) {
        // Example: changed = 16 gives 16 and 0x11 = 16, so skipping depends on composer.i().
        // changed = 17 gives 17, which always runs the content branch.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.D()
        } else {
            val fillWidth = androidx.compose.foundation.layout.e_2.c(c1.h_2.a_2.b, 1.0f)
            // Selection is a plain string comparison, so two options sharing a value would both
            // show as selected.
            val selected = value == selectedValue
            val role = h2.i_2(1)
            composer.L(-751097049)
            val clickChanged = composer.K(onSelect) or composer.K(value)
            var onClick = composer.v()
            val empty = k_2.a_2.a
            // The handler is rebuilt when onSelect or value changed or nothing is stored yet, so a
            // new value never leaves a lambda that selects the old one.
            if (clickChanged || onClick === empty) {
                onClick = { onSelect(value) }
                composer.o(onClick)
            }
            val onCardClick = onClick as () -> Unit
            composer.F()
            val cardModifier = androidx.compose.foundation.layout.d_2.d(
                k1_2.Q(fillWidth, selected, role, onCardClick),
                16f,
            )

            composer.u(-270267587)
            composer.u(-3687241)
            var measurer = composer.v()
            // The Measurer is created once and then reused; this same instance goes to a3.o_2.w
            // and to SemanticsLambda.
            if (measurer === empty) {
                measurer = a3.d0_2()
                composer.o(measurer)
            }
            composer.J()
            val layoutMeasurer = measurer as a3.d0_2
            composer.u(-3687241)
            var constraintScope = composer.v()
            // The scope is likewise created once and is shared with SubscriptionOptionContent,
            // which takes its references from it.
            if (constraintScope === empty) {
                constraintScope = a3.q_2()
                composer.o(constraintScope)
            }
            composer.J()
            val layoutScope = constraintScope as a3.q_2
            composer.u(-3687241)
            var remeasureState = composer.v()
            if (remeasureState === empty) {
                // This state starts as false and is handed to a3.o_2.w together with the scope and
                // the measurer.
                remeasureState = q0.v_2.g(false, r3_2.b)
                composer.o(remeasureState)
            }
            composer.J()
            // a3.o_2.w returns a pair: the measure policy for the layout, and the callback that
            // the content receives as onHelpersChanged.
            val (measurePolicy, onHelpersChanged) = a3.o_2.w(
                layoutScope,
                remeasureState as q1_2<Boolean>,
                layoutMeasurer,
                composer,
            )
            // SemanticsLambda with mode 0 attaches layoutMeasurer to the semantics of the card
            // modifier, which already carries the click handler.
            val layoutModifier = h2.o_2.a(cardModifier, false, SemanticsLambda(layoutMeasurer, 0))
            // The content is wrapped by y0.c_2.b under a fixed key and measured with the policy
            // from the step above.
            z1.x_2.a(
                layoutModifier,
                y0.c_2.b(
                    composer,
                    -819894182,
                    SubscriptionOptionContent(
                        layoutScope,
                        onHelpersChanged,
                        label,
                        leadingContent,
                        trailingContent,
                        value,
                        selectedValue,
                        onSelect,
                    ),
                ),
                measurePolicy,
                composer,
                48,
            )
            composer.J()
        }
    }
}

/**
 * Constraint layout content: a column with the label and [leadingContent], and a row
 * with [trailingContent] followed by the selection indicator.
 */
@Suppress("UNCHECKED_CAST")
internal class SubscriptionOptionContent(
    private val constraintScope: a3.q_2,
    private val onHelpersChanged: () -> Unit,
    private val label: String,
    private val leadingContent: y0.a_2,
    private val trailingContent: Function3<u0_2, k_2, Int, Unit>,
    private val value: String,
    private val selectedValue: String,
    private val onSelect: (String) -> Unit,
) : Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, changed: Int) {
        // Example: changed = 2 gives (2 and 0xb) xor 2 = 0, so skipping depends on composer.i().
        // changed = 3 gives 1, which always emits.
        if (((changed and 0xb) xor 2) == 0 && composer.i()) {
            composer.D()
        } else {
            val scope = c2.d0_2.f(constraintScope, composer, -871389579).`this$0`
            // columnRef and rowRef come from successive scope.b() calls on the scope returned for
            // constraintScope.
            val columnRef = scope.b()
            val rowRef = scope.b()
            val modifier = c1.h_2.a_2.b

            // Column holding the label and the leading content
            composer.L(-720842693)
            val rowRefChanged = composer.K(rowRef)
            var columnRemembered = composer.v()
            val empty = k_2.a_2.a
            // ColumnConstraints is built from rowRef and rebuilt whenever rowRef changes, so it
            // never holds a reference from an earlier pass.
            if (rowRefChanged || columnRemembered === empty) {
                columnRemembered = ColumnConstraints(rowRef)
                composer.o(columnRemembered)
            }
            val columnConstraints = columnRemembered as ColumnConstraints
            composer.F()
            val columnModifier = a3.q_2.a(modifier, columnRef, columnConstraints)
            val columnMeasurePolicy = b0.i_2.a(b0.c_2.c, c1.a_2.a_3.l, composer, 0)
            val columnKeyHash = composer.G()
            val columnLocalMap = composer.m()
            val columnMaterialized = c1.g_2.d(columnModifier, composer)
            val constructor = b2.g_2.a_2.b_4
            if (composer.j() == null) {
                androidx.compose.foundation.lazy.layout.q0_2.m()
            }
            composer.B()
            // composer.e() chooses between building a node with constructor and calling
            // composer.n(); the setters below run on both paths.
            if (composer.e()) {
                composer.y(constructor)
            } else {
                composer.n()
            }
            val setMeasurePolicy = b2.g_2.a_2.e
            pb.b_2.u(columnMeasurePolicy, composer, setMeasurePolicy)
            val setLocalMap = b2.g_2.a_2.d_4
            pb.b_2.u(columnLocalMap, composer, setLocalMap)
            val setCompositeKeyHash = b2.g_2.a_2.f
            // x0_2.k runs only when composer.e() is true or the stored value differs from
            // columnKeyHash, so a matching hash is not written again.
            if (composer.e() || composer.v() != columnKeyHash) {
                x0_2.k(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = b2.g_2.a_2.c_4
            pb.b_2.u(columnMaterialized, composer, setModifier)
            val columnScope = b0.m_2.a
            val labelModifier = androidx.compose.foundation.b_2.a()
            val bold = n2.a0_2.i
            AppText.Text(
                label, labelModifier, 0L, 0L, null, bold, null, 0L, null, 0, 0L, 0, false, 1, 0, null,
                composer, 196656, 1575936, 57308,
            )
            // leadingContent receives the column scope and 6 as its changed argument, and it is
            // emitted after the label in the same column.
            leadingContent.invoke(columnScope, composer, 6)
            composer.q()

            // Row holding the trailing content and the selection indicator
            composer.L(-720821663)
            var rowRemembered = composer.v()
            // RowConstraints is referenced as a single object with no inputs, so it is stored once
            // and, unlike the column constraints, never rebuilt.
            if (rowRemembered === empty) {
                rowRemembered = RowConstraints
                composer.o(rowRemembered)
            }
            val rowConstraints = rowRemembered as RowConstraints
            composer.F()
            val rowModifier = a3.q_2.a(modifier, rowRef, rowConstraints)
            val verticalAlignment = c1.a_2.a_3.k
            val rowMeasurePolicy = r0_2.a(b0.c_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.G()
            val rowLocalMap = composer.m()
            val rowMaterialized = c1.g_2.d(rowModifier, composer)
            if (composer.j() == null) {
                androidx.compose.foundation.lazy.layout.q0_2.m()
            }
            composer.B()
            if (composer.e()) {
                composer.y(constructor)
            } else {
                composer.n()
            }
            pb.b_2.u(rowMeasurePolicy, composer, setMeasurePolicy)
            pb.b_2.u(rowLocalMap, composer, setLocalMap)
            if (composer.e() || composer.v() != rowKeyHash) {
                x0_2.k(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            pb.b_2.u(rowMaterialized, composer, setModifier)
            val rowScope = v0_2.a
            // Row order is trailingContent first, then the element q0_2.c builds from modifier and
            // 10f, then the indicator.
            trailingContent.invoke(rowScope, composer, 6)
            androidx.compose.foundation.lazy.layout.q0_2.c(
                androidx.compose.foundation.layout.e_2.g(modifier, 10f),
                composer,
            )
            val indicatorModifier = rowScope.a(modifier)
            // Same comparison as the card uses, so the indicator and the card always agree on
            // selection.
            val selected = value == selectedValue
            // Both color sets come from n0.n_2.a(composer); the indicator takes field a of the
            // first and field b of the second.
            val checkedColors = n0.n_2.a(composer)
            val uncheckedColors = n0.n_2.a(composer)
            composer.L(842719941)
            // The indicator has its own handler under a separate key, rebuilt by the same rule as
            // the card's, and it also selects value.
            val clickChanged = composer.K(onSelect) or composer.K(value)
            var onClick = composer.v()
            if (clickChanged || onClick === empty) {
                onClick = { onSelect(value) }
                composer.o(onClick)
            }
            val onIndicatorClick = onClick as () -> Unit
            composer.F()
            SelectionIndicator(
                selected,
                indicatorModifier,
                0.0f,
                0L,
                checkedColors.a,
                uncheckedColors.b,
                onIndicatorClick,
                composer,
                0,
            )
            composer.q()
            composer.F()
        }
    }
}
