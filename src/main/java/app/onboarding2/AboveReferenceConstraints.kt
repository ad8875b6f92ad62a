/*
 * Constraint block that spans the parent's width and runs from the parent's top to 8 dp above the
 * given reference.
 */
package app.onboarding2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AboveReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintSet: ConstrainScope) {
        with(constraintSet) {
            top.linkTo(parent.top)
            bottom.linkTo(reference.top, margin = 8.dp)
            // Height follows those two links, so the child takes whatever gap remains.
            height = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
