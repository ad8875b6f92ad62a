/*
 * Shared constraint block that centers a child horizontally between the parent's start and end and
 * pins its top to the parent's top.
 */
package app.questionnaire

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScopeWithBarrier: ConstrainScope) {
        constrainScopeWithBarrier.start.linkTo(constrainScopeWithBarrier.parent.start)
        constrainScopeWithBarrier.end.linkTo(constrainScopeWithBarrier.parent.end)
        constrainScopeWithBarrier.top.linkTo(constrainScopeWithBarrier.parent.top)
    }
}
