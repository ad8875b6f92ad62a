/*
 * Reports the current progress to accessibility semantics as a value in the range 0 to 1.
 */
package app.ui.components

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class ProgressSemantics(
    @JvmField val progress: () -> Float,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // progress is read on each call, so the report follows the provider.
        val rangeInfo = ProgressBarRangeInfo(progress(), 0f..1f)
        receiver.progressBarRangeInfo = rangeInfo
    }
}
