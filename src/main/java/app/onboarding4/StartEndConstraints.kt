/*
 * Places an element at the parent's start, ends it 16dp before startAnchor's start, and rests its
 * bottom on endAnchor's top, so the first parameter sets the element's end edge and the second its
 * bottom.
 */
package app.onboarding4

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal data class StartEndConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            start.linkTo(parent.start)
            end.linkTo(
                anchor = startAnchor.start,
                margin = 16.dp
            )
            bottom.linkTo(endAnchor.top)
        }
    }
}
