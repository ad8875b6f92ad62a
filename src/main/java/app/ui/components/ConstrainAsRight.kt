/*
 * Constraint block that casts its argument to ConstrainScope, sets the top below the reference's
 * bottom and centres horizontally in the parent.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ConstrainAsRight(@JvmField val constraints: ConstrainedLayoutReference) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any other argument type throws ClassCastException.
        val scope = p1 as ConstrainScope
        // Like ConstrainAsLeft, with a 32 dp margin.
        scope.top.linkTo(
            constraints.bottom,
            32.dp
        )

        scope.centerHorizontallyTo(scope.parent)
    }
}
