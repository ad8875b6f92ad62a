/*
 * Reports the provider's value as accessibility progress on a 0 to 1 range, reading it fresh each
 * time the semantics block is applied.
 */
package app.ui.components

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class ProgressSemanticsLambda(private val progress: () -> Float) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val rangeInfo = ProgressBarRangeInfo(current = progress(), range = 0f..1f)
        receiver.progressBarRangeInfo = rangeInfo
    }
}
