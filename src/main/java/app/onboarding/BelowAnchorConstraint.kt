/*
 * Constrains a composable to start just below an anchor reference and stretch down to the parent's
 * bottom.
 */
package app.onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowAnchorConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
        override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor.bottom)
        val parentRef = constrainAs.parent
        constrainAs.bottom.linkTo(parentRef.bottom)
        // fillToConstraints sets the height to the gap between the anchor's bottom and the
        // parent's bottom.
        constrainAs.height = Dimension.fillToConstraints
    }
}
