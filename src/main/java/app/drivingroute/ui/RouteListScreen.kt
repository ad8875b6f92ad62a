/*
 * Draws the route list. RouteList puts a top bar over a lazy column whose items come from
 * LocationsListLambda, which receives the routes and both callbacks. RouteItem draws one card.
 * Each card's title is the localized test name plus the card's one-based position, so the number
 * follows list order, not the route id. The buttons only forward to the callbacks they are given,
 * and every card shows the same map drawable whatever the route.
 */
@file:JvmName("RouteListScreen") // called from Java by this name

package app.drivingroute.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drivingroute.model.DrivingRoute
import app.ui.components.ButtonWithIcon
import app.ui.components.TextButton
import app.ui.components.TextComposables
import app.ui.components.TopBar
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

/** The routes of one location under a top bar titled [stateName]; each card can show or start its route. */
@Composable
fun RouteList(
    routeEntityListGrouped: List<DrivingRoute>,
    stateName: String,
    onSelectRoutes: (DrivingRoute) -> Unit,
    onBringClickListener: (DrivingRoute) -> Unit,
    onBackClickListener: () -> Unit,
) {
    Column {
        TopBar(stateName, R.drawable.ic_arrow_back, onBackClickListener)
        // The navigation-bar insets become content padding, so the last card can scroll above the
        // bar; 12 dp separates the cards.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = LocationsListLambda(routeEntityListGrouped, onSelectRoutes, onBringClickListener),
        )
    }
}

/** Card of the route at [index]: its number and name, a map picture, and the buttons to view and to start it. */
@Composable
fun RouteItem(route: DrivingRoute, index: Int, onSelect: () -> Unit, onStart: () -> Unit, modifier: Modifier) {
    // Clipping comes before the background so the fill follows the 12 dp rounded corners. The
    // border is drawn with the same shape, and the padding then insets the content.
    Column(
        modifier = modifier.clip(RoundedCornerShape(12.dp))
            .background(ColorPalette.paletteColor43)
            .border(BorderStroke(1.dp, ColorPalette.paletteColor25), RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Index 0 gives the suffix 1, so the third card reads the test name followed by 3.
        TextComposables.TextWithLineHeight(
            text = "${stringResource(R.string.driving_route_test_name)} ${index + 1}",
            color = ColorPalette.paletteColor37,
            fontSize = 14.sp,
        )
        TextComposables.TextWithColor(text = route.name, fontSize = 18.sp)
        // The content description is null, so accessibility services treat the image as decorative
        // and skip it.
        Image(
            painter = painterResource(R.drawable.map_temp_image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillWidth,
        )
        // The view button uses outlined colours, while starting uses ButtonWithIcon, which is
        // always enabled.
        TextButton(Modifier.fillMaxWidth(), onSelect, stringResource(R.string.driving_route_test_btn_view_route), colors = ButtonDefaults.outlinedButtonColors())
        ButtonWithIcon(Modifier.fillMaxWidth(), onStart, stringResource(R.string.driving_route_test_btn_start_driving), enabled = true)
    }
}
