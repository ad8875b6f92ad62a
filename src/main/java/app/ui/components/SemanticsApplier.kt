package app.ui.components

class SemanticsApplier(
    @JvmField val layoutState: a3.d0_2,
) : kotlin.jvm.internal.Lambda<Unit>(1), (h2.a0_2) -> Unit {
    override fun invoke(receiver: h2.a0_2) {
        // Each invocation applies the same layoutState held by this instance.
        a3.g0_2.a(receiver, layoutState)
    }
}
