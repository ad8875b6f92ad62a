package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the element between two references and fills the space between them.
 */
class ConstrainRowBetween(
    val start: ConstrainedLayoutReference,
    val end: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top) // to parent top
        scope.bottom.linkTo(parent.bottom) // to parent bottom
        // The start edge follows the end edge of the start reference.
        scope.start.linkTo(start.end) // horizontalTo start
        scope.end.linkTo(end.start) // horizontalTo end
        // The width stretches to the space between the start and end anchors, whatever the
        // element's own width.
        scope.width = Dimension.fillToConstraints
    }
}
