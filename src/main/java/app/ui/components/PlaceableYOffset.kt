/*
 * Places the held placeable at x 0, moved up by yOffset pixels. For example, a yOffset of 12 gives
 * y -12.
 */
package app.ui.components

import androidx.compose.ui.layout.Placeable

class PlaceableYOffset(
    private val placeable: Placeable,
    private val yOffset: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, -yOffset)
        }
    }
}
