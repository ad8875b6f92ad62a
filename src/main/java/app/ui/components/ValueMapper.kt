package app.ui.components

import androidx.compose.ui.text.TextLayoutResult

// Kind 0 ignores a text layout result; any other kind keeps the text before the first comma.
class ValueMapper(private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if the value is not a TextLayoutResult.
                value as TextLayoutResult
                Unit
            }
            else -> {
                val text = value as String
                // "a,b" gives "a". Text without a comma is returned whole.
                text.split(",").firstOrNull() ?: text
            }
        }
    }
}
