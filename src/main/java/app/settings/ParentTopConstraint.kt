/*
 * Pins only a child's top edge to the parent's top.
 */
package app.settings

import androidx.constraintlayout.compose.ConstrainScope

object ParentTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
    }
}
