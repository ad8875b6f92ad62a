/*
 * Draws a full-width box with a translucent bar behind the caller's content. The bar's width is
 * the elevation fraction of the available width, so the bar reads like a progress fill under the
 * content.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.ColorPalette

@Composable
fun CardContent(
    elevation: Float,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background bar filling the given fraction of the width
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(elevation)
                .background(ColorPalette.paletteColor41.copy(alpha = 0.22f), RectangleShape)
        )
        // Drawn after the bar so the content sits on top of it.
        content()
    }
}
