package app.drivingroute.ui

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Item count, content type and item content all come from the same list, so their indices line up.
 */
internal class LocationsListLambda(val locations: List<Any>, val onItemClick: (Any) -> Unit, val onSecondaryClick: (Any) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(count = locations.size, contentType = RouteContentType(locations), itemContent = RouteItemContent(locations, onItemClick, onSecondaryClick))
    }
}
