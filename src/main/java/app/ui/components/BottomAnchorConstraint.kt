package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

object BottomAnchorConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parentBottom = scope.parent.bottom
        // Zero margin: the element sits directly on the anchor read from scope.parent.
        scope.bottom.linkTo(parentBottom)
    }
}
