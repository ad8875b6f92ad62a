/*
 * Places an element against the parent's end, starts it 16dp after startAnchor's end, and rests
 * its bottom on bottomAnchor's top, so it sits to the right of one element and above another.
 */
package app.onboarding4

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal data class SplitLayoutConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            end.linkTo(parent.end)
            start.linkTo(
                anchor = startAnchor.end,
                margin = 16.dp
            )
            bottom.linkTo(bottomAnchor.top)
        }
    }
}
