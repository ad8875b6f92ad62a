/*
 * Shared constraint block that pins a composable to the parent's start edge and centers it
 * vertically by linking top and bottom.
 */
package screen.main

import androidx.constraintlayout.compose.ConstrainScope

internal object EdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.bottom.linkTo(it.parent.bottom)
        it.top.linkTo(it.parent.top)
    }
}
