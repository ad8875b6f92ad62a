/*
 * Pins an element to the parent's start and centres it vertically.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

val CenterConstraintBlock: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
