/*
 * Draws a location list: a top bar with a back arrow above a lazy column holding one card per
 * group of routes. Each card shows the group's first route and the group's size, and a click hands
 * the whole group back to the caller, which picks the destination. IconLabelRow lays out every
 * icon beside a one-line label.
 */
@file:JvmName("DrivingRouteTestComponents") // called from Java by this name

package app.drivingroute.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drivingroute.model.DrivingRoute
import app.ui.components.TopBar
import app.ui.components.TextComposables
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

@Composable
fun RouteTestContent(route: DrivingRoute, routeCount: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is reused on the inner Column, Spacer, Row and both labels, so any
    // padding or size passed in applies at each of those levels too, not only on this Box.
    Box (modifier = modifier.fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .background(color = ColorPalette.paletteColor43, shape = RectangleShape)
        .border(BorderStroke(1.dp, ColorPalette.paletteColor25), RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)) {
        Column(modifier = modifier.padding(16.dp)) {
            TextComposables.TextWithColor(text = route.start.name, fontSize = 18.sp)
            Spacer(modifier = modifier.height(16.dp))
            Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Row weights share the free width in proportion, so 0.6 and 0.3 give the address
                // 0.6/0.9, two thirds, and the count one third.
                IconLabelRow(
                    modifier = modifier.weight(0.6f),
                    icon = R.drawable.ic_driving_route_test_location,
                    label = route.start.address,
                )
                IconLabelRow(
                    modifier = modifier.weight(0.3f).padding(horizontal = 4.dp),
                    icon = R.drawable.ic_driving_routes,
                    label = if (routeCount == 1) stringResource(R.string.driving_route_txt_one_route, routeCount)
                    else stringResource(R.string.driving_route_txt_many_routes, routeCount),
                )
            }
        }
    }
}

@Composable
fun LocationsListWithBar(locations: List<List<DrivingRoute>>, onItemClick: (List<DrivingRoute>) -> Unit, onBackNavigation: () -> Unit) {
    Column {
        TopBar(stringResource(R.string.driving_route_test_title), R.drawable.ic_arrow_back, onBackNavigation)

        // Bottom padding from the navigation bar insets lets the last card scroll clear of the
        // system bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // One card per location group: its first route and the number of routes in it
            items(locations) { routes ->
                RouteTestContent(route = routes.first(), routeCount = routes.size, onClick = { onItemClick(routes) })
            }
        }
    }
}

@Composable
fun IconLabelRow(modifier: Modifier, icon: Int, label: String) {
    // The icon is decorative and has no content description, and the label keeps to one line with
    // an ellipsis, so a long address is cut off rather than wrapped.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        TextComposables.TextWithLineHeight(
            text = label,
            modifier = Modifier.padding(start = 4.dp),
            color = ColorPalette.paletteColor37,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
