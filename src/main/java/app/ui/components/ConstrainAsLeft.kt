package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsLeft(@JvmField val constraints: ConstrainedLayoutReference) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val scope = p1 as ConstrainScope
        // Links the top to the reference's bottom, then centres horizontally in the parent.
        scope.top.linkTo(
            constraints.bottom
        )

        scope.centerHorizontallyTo(scope.parent)
    }
}
