/*
 * Pins a composable to the parent's bottom edge and centers it horizontally between the parent's
 * start and end.
 */
package app.onboarding

import androidx.constraintlayout.compose.ConstrainScope

object BottomEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val refs = scope.parent
        scope.bottom.linkTo(refs.bottom)
        scope.start.linkTo(refs.start)
        scope.end.linkTo(refs.end)
    }
}
