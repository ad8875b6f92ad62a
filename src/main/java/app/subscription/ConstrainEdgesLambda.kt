/*
 * Pins an element to the parent's start, end and top, leaving its bottom and height unconstrained.
 */
package app.subscription

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEdgesLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
    }
}
