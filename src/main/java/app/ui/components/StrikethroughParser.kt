/*
 * Handles one segment split on strike markers. A struck segment gets a LINE_THROUGH annotation,
 * the default color and a line-through decoration. The segment is then split on "#" and each part
 * is parsed by HtmlSpanParser.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration

class StrikethroughParser(private val builder: AnnotatedString.Builder, private val defaultColor: Long, private val onSegment: (String) -> Unit) : Function2<String, Boolean, Unit> {
    override fun invoke(segment: String, isStrike: Boolean) {
        val textBuilder = builder
        if (isStrike) {
            // The annotation keeps only word characters, so "Hello, world!" becomes "Helloworld".
            val annotationValue = segment.replace(Regex("\\W"), "")
            textBuilder.pushStringAnnotation("LINE_THROUGH", annotationValue)
        }

        val color = if (isStrike) defaultColor else Color.Unspecified.value.toLong()
        val decoration = if (isStrike) TextDecoration.LineThrough else TextDecoration.None
        splitOnDelimiters(segment, "#", "#", HtmlSpanParser(color, textBuilder, onSegment, decoration, isStrike))
    }
}
