/*
 * Pins whatever it is applied to against its parent's top, start and bottom edges.
 */
package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAnchors: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
