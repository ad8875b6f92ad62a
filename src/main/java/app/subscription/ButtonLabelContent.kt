/*
 * Supplies the label for a row-based button as an object Compose calls with the row's scope,
 * drawing the description text across the full row width at 13 sp.
 */
package app.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.components.TextComposables

class ButtonLabelContent(
    private val description: String
) : @Composable (RowScope) -> Unit {

    @Composable
    override operator fun invoke(p1: RowScope) {
        TextComposables.TextWithAlignment(
            text = description,
            modifier = with(p1) {
                // alignByBaseline exists only on RowScope, so the modifier is built inside a with
                // block over the scope passed in.
                Modifier.fillMaxWidth().alignByBaseline()
            },
            color = ColorPalette.paletteColor06,
            textSize = 13.sp
        )
    }
}
