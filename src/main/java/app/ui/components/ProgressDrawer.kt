/*
 * Draws a remaining track, then a progress segment over it, then the supplied content on top. The
 * track begins a gap after the progress, with the gap derived from offset, and is skipped once its
 * start passes 1.
 */
package app.ui.components

/**
 * Draws the remaining track after a gap behind the current progress, then the progress segment,
 * then [drawContent].
 */
class ProgressDrawer(
    @JvmField val layoutDirection: Int,
    @JvmField val offset: Float,
    @JvmField val progressProvider: () -> Float,
    @JvmField val progressColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val stroke: p1.m_2,
    @JvmField val drawContent: (l1.d_2) -> Unit,
) : (l1.d_2) -> Unit {
    override fun invoke(scope: l1.d_2) {
        val sizePx = i1.f_2.b(scope.d())
        val rightOffset = if (androidx.compose.foundation.lazy.layout.i1_2.q(layoutDirection, 0) ||
            i1.f_2.b(scope.d()) > i1.f_2.d(scope.d())
        ) {
            offset
        } else {
            offset + scope.x(sizePx)
        }
        // The gap is divided so that it can be added to progress as a fraction.
        val angle = rightOffset / scope.x(i1.f_2.d(scope.d()))
        val progress = progressProvider()
        // The gap is capped at progress, so with progress 0.3 and angle 0.1 the track starts at
        // 0.4; with progress 0.6 and angle 0.5 it would start at 1.1.
        val filled = Math.min(progress, angle) + progress
        // When the track would start past 1 it is not drawn at all.
        if (filled <= 1f) {
            drawSegmentedArc(scope, filled, 1f, backgroundColor, sizePx, layoutDirection, null)
        }
        drawSegmentedArc(scope, 0f, progress, progressColor, sizePx, layoutDirection, stroke)
        drawContent(scope)
    }
}
