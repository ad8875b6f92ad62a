package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the start to the parent's start and the top and bottom to the parent's.
 */
object ConstrainEdgesStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Linking both top and bottom centres the element vertically in the parent.
        scope.start.linkTo(parent.start)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
