/*
 * Constrains a Compose ConstraintLayout element to fill the height between the bottom of
 * targetAnchor, with an 8 dp gap, and the bottom of the parent.
 */
package app.subscription

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAnchorsLambda(
    val targetAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.top.linkTo(targetAnchor.bottom, margin = 8.dp)
        // fillToConstraints makes the height the space left between the two vertical links.
        constrain.height = Dimension.fillToConstraints
    }
}
