package app.ui.components

class PaddedLayoutMeasure : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        scope: Any?,
        measurableArg: Any?,
        constraintsArg: Any?,
    ): Any? {
        val layoutScope = scope as z1.l0_2
        val measurable = measurableArg as z1.h0_2
        val constraints = constraintsArg as u2.a_2

        val padding = layoutScope.i0(Spacing)
        val constraintsValue = constraints.a
        // With padding 8 this is 16, so a placeable 100 tall is reported as 84.
        val doublePadding = padding * 2

        val placeable = measurable.Q(ag.b1_2.K(0, constraintsValue, doublePadding))

        // The reported height leaves out the padding on both sides
        val height = placeable.b - doublePadding
        val width = placeable.a_5

        // The placeable is offset by one padding.
        val placement = PlaceableYOffset(placeable, padding)

        return layoutScope.a0(width, height, emptyMap(), placement)
    }
}
