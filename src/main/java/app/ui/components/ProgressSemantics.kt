package app.ui.components

class ProgressSemantics(
    @JvmField val progress: () -> Float,
) : (h2.a0_2) -> Unit {
    override fun invoke(receiver: h2.a0_2) {
        // The range is fixed at 0..1, and progress is read on every invocation.
        val rangeInfo = h2.h_2(progress(), 0f..1f)
        receiver.c(h2.t_2.c_4, rangeInfo)
    }
}
