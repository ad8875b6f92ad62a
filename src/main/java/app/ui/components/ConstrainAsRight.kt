package app.ui.components

class ConstrainAsRight(@JvmField val constraints: a3.h_2) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val scope = p1 as a3.g_2
        // Passes 32 and 4 where ConstrainAsLeft passes 0.0f and 6.
        a3.b0_2.a_2.a(
            scope.e,
            constraints.e,
            32,
            4
        )

        a3.g_2.a(scope, scope.c)
    }
}
