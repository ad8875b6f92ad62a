package app.ui.components

class ConstrainAsLeft(@JvmField val constraints: a3.h_2) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val scope = p1 as a3.g_2
        // Links scope.e to constraints.e with 0.0f, then applies scope.c.
        a3.b0_2.a_2.a(
            scope.e,
            constraints.e,
            0.0f,
            6
        )

        a3.g_2.a(scope, scope.c)
    }
}
