/*
 * Pins a widget to its container's edges one axis at a time, but only where the widget's own
 * behaviour on that axis is MATCH_PARENT and the container's is not WRAP_CONTENT. For each pinned
 * axis it assigns solver variables to the two edge anchors through system.k and passes them with
 * fixed positions to system.d. It then marks the axis resolution as 2 and writes the margin and
 * size straight onto the widget. The vertical pass also pins the baseline when the widget has a
 * positive baseline distance.
 */
package app.layout.solver;

public final class MatchParentSolver {

    public static final boolean[] flags = new boolean[3];

    // Pins a MATCH_PARENT widget to the container edges when the container itself is not WRAP_CONTENT.
    public static void applyMatchParentConstraints(LayoutParams layout, b3.d_2 system, Widget widget) {
        // Both resolutions start at -1, so an axis that either check below skips reports -1 rather
        // than an earlier value.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        Widget.DimensionBehaviour[] behaviours = layout.dimensionBehaviours;
        Widget.DimensionBehaviour containerHorizontal = behaviours[0];
        Widget.DimensionBehaviour wrapContent = Widget.DimensionBehaviour.WRAP_CONTENT;
        Widget.DimensionBehaviour[] dimensionBehaviours = widget.dimensionBehaviours;
        if (containerHorizontal != wrapContent) {
            if (dimensionBehaviours[0] == Widget.DimensionBehaviour.MATCH_PARENT) {
                ConstraintAnchor anchor = widget.left;
                int startPos = anchor.margin;
                int w = layout.width;
                // The far edge sits the right margin in from the container width: width 400 with
                // margins 8 and 16 gives positions 8 and 384 and a width of 376.
                int endPos = w - widget.right.margin;
                // Each anchor's solverVariable is assigned before system.d reads it back through
                // widget.left and widget.right.
                anchor.solverVariable = system.k(anchor);
                ConstraintAnchor anchor2 = widget.right;
                anchor2.solverVariable = system.k(anchor2);
                system.d(widget.left.solverVariable, startPos);
                system.d(widget.right.solverVariable, endPos);
                widget.horizontalResolution = 2;
                widget.leftMargin = startPos;
                int w2 = endPos - startPos;
                widget.width = w2;
                int minW = widget.minWidth;
                // Only the stored width is raised to minWidth; the positions already passed to
                // system.d stay as computed.
                if (w2 < minW) {
                    widget.width = minW;
                }
            }
        }
        if (layout.dimensionBehaviours[1] != wrapContent) {
            if (dimensionBehaviours[1] == Widget.DimensionBehaviour.MATCH_PARENT) {
                ConstraintAnchor anchor3 = widget.top;
                int topPos = anchor3.margin;
                int h = layout.height;
                int bottomPos = h - widget.bottom.margin;
                anchor3.solverVariable = system.k(anchor3);
                ConstraintAnchor anchor4 = widget.bottom;
                anchor4.solverVariable = system.k(anchor4);
                system.d(widget.top.solverVariable, topPos);
                system.d(widget.bottom.solverVariable, bottomPos);
                // The baseline is placed from the top edge: top margin 10 and distance 20 put it
                // at 30; a distance of 0 or less leaves it unpinned.
                if (widget.baselineDistance > 0) {
                    ConstraintAnchor baselineAnchor = widget.baseline;
                    baselineAnchor.solverVariable = system.k(baselineAnchor);
                    system.d(widget.baseline.solverVariable, topPos + widget.baselineDistance);
                }
                widget.verticalResolution = 2;
                widget.topMargin = topPos;
                int h2 = bottomPos - topPos;
                widget.height = h2;
                int minH = widget.minHeight;
                if (h2 < minH) {
                    widget.height = minH;
                }
            }
        }
    }
}
