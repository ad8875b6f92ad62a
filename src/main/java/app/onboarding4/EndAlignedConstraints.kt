/*
 * Pins an element to the parent's bottom and centres it between an anchor's start and end edges,
 * using the same links as BottomAlignedConstraints.
 */
package app.onboarding4

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal data class EndAlignedConstraints(
    private val horizontalAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            bottom.linkTo(parent.bottom)
            start.linkTo(horizontalAnchor.start)
            end.linkTo(horizontalAnchor.end)
        }
    }
}
