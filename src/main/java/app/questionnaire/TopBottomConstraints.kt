/*
 * Shared constraint block that centers a child horizontally between the parent's start and end and
 * pins its bottom to the parent's bottom.
 */
package app.questionnaire

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScopeWithBarrier: ConstrainScope) {
        constrainScopeWithBarrier.start.linkTo(constrainScopeWithBarrier.parent.start)
        constrainScopeWithBarrier.end.linkTo(constrainScopeWithBarrier.parent.end)
        constrainScopeWithBarrier.bottom.linkTo(constrainScopeWithBarrier.parent.bottom)
    }
}
