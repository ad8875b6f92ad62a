package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(
    private val semanticsInfo: a3.d0_2,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    // Every kind applies the same semantics
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Same receiver and semanticsInfo on every call.
        a3.g0_2.a(semantics, semanticsInfo)
    }
}
