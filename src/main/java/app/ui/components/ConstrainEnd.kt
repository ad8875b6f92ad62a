package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the end to the parent's end and the top and bottom to the parent's.
 */
object ConstrainEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Linking both top and bottom centres the element vertically in the parent.
        scope.end.linkTo(parent.end)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
    }
}
