/*
 * Places an element just after the end of reference and centres it vertically in the parent.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainConstraint(
    @JvmField val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.end)
        val parent = scope.parent
        // Linking both top and bottom with no margins centres it vertically.
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
