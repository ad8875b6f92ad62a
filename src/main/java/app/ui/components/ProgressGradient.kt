/*
 * Picks a one-color brush from progress. Values up to 0.22 give paletteColor27, values up to 0.66
 * give paletteColor39, and anything higher gives paletteColor38. For example, 0.5 gives
 * paletteColor39.
 */
package app.ui.components

import androidx.compose.ui.graphics.Brush
import app.ui.theme.ColorPalette.paletteColor27
import app.ui.theme.ColorPalette.paletteColor38
import app.ui.theme.ColorPalette.paletteColor39

class ProgressGradient(progress: Float) {

    val brush: Brush

    init {
        brush = when {
            progress <= 0.22f -> Brush.horizontalGradient(colors = listOf(paletteColor27, paletteColor27))
            progress <= 0.66f -> Brush.horizontalGradient(colors = listOf(paletteColor39, paletteColor39))
            else -> Brush.horizontalGradient(colors = listOf(paletteColor38, paletteColor38))
        }
    }
}
