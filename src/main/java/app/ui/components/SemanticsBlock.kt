/*
 * Attaches a Measurer as the design info provider on a semantics receiver. The suppressions allow
 * this file to use constraintlayout members that are not normally visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.Measurer

class SemanticsBlock(
    private val semanticsInfo: Measurer,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    // Every kind applies the same semantics
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = semanticsInfo
    }
}
