package app.questionnaire

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.components.CircleProgressIndicator
import app.ui.components.TextComposables
import app.ui.theme.EmptyProgressColor
import com.lorvavia.app.R

/**
 * Card body: a centered column holding a 60-size circular progress ring with a 4 stroke, then the
 * group label.
 */
class QuestionCardContent(
    private val spacing: Float,
    private val groupNumber: Int,
    private val progress: State<Int>,
    private val showProgress: Boolean
) : (Any, Composer, Int) -> Unit {
    override fun invoke(CardScope: Any, nKey: Composer, nk: Int) {
        if (nk and 0x11 == 0x10 && nKey.skipping) {
            nKey.skipToGroupEnd()
        } else {
            // Inline expansion of a centered Column layout node
            val modifier = Modifier
            val fillMaxWidth = androidx.compose.foundation.layout.e_2.c
            val alignment = c1.a_2.a_3.m
            val measurePolicy = b0.i_2.a(b0.c_2.g, alignment, nKey, 54)
            val compositeKeyHash = nKey.compoundKeyHash
            val localMap = nKey.currentCompositionLocalMap
            val materialized = c1.g_2.d(fillMaxWidth, nKey)
            val constructor = b2.g_2.a_2.b_4
            // Guards node creation on the composer having an applier.
            if (nKey.applier == null) {
                androidx.compose.foundation.lazy.layout.q0_2.m()
            }
            nKey.startReusableNode()
            // Creates the layout node on first insertion and reuses the existing one on
            // recomposition.
            if (nKey.inserting) {
                nKey.createNode(constructor)
            } else {
                nKey.useNode()
            }
            pb.b_2.u(measurePolicy, nKey, b2.g_2.a_2.e)
            pb.b_2.u(localMap, nKey, b2.g_2.a_2.d_4)
            val setCompositeKeyHash = b2.g_2.a_2.f
            // Writes the key hash only for a new node or when it changed, which avoids redundant
            // updates.
            if (nKey.inserting || nKey.rememberedValue() != compositeKeyHash) {
                b0.x0_2.k(compositeKeyHash, nKey, compositeKeyHash, setCompositeKeyHash)
            }
            pb.b_2.u(materialized, nKey, b2.g_2.a_2.c_4)

            val sizeModifier = androidx.compose.foundation.layout.e_2.g(modifier, 60f)
            val strokeWidth = 4f
            // The group wraps the branch that reads composition state, so both branches keep a
            // stable slot layout.
            nKey.startReplaceableGroup(-1258596432)
            // Zero progress draws the ring in the empty color instead of the theme color.
            val color = if (progress.value == 0) {
                EmptyProgressColor
            } else {
                n0.x_2.d(p0.i_2.d, nKey)
            }
            nKey.endReplaceableGroup()
            val content = y0.c_2.c(1348713656, CircleProgressContent(showProgress, progress), nKey)
            CircleProgressIndicator(sizeModifier, spacing, strokeWidth, false, color, 0x0L, content, nKey, 1573254, 40)

                // The label is the group_tests string formatted with groupNumber.
                TextComposables.RenderLabel(
                        androidx.compose.foundation.lazy.layout.q0_2.r(R.string.group_tests, arrayOf<Any>(groupNumber), nKey), null, 0x0L, 0x0L, null, null, null, 0x0L, null, 0, 0x0L, 0, false, 0, 0, null, nKey, 0, 0x180000, 0xFFFE
                )

            // Closes the node opened by startReusableNode. Every start needs exactly one end.
            nKey.endNode()
        }
    }
}
