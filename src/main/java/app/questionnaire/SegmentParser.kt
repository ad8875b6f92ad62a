package app.questionnaire

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.runtime.mutableStateOf

/**
 * With kind 0 the text goes straight to mutableStateOf; any other kind builds an ordered map of text
 * segments.
 */
class SegmentParser(private val text: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if( kind == 0 ) {
         return mutableStateOf(text)
        }

        // Splits "prefix[(name)(#color)]suffix" into segments; only the bracketed word carries a color
        val map = mutableMapOf<String, ComposeColor?>()

        // Needs a '[' before a ']'. If either is missing or the order is reversed, substring
        // throws.
        val indexOf = text.indexOf('[')
        val indexOf2 = text.indexOf(']')

        val colors = text.substring(indexOf, indexOf2)

        val regularText = text.substring(0, indexOf)
        if (regularText.isNotEmpty())
            map[regularText] = null

        val substring = text.substring(indexOf, indexOf2)
        if (substring.isNotEmpty()) {
            val start = substring.indexOf('(')
            val end = substring.indexOf(')')
            // The slice still begins with '[', so the word starts at 1. Example: "Pass
            // [test(#FF0000)] now" gives "Pass " to null, "test" to red, " now" to null.
            val word = substring.substring(1, start)
            val colorHex = substring.substring(start + 1, end)
            // parseColor throws IllegalArgumentException on an unrecognised color string.
            val color = ComposeColor(Color.parseColor(colorHex))
            map[word] = color
        }

        // Segments are map keys, so a suffix equal to the prefix overwrites that entry. The
        // insertion-ordered map keeps prefix, word, suffix.
        val end = text.substring(indexOf2 + 1)
        if (end.isNotEmpty())
            map[end] = null

        return map
    }
}
