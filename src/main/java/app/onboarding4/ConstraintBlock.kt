package app.onboarding4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Centers the item horizontally in the parent and places it below the given reference.
internal class ConstraintBlock(private val constraintSet: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * The item's top edge sits flush against the reference's bottom edge. The reference must
     * belong to the same ConstraintLayout.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constraintSet.bottom)
    }
}
