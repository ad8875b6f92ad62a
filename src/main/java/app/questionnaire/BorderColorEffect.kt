/*
 * Producer for produceState that publishes a (background, border) color pair, taking the
 * highlighted theme colors when the flag is set and the default ones otherwise.
 */
package app.questionnaire

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import app.ui.theme.DefaultBackgroundColor
import app.ui.theme.DefaultBorderColor
import app.ui.theme.HighlightedBackgroundColor
import app.ui.theme.HighlightedBorderColor

class BorderColorEffect(private val highlighted: Boolean) : suspend (ProduceStateScope<Pair<Color, Color>>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<Pair<Color, Color>>) {
        val colorsPairState = if (highlighted) {
                Pair(HighlightedBackgroundColor, HighlightedBorderColor)
            } else {
                Pair(DefaultBackgroundColor, DefaultBorderColor)
            }

        // The value is set once and the producer returns. A different flag needs a new run with a
        // new instance.
        state.value = colorsPairState
    }
}
