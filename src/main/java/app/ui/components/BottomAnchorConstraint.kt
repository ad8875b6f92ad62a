package app.ui.components

object BottomAnchorConstraint : (a3.g_2) -> Unit {
    override fun invoke(scope: a3.g_2) {
        val parentBottom = scope.c.b
        // Zero margin: the element sits directly on the anchor read from scope.c.
        a3.h0_2.a_2.a(scope.d, parentBottom, 0.0f, 6)
    }
}
