/*
 * Constraint block pinning a child to the parent's bottom, centered between its start and end, at
 * its own size.
 */
package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope

internal object EndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintSet: ConstrainScope) {
        with(constraintSet) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
