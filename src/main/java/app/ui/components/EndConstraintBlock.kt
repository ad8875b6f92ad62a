/*
 * Pins an element 16dp from the parent's end and centres it vertically.
 */
package app.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val EndConstraintBlock: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, margin = 16.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
