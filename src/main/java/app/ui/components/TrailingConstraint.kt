/*
 * Pins an element 16 dp from the parent's end and centres it vertically in the parent.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

object TrailingConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Only the end is linked horizontally, so the start stays free.
        scope.end.linkTo(parent.end, 16.dp)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
