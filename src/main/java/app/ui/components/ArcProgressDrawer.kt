/*
 * Draws a circular progress gauge covering 270 degrees from 135 degrees. The track is drawn with
 * startBrush and the filled arc with endBrush over it, and a gap converted from dp to degrees
 * separates them.
 */
package app.ui.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.min

class ArcProgressDrawer(private val progress: () -> Float, private val count: Int, private val arcLength: Float, private val gap: Float, private val startBrush: Brush, private val drawStyle: Stroke, private val endBrush: Brush) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val sweep = progress() * 270f
        val isSingle = count == 0
        val size = drawScope.size
        val widthDp = with(drawScope) { size.width.toDp() }
        // Converts dp to degrees on a circle of diameter widthDp: a width of 100dp with arcLength
        // 4 gives 4/314.16*360, about 4.58 degrees.
        val gapSweep = (if (isSingle || size.height > size.width) arcLength else arcLength + gap) / (widthDp.value * PI).toFloat() * 360f
        // min caps the gap at the arc's own sweep, so zero progress leaves the full 270-degree
        // track. Progress 0.5 starts the track at about 274.58 degrees with a sweep of about
        // 125.83.
        val trackStart = min(sweep, gapSweep) + (135f + sweep)
        val trackSweep = 270f - sweep - min(sweep, gapSweep) * 2

        drawScope.drawCircularIndicator(trackStart, trackSweep, startBrush, drawStyle)
        drawScope.drawCircularIndicator(135f, sweep, endBrush, drawStyle)
    }
}
