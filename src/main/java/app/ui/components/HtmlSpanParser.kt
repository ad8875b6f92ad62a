/*
 * Splits one segment into styled pieces. A span may start with a hex color token that replaces the
 * color. Asterisk runs go to dispatchByParity with the opening star count, and other text goes to
 * messageSender, all sharing the given color, builder, callback and decoration.
 */
package app.ui.components

import android.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Color as ComposeColor

class HtmlSpanParser(private val spanColor: Long, private val builder: AnnotatedString.Builder, private val onSegment: (String) -> Unit, private val decoration: TextDecoration, private val highlighted: Boolean) : Function2<String, Boolean, Unit> {
    override fun invoke(str: String, hasSpan: Boolean) {

        var color = spanColor
        var text = str

        // For "FF0000 red text" the color comes from #FF0000 and the text becomes "red text". With
        // no space, the text becomes empty. An invalid token makes parseColor throw
        // IllegalArgumentException.
        if (hasSpan) {
            val parts = str.split(" ", limit = 2)
            val hex = parts.getOrNull(0)
            if (hex != null) {
                val argb = Color.parseColor("#$hex")
                val composeColor = ComposeColor(argb)
                color = composeColor.value.toLong()
            }
            text = if (1 < parts.size) parts[1] else ""
        }

        val messageSender = MessageSender(color, builder, onSegment, decoration, highlighted)

        val styledMessageSender = StyledMessageSender(color, builder, onSegment, decoration, highlighted)

        val styledSendAction = StyledSendAction(color, builder, onSegment, decoration, highlighted)

        val iter = text.map { it.toString() }.iterator()

        // Empty text throws here, including a span that holds only a color token.
        if (!iter.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")

        var accumulator = ""
        var plainText = ""
        var stars = ""

        // The outer loop makes a single pass. continue@outer only clears inStars and keeps
        // accumulator and stars, so closing stars are dropped and a closed run waits for the next
        // non-star character or the end of input.
        outer@ while (true) {
            var inStars = false
            while (iter.hasNext()) {
                val nextItem = iter.next()
                if (nextItem == "*") {
                    // A star after starred text closes the run; the closing stars are dropped
                    if (accumulator.isNotEmpty()) {
                        continue@outer
                    }
                    stars += nextItem
                    accumulator = ""
                    inStars = true
                    continue
                }
                if (inStars) {
                    accumulator += nextItem
                    continue
                }
                // Pending plain text is flushed first so pieces reach the builder in source order.
                // For "a**b**c", "a" is sent, then "b" with count 2, then "c" at the end.
                if (stars.isNotEmpty()) {
                    if (plainText.isNotEmpty()) {
                        messageSender(plainText, false)
                        plainText = ""
                    }

                    dispatchByParity(accumulator, stars.length, messageSender, styledMessageSender, styledSendAction)

                    stars = ""
                }
                plainText += nextItem
                accumulator = ""
            }

            if (plainText.isNotEmpty()) {
                messageSender(plainText, false)
            }

            if (!inStars) {
                if (accumulator.isNotEmpty()) {
                    dispatchByParity(accumulator, stars.length, messageSender, styledMessageSender, styledSendAction)
                }
            } else if ((stars + accumulator).isNotEmpty()) {
                messageSender(stars + accumulator, false)
            }

            return
        }
    }
}
