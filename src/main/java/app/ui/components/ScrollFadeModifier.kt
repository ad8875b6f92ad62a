/*
 * Builds a modifier that draws the content into an offscreen layer and then masks it with
 * gradients at each edge that can still scroll.
 */
package app.ui.components

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

// Masks the content so that its top and bottom edges fade out while more can be scrolled in that direction.
fun withScrollEdgeFade(scrollableState: ScrollableState): Modifier =
    Modifier
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            // Content must be drawn first, because DstIn keeps already-drawn pixels only where the
            // mask is opaque. Offscreen compositing stops the mask from also erasing whatever lies
            // behind the layer.
            drawContent()

            val topFadePx = 18.dp.toPx()
            // Example: at density 2, 18dp is 36px, so content is hidden at y 0 and fully shown
            // from y 36 down, since the gradient stays black below its end.
            if (scrollableState.canScrollBackward && topFadePx >= 1f) {
                drawRect(
                    brush =
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                            startY = 0f,
                            endY = topFadePx,
                        ),
                    topLeft = Offset.Zero,
                    size = size,
                    blendMode = BlendMode.DstIn,
                )
            }

            val bottomFadePx = 70.dp.toPx()
            if (scrollableState.canScrollForward && bottomFadePx >= 1f) {
                // With a height of 1000px and a 140px fade, the mask runs from opaque at y 860 to
                // transparent at the bottom edge.
                drawRect(
                    brush =
                        Brush.verticalGradient(
                            colors = listOf(Color.Black, Color.Transparent),
                            startY = size.height - bottomFadePx,
                            endY = size.height,
                        ),
                    topLeft = Offset.Zero,
                    size = size,
                    blendMode = BlendMode.DstIn,
                )
            }
        }
