/*
 * Supplies a constraint block that places a composable right after the given reference's end edge
 * and centers it vertically by linking both its top and bottom to the parent.
 */
package screen.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintsLink(
    private val iconRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.run {
            start.linkTo(iconRef.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
