/*
 * Measure block that measures the child with its height bounds raised by twice Spacing in pixels.
 * It reports the child's height minus that amount and passes placeable and padding to
 * PlaceableYOffset.
 */
package app.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class PaddedLayoutMeasure : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        scope: Any?,
        measurableArg: Any?,
        constraintsArg: Any?,
    ): Any? {
        val layoutScope = scope as MeasureScope
        val measurable = measurableArg as Measurable
        val constraints = constraintsArg as Constraints

        val padding = layoutScope.run { Spacing.roundToPx() }
        val constraintsValue = constraints
        val doublePadding = padding * 2

        // Example: with Spacing at 8 px, 16 is added to the height bounds, and a 100 px child is
        // reported as 84.
        val placeable = measurable.measure(constraintsValue.offset(0, doublePadding))

        // The reported height leaves out the padding on both sides
        val height = placeable.height - doublePadding
        val width = placeable.width

        val placement = PlaceableYOffset(placeable, padding)

        return layoutScope.layout(width, height, emptyMap(), placement)
    }
}
