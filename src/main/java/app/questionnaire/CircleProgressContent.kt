package app.questionnaire

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.components.TextComposables
import app.ui.theme.EmptyProgressTextColor
import app.ui.theme.ProgressTextColor
import com.lorvavia.app.R

class CircleProgressContent(private val showPercent: Boolean, private val progress: State<Int>) : (Any, Composer, Int) -> Unit {
    override fun invoke(BoxScope: Any, nKey: Composer, nk: Int) {
        // Skips only when the change flags report nothing changed and the composer permits
        // skipping.
        if (nk and 0x11 == 0x10 && nKey.skipping) {
            nKey.skipToGroupEnd()
        } else
        if (showPercent) {
            // Each branch has its own group key, so flipping showPercent swaps groups instead of
            // mixing their slots.
            nKey.startReplaceableGroup(605196434)
            // Example: progress 42 shows "42%". A value of 0 shows "0%" in the empty-progress
            // color.
            TextComposables.RenderText(
                    progress.value.toString() + "%",
                    null,
                    if (progress.value == 0) EmptyProgressTextColor else ProgressTextColor,
                    bg.i_2.q(10),
                    null,
                    null,
                    null,
                    0x0L,
                    null,
                    0,
                    0x0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    nKey,
                    0xC00,
                    0x180000,
                    0xFFF2
            )
            nKey.endReplaceableGroup()
        } else {
            // When percent is hidden, a lock icon stands in for the number.
            nKey.startReplaceableGroup(605450107)
            n0.k0_2.b(
            f2.b_2.a(R.drawable.ic_lock, nKey, 0),
            "lock",
            null,
            0x0L,
            nKey,
            48,
            0xC
    )
            nKey.endReplaceableGroup()
        }
    }
}
