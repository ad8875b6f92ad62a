package app.onboarding2

import app.compose.layout.d0_2
import app.compose.layout.g0_2
import h2.a0_2

internal class SemanticsLambda(
    private val semanticsState: d0_2,
    private val mode: Int,
) : Function1<a0_2, Unit> {
    override fun invoke(toggle: a0_2) {
        // Both branches make the same call with the same arguments, so mode does not change what
        // invoke does.
        when (mode) {
            0 -> {
                g0_2.a(toggle, semanticsState)
            }
            else -> {
                g0_2.a(toggle, semanticsState)
            }
        }
    }
}
