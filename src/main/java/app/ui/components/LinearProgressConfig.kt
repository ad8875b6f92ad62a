package app.ui.components

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult

class LinearProgressConfig(
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    // Both variants do nothing beyond checking the argument's type
    override fun invoke(p1: Any?) {
        // Any kind other than 0 expects a DrawScope; a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                p1 as TextLayoutResult
            }
            else -> {
                p1 as DrawScope
            }
        }
    }
}
