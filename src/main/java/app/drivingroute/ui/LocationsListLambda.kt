package app.drivingroute.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.drivingroute.model.DrivingRoute

/**
 * Item count and item content both come from the same list, so their indices line up.
 */
internal class LocationsListLambda(val locations: List<DrivingRoute>, val onItemClick: (DrivingRoute) -> Unit, val onSecondaryClick: (DrivingRoute) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(count = locations.size, itemContent = { index -> RouteItem(locations[index], index, { onItemClick(locations[index]) }, { onSecondaryClick(locations[index]) }, Modifier.fillMaxWidth()) })
    }
}
