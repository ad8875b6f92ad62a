/*
 * Attaches a composable's top to the parent's top; OptionsListContent uses it for its header
 * column.
 */
package app.onboarding

import androidx.constraintlayout.compose.ConstrainScope

object OptionTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val parentRef = constrainAs.parent
        constrainAs.top.linkTo(parentRef.top)
    }
}
