/*
 * Constraint block that places a description to the right of a title and below an icon, reaching
 * the parent's end and bottom.
 */
package app.subscription

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ColumnConstraintBlock(
    private val tvTitle: ConstrainedLayoutReference,
    private val ivIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(tvTitle.end)
        val parent = p1.parent
        p1.end.linkTo(parent.end)
        p1.top.linkTo(ivIcon.bottom)
        p1.bottom.linkTo(parent.bottom)
        // The width spans exactly from the title's end to the parent's end.
        p1.width = Dimension.fillToConstraints
    }
}
