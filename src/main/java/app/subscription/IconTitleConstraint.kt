/*
 * Constraint block that places a title below an icon, between the parent's start and a
 * description's start, and reaching the parent's bottom.
 */
package app.subscription

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class IconTitleConstraint(
    private val ivIcon: ConstrainedLayoutReference,
    private val tvDescription: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override operator fun invoke(constrainBlock: ConstrainScope) {
        constrainBlock.top.linkTo(ivIcon.bottom)
        val parent = constrainBlock.parent
        constrainBlock.start.linkTo(parent.start)
        constrainBlock.end.linkTo(tvDescription.start)
        constrainBlock.bottom.linkTo(parent.bottom)
        // The title takes its natural width but may shrink when the description leaves too little
        // room.
        constrainBlock.width = Dimension.preferredWrapContent
    }
}
