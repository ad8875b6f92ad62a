/*
 * Pins a layout child to the parent's top, bottom and start edges, centering it vertically.
 */
package app.settings

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
