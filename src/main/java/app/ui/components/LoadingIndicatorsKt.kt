@file:JvmName("LoadingIndicatorsKt")

package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.LoaderBackgroundColor
import app.ui.theme.LoaderIndicatorColor
import app.ui.theme.LoaderTrackColor
import kotlin.math.PI
import kotlin.math.abs

val LoaderSize = 240.dp
val StrokeWidth = 4.dp
val Spacing = 10.dp

/**
 * Circular progress indicator drawn over optional box content.
 *
 * @param modifier Layout customization for sizing and positioning
 * @param progress Current completion fraction (0.0 to 1.0)
 * @param strokeWidth Thickness of the progress ring
 * @param animate Enables smooth progress changes (default: true)
 * @param trackColor Color of the unfilled track
 * @param color Color of the filled progress
 * @param content Content displayed inside the box under the indicator
 */
@Composable
@UiComposable
fun CircleProgressIndicator(
    modifier: Modifier,
    progress: Float,
    strokeWidth: Dp = 12.dp,
    animate: Boolean = true,
    trackColor: Color = ProgressIndicatorDefaults.circularDeterminateTrackColor,
    color: Color = ProgressIndicatorDefaults.circularColor,
    content: @Composable BoxScope.() -> Unit
) {
    // Animated progress when enabled, otherwise the plain value
    val progressState: State<Float> = if (animate) {
        // The ring eases toward each new progress value instead of jumping to it.
        animateFloatAsState(
            targetValue = progress,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = ""
        )
    } else {
        // Keyed on progress so a new value replaces the state at once, with no animation.
        remember(progress) { mutableFloatStateOf(progress) }
    }

    // The 60dp height comes after the caller's modifier, so a size set there holds; without one
    // the box is 60dp tall.
    Box(modifier = modifier.then(Modifier.height(60.dp)), contentAlignment = Alignment.Center) {
        // Content is emitted first so the ring draws over it.
        content()
        CircularProgressIndicator(
            progress = { progressState.value },
            modifier = Modifier.fillMaxSize(),
            color = color,
            strokeWidth = strokeWidth,
            trackColor = trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = -strokeWidth
        )
    }
}

/**
 * Draws a horizontal progress segment between two fractions of the width,
 * followed by the painter placed at the segment's end.
 */
fun DrawScope.drawMaterialProgress(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
    painter: VectorPainter?
) {
    val width = size.width
    val height = size.height
    val yOffset = height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In RTL, fractions are measured from the right edge. For example, 0..0.3 of 240px covers
    // 0..72 in LTR and 168..240 in RTL.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    var end = Offset(0f, 0f)
    // The cap is honoured only when the area is not taller than wide; otherwise the else branch
    // draws the line with a butt cap.
    if (strokeCap != StrokeCap.Butt && !(height > width)) {
        // Keep the rounded caps inside the bounds
        val strokeCapOffset = strokeWidth / 2
        // Half the stroke is reserved at each edge so round caps are not clipped. A 4px stroke
        // keeps ends within 2..width-2.
        val coerceRange = strokeCapOffset..(width - strokeCapOffset)
        val adjustedBarStart = barStart.coerceIn(coerceRange)
        val adjustedBarEnd = barEnd.coerceIn(coerceRange)
        // A zero-length line with a round cap would still draw a dot, so empty segments are
        // skipped and end stays at 0.
        if (abs(endFraction - startFraction) > 0f) {
            end = Offset(if (isLtr) adjustedBarEnd else adjustedBarStart, yOffset)
            drawLine(color, Offset(if (isLtr) adjustedBarStart else adjustedBarEnd, yOffset), end, strokeWidth, strokeCap)
        }
    } else {
        end = Offset(if (isLtr) barEnd else barStart, yOffset)
        drawLine(color, Offset(if (isLtr) barStart else barEnd, yOffset), end, strokeWidth)
    }

    // The painter is drawn only if it fits left of the segment end. Its right edge sits on that
    // end and it is centred vertically.
    if (painter != null && end.x >= painter.intrinsicSize.width) {
        val left = end.x - painter.intrinsicSize.width
        val top = yOffset - painter.intrinsicSize.height / 2f
        translate(left, top) {
            with(painter) {
                draw(painter.intrinsicSize)
            }
        }
    }
}

/**
 * Draws an arc of the circular indicator inset by half the stroke width.
 */
fun DrawScope.drawCircularIndicator(
    startAngle: Float,
    sweep: Float,
    brush: Brush,
    stroke: Stroke
) {
    // Insetting by half the stroke keeps the stroke inside the canvas. Only width is used, so the
    // canvas is assumed square.
    val diameterOffset = stroke.width / 2
    val arcDimen = size.width - 2 * diameterOffset
    drawArc(
        brush = brush,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        alpha = 1f,
        style = stroke
    )
}

/**
 * Displays a progress bar with the start and end values as labels on either side.
 *
 * @param modifier Layout customization controls
 * @param progress Progress fraction shown by the bar
 * @param startValue Value shown before the bar
 * @param endValue Value shown after the bar
 */
@Composable
@UiComposable
fun ProgressIndicator(
    modifier: Modifier,
    progress: Float,
    startValue: Int,
    endValue: Int
) {
    ConstraintLayout(modifier = modifier) {
        val startRef = createRef()
        val barRef = createRef()
        val endRef = createRef()

        // The start label is pinned to the start edge and centred vertically.
        AppText.Text(
            text = startValue.toString(),
            modifier = Modifier.constrainAs(startRef, ConstrainEdgesStart),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // The bar fills the horizontal space between the two labels.
        AppProgressBar(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .constrainAs(barRef, ConstrainRowBetween(startRef, endRef)),
            progress = progress
        )
        AppText.Text(
            text = endValue.toString(),
            modifier = Modifier
                .constrainAs(endRef, ConstrainEnd)
                .width(IntrinsicSize.Max),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

// * ======================================
// * = Spinner Loader indicator
// * ======================================

// Enlarges the semantics bounds vertically without changing the measured size
val ContainerModifier: Modifier = Modifier
    .layout { measurable, constraints ->
        val paddingPx = Spacing.roundToPx()
        // The child gets 2×Spacing of extra height for the padding below. The reported height
        // drops it again, so the layout size stays unpadded.
        val placeable = measurable.measure(constraints.offset(vertical = paddingPx * 2))
        layout(placeable.width, placeable.height - paddingPx * 2) {
            // Shifting up by the padding re-centres the content on the reported bounds.
            placeable.place(0, -paddingPx)
        }
    }
    .semantics(mergeDescendants = true) {}
    .padding(vertical = Spacing)

/**
 * 48dp minus two 4dp strokes is 40dp.
 */
val IndicatorSize = 48.dp - StrokeWidth * 2

/**
 * A linear progress bar with spring-animated progress changes.
 */
@Composable
fun AppProgressBar(
    modifier: Modifier,
    progress: Float,
) {
    // A damping ratio of 1 keeps the bar from overshooting the target.
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 200f),
        label = ""
    ).value

    // A gap of -12dp starts the track 12dp before the progress end, leaving no visible space.
    LinearProgress(
        progress = { animatedProgress },
        modifier = modifier.height(12.dp),
        gapSize = (-12).dp,
        drawStopIndicator = {}
    )
}

/**
 * An [AppProgressBar] filling the given size, with [content] centred over it.
 */
@Composable
fun HorizontalWideProgressIndicator(
    modifier: Modifier,
    progress: Float,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AppProgressBar(modifier = Modifier.fillMaxSize(), progress = progress)
        content()
    }
}

/**
 * Shows a [CircleProgressIndicator] inside an elevated card.
 */
@Composable
fun ProgressCard(
    modifier: Modifier,
    progress: Float,
    content: @Composable BoxScope.() -> Unit
) {
    Card(
        modifier = modifier.background(LoaderBackgroundColor, RectangleShape),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // An empty modifier keeps the 60dp default height of CircleProgressIndicator.
        CircleProgressIndicator(modifier = Modifier, progress = progress, content = content)
    }
}

/**
 * Circular progress indicator drawn with a gradient brush over optional box content.
 *
 * @param modifier Layout customization modifier
 * @param progress Progress fraction
 * @param strokeWidth Thickness of the ring in dp
 * @param isAnimated Animates the progress from zero when first shown
 * @param trackBrush Brush of the unfilled track, null for the default track colour
 * @param content Content displayed inside the box under the indicator
 */
@Composable
fun AnimatedIndicator(
    modifier: Modifier,
    progress: Float,
    strokeWidth: Float,
    isAnimated: Boolean,
    trackBrush: Brush?,
    content: @Composable BoxScope.() -> Unit
) {
    val animatedProgress = if (isAnimated) {
        // Start from zero and animate towards the progress once composed
        var started by remember { mutableStateOf(false) }
        // This runs once after the first composition. Flipping started moves the target from 0 to
        // progress, so the ring animates up from empty.
        LaunchedEffect(true) {
            started = true
        }
        // Later progress changes animate from the current value, not from zero.
        animateFloatAsState(
            targetValue = if (started) progress else 0f,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "autoFloatAnimation"
        ).value
    } else {
        progress
    }

    // The gradient is rebuilt only when progress changes.
    val gradient = remember(progress) { ProgressGradient(progress) }

    Box(modifier = modifier.then(Modifier.height(60.dp)), contentAlignment = Alignment.Center) {
        content()
        ProgressLayout(
            progress = { animatedProgress },
            modifier = Modifier.fillMaxSize(),
            brush = gradient.brush,
            trackBrush = trackBrush ?: Brush.horizontalGradient(
                listOf(
                    ProgressIndicatorDefaults.circularDeterminateTrackColor,
                    ProgressIndicatorDefaults.circularDeterminateTrackColor
                )
            ),
            strokeWidth = strokeWidth.dp,
            gapSize = -strokeWidth.dp
        )
    }
}

// * ======================================
// * = Loader indicator
// * ======================================

/**
 * Displays a linear progress bar with a vector drawable at the progress end.
 *
 * @param modifier Layout customization modifier
 * @param progressFraction Progress fraction
 * @param checkMarkIcon Vector drawable drawn at the end of the progress
 */
@Composable
fun CrescentProgress(
    modifier: Modifier,
    progressFraction: Float,
    @DrawableRes checkMarkIcon: Int
) {
    val animatedProgress = animateFloatAsState(
        targetValue = progressFraction,
        animationSpec = spring(dampingRatio = 1f, stiffness = 200f),
        label = ""
    ).value

    // rememberVectorPainter reuses the painter while the same vector is passed.
    val painter = rememberVectorPainter(ImageVector.vectorResource(checkMarkIcon))

    LinearProgress(
        progress = { animatedProgress },
        modifier = modifier.height(10.dp),
        color = LoaderIndicatorColor,
        trackColor = LoaderTrackColor,
        strokeCap = StrokeCap.Round,
        gapSize = (-12).dp,
        painter = painter,
        drawStopIndicator = {}
    )
}

/**
 * Linear progress bar that can draw a painter at the progress end.
 *
 * @param progress Progress provider, coerced to 0..1
 * @param modifier Layout customization modifier
 * @param color Color of the filled progress
 * @param trackColor Color of the unfilled track
 * @param strokeCap Cap of the bar ends
 * @param gapSize Gap between the progress and the track
 * @param painter Optional painter drawn at the progress end
 * @param drawStopIndicator Extra drawing after the bar
 */
@Composable
@JvmName("LinearProgress") // called from Java by this name
fun LinearProgress(
    progress: () -> Float,
    modifier: Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
    gapSize: Dp,
    painter: VectorPainter? = null,
    drawStopIndicator: DrawScope.() -> Unit
) {
    // Out-of-range values are clamped, so drawing and semantics never see progress outside 0..1.
    val coercedProgress = { progress().coerceIn(0f, 1f) }

    Canvas(
        modifier
            .then(ContainerModifier)
            .semantics(mergeDescendants = true) {
                // Accessibility reads the same clamped value as the drawing.
                progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f)
            }
            .size(LoaderSize, StrokeWidth)
    ) {
        // The bar is as thick as the canvas is tall. A fixed height from the caller's modifier,
        // such as 12dp or 10dp, wins over the 4dp passed to size.
        val strokeWidth = size.height
        val currentProgress = coercedProgress()
        // The gap is converted to a width fraction. With progress 0.5, a -12dp gap and a 240dp
        // width, the track starts at 0.45.
        val trackStart = currentProgress + gapSize.toPx() / size.width
        // The track is skipped when a positive gap would push its start past the end.
        if (trackStart <= 1f) {
            drawMaterialProgress(trackStart, 1f, trackColor, strokeWidth, strokeCap, null)
        }
        // Progress is drawn after the track so it covers any overlap.
        drawMaterialProgress(0f, currentProgress, color, strokeWidth, strokeCap, painter)
        drawStopIndicator()
    }
}

/**
 * Circular progress indicator drawn with brushes for the progress and the track.
 *
 * @param progress Progress provider, coerced to 0..1
 * @param modifier Layout customization modifier
 * @param brush Brush of the filled progress
 * @param trackBrush Brush of the unfilled track
 * @param strokeWidth Thickness of the ring
 * @param strokeCap Cap of the arc ends
 * @param gapSize Gap between the progress and the track
 */
@Composable
@JvmName("ProgressLayout") // called from Java by this name
fun ProgressLayout(
    progress: () -> Float,
    modifier: Modifier,
    brush: Brush,
    trackBrush: Brush,
    strokeWidth: Dp,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
    gapSize: Dp
) {
    val coercedProgress = { progress().coerceIn(0f, 1f) }
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    }

    Canvas(
        modifier
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f)
            }
            .size(IndicatorSize)
    ) {
        // 270° is the top of the circle and angles run clockwise. A progress of 0.25 gives a 90°
        // sweep from the top to the right.
        val sweep = coercedProgress() * 360f
        // The gap is converted to degrees of circumference. A -4dp gap on a 40dp ring gives about
        // -11.5°.
        val gapSweep = gapSize.toPx() / (PI.toFloat() * size.width) * 360f
        // Track: the rest of the circle, kept apart from the progress by the gap
        drawCircularIndicator(270f + sweep + gapSweep, 360f - sweep - gapSweep * 2, trackBrush, stroke)
        // Drawn last so the progress arc covers the track's overlap at both ends.
        drawCircularIndicator(270f, sweep, brush, stroke)
    }
}
