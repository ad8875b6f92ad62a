package app.ui.components

class ChainConstraint(
    @JvmField val reference: a3.h_2,
) : (a3.g_2) -> Unit {
    override fun invoke(scope: a3.g_2) {
        // The first link targets reference and the other two the parent, all with zero margin.
        a3.h0_2.a_2.a(scope.d, reference.d, 0.0f, 6)
        val parent = scope.c
        a3.b0_2.a_2.a(scope.e, parent.c, 0.0f, 6)
        a3.b0_2.a_2.a(scope.g, parent.e, 0.0f, 6)
    }
}
