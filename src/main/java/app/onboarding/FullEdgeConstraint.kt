/*
 * Pins a composable to the parent's bottom and centers it horizontally; FooterArrowContent uses it
 * for its arrow button.
 */
package app.onboarding

import androidx.constraintlayout.compose.ConstrainScope

object FullEdgeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val parentRef = constrainAs.parent
        constrainAs.bottom.linkTo(parentRef.bottom)

        constrainAs.start.linkTo(parentRef.start)

        constrainAs.end.linkTo(parentRef.end)
    }
}
