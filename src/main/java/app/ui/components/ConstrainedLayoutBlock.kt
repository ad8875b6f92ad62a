/*
 * Constrains an element 8 dp below its parent's top, with its start 16 dp before the parent's end.
 */
package app.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainedLayoutBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 8.dp)
        scope.start.linkTo(scope.parent.end, margin = (-16).dp)
    }
}
