package app.ui.components

object TrailingConstraint : (a3.g_2) -> Unit {
    override fun invoke(scope: a3.g_2) {
        val parent = scope.c
        // Only this link carries a margin, 16; the other two use zero.
        a3.h0_2.a_2.a(scope.f, parent.d, 16f, 4)
        a3.b0_2.a_2.a(scope.e, parent.c, 0.0f, 6)
        a3.b0_2.a_2.a(scope.g, parent.e, 0.0f, 6)
    }
}
