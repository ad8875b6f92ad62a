/*
 * Constraint block for a ConstraintLayout child that spans it between the parent's start and end
 * and puts its top directly below the anchor's bottom.
 */
package app.questionnaire

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchoredConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScopeWithBarrier: ConstrainScope) {
        constrainScopeWithBarrier.start.linkTo(constrainScopeWithBarrier.parent.start)
        constrainScopeWithBarrier.end.linkTo(constrainScopeWithBarrier.parent.end)
        constrainScopeWithBarrier.top.linkTo(anchor.bottom)
    }
}
