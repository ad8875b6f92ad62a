/*
 * Places a child between the reference's bottom edge and the parent's bottom; fillToConstraints
 * makes its height span exactly that gap.
 */
package app.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(reference.bottom)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.height = Dimension.fillToConstraints
    }
}
