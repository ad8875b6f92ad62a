/*
 * A semantics block for the subscription card layout that assigns the given constraint-layout
 * Measurer as the receiver's designInfoProvider. SubscriptionOptionCard creates it with mode 0
 * while building the card's layout modifier, passing the same Measurer that it gives to the
 * measure policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.onboarding2

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsLambda(
    private val semanticsState: Measurer,
    private val mode: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(toggle: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> {
                toggle.designInfoProvider = semanticsState
            }
            else -> {
                toggle.designInfoProvider = semanticsState
            }
        }
    }
}
