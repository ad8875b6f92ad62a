/*
 * Stretches a composable vertically between the bottom of one reference and the top of another, as
 * FooterArrowContent does for its body column.
 */
package app.onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopBottomConstraint(
    private val instance: ConstrainedLayoutReference,
    private val bottomAnchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    // Invoke operator to link the constraints
    override fun invoke(scope: ConstrainScope) {

        scope.top.linkTo(instance.bottom)

        scope.bottom.linkTo(bottomAnchorRef.top)
        // fillToConstraints sizes the height to the gap between the two anchors.
        scope.height = Dimension.fillToConstraints
    }
}
