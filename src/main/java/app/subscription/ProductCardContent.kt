/*
 * Composes the inside of one product card within a constraint scope as two child blocks. The first
 * holds the title and icon, and its constraint lambda is built from the second block's reference.
 * The second holds the subtitle, an element sized with 10f and a SelectionRadio, which is checked
 * when currentId equals selectedId and reports currentId to onSelect through RadioClickAction.
 * Both blocks run the same composer sequence: constraint lambda, then policy, locals, key hash and
 * modifier, then their children.
 */
package app.subscription

import androidx.compose.foundation.layout.VerticalAlignElement
import components.SelectionRadio
import app.ui.components.TextComposables

internal class ProductCardContent(
    private val constraintScope: a3.q_2,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val icon: y0.a_2,
    private val subtitle: String,
    private val currentId: String,
    private val selectedId: String,
    private val onSelect: (String) -> Unit,
) : (q0.k_2, Int) -> Unit {

    override fun invoke(
        composer: q0.k_2,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.i()) {
            // On the skip path composer.D() is the only call, so no child content is touched.
            composer.D()
        } else {
            // Both references come from the same scope. rowRef feeds the first block's
            // constraints, and each reference ties its block's modifier to its own constraint
            // lambda.
            val scope = c2.d0_2.f(constraintScope, composer, -803519950).`this$0`
            val columnRef = scope.b()
            val rowRef = scope.b()
            val modifier = c1.h_2.a_2.b
            composer.L(-580106037)
            val rowRefChanged = composer.K(rowRef)
            var columnConstraints = composer.v()
            val empty = q0.k_2.a_2.a
            // TitleConstraints is rebuilt only when composer.K reports rowRef as changed or
            // composer.v() returns the empty marker. Otherwise the value from composer.v() is used
            // as is.
            if (rowRefChanged || columnConstraints === empty) {
                columnConstraints = TitleConstraints(rowRef)
                composer.o(columnConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val columnConstrain = columnConstraints as (Any?) -> Unit
            composer.F()
            val columnModifier = a3.q_2.a(modifier, columnRef, columnConstrain)
            val columnPolicy = b0.i_2.a(b0.c_2.c, c1.a_2.a_3.l, composer, 0)
            val columnKeyHash = composer.G()
            val columnLocals = composer.m()
            val materializedColumn = c1.g_2.d(columnModifier, composer)
            val nodeConstructor = b2.g_2.a_2.b_4
            // A null from composer.j() ends this card's composition with NullPointerException
            // after the q0_2.m() call. The second block repeats this check.
            if (composer.j() == null) {
                androidx.compose.foundation.lazy.layout.q0_2.m()
                throw NullPointerException()
            }
            composer.B()
            // composer.e() decides between composer.y(nodeConstructor) and composer.n(). The
            // second block reuses the same nodeConstructor and test.
            if (composer.e()) {
                composer.y(nodeConstructor)
            } else {
                composer.n()
            }
            val setMeasurePolicy = b2.g_2.a_2.e
            pb.b_2.u(columnPolicy, composer, setMeasurePolicy)
            val setLocals = b2.g_2.a_2.d_4
            pb.b_2.u(columnLocals, composer, setLocals)
            val setKeyHash = b2.g_2.a_2.f
            // The key hash is passed on only when composer.e() is true or composer.v() differs
            // from it, so an unchanged hash is not written again.
            if (composer.e() || composer.v() != columnKeyHash) {
                b0.x0_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = b2.g_2.a_2.c_4
            pb.b_2.u(materializedColumn, composer, setModifier)
            val columnScope = b0.m_2.a
            val texts = TextComposables
            texts.Title(title, androidx.compose.foundation.b_2.a(), 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 1, 0, null, composer, 48, 1575936, 57340)
            icon.invoke(columnScope, composer, 6)
            composer.q()
            composer.L(-580089459)
            var rowConstraints = composer.v()
            // RowConstraints.INSTANCE takes no inputs, so unlike the first block nothing is
            // checked for change. It is stored only when composer.v() returns the empty marker.
            if (rowConstraints === empty) {
                rowConstraints = RowConstraints.INSTANCE
                composer.o(rowConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val rowConstrain = rowConstraints as (Any?) -> Unit
            composer.F()
            val rowModifier = a3.q_2.a(modifier, rowRef, rowConstrain)
            val rowPolicy = b0.r0_2.a(b0.c_2.a, c1.a_2.a_3.j, composer, 0)
            val rowKeyHash = composer.G()
            val rowLocals = composer.m()
            val materializedRow = c1.g_2.d(rowModifier, composer)
            if (composer.j() == null) {
                androidx.compose.foundation.lazy.layout.q0_2.m()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.y(nodeConstructor)
            } else {
                composer.n()
            }
            pb.b_2.u(rowPolicy, composer, setMeasurePolicy)
            pb.b_2.u(rowLocals, composer, setLocals)
            if (composer.e() || composer.v() != rowKeyHash) {
                b0.x0_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            pb.b_2.u(materializedRow, composer, setModifier)
            val fontSize = bg.i_2.q(14)
            texts.Body(subtitle, null, 0L, fontSize, null, null, null, 0L, null, 5, 0L, 0, false, 0, 0, null, composer, 3072, 1572864, 65014)
            androidx.compose.foundation.lazy.layout.q0_2.c(androidx.compose.foundation.layout.e_2.g(modifier, 10f), composer)
            val alignElement = VerticalAlignElement()
            // For example, ids "a" and "a" give a checked radio, while "a" and "b" give an
            // unchecked one.
            val isSelected = currentId == selectedId
            val firstColors = n0.n_2.a(composer)
            val secondColors = n0.n_2.a(composer)
            composer.L(1922855057)
            // Using or rather than || makes composer.K run for both onSelect and currentId on
            // every pass. A change in either rebuilds RadioClickAction, which captures both.
            val clickChanged = composer.K(onSelect) or composer.K(currentId)
            var onClick = composer.v()
            if (clickChanged || onClick === empty) {
                onClick = RadioClickAction(currentId, onSelect)
                composer.o(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onRadioClick = onClick as (Any?) -> Unit
            composer.F()
            SelectionRadio(isSelected, alignElement, 0.0f, 0L, firstColors.a, secondColors.b, onRadioClick, composer, 0)
            composer.q()
            composer.F()
        }
    }
}
