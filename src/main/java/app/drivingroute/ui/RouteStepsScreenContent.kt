/*
 * Shows a route's details: a fixed top bar, a scrollable area that takes the remaining height, and
 * a start button pinned at the bottom. The scrollable area holds a single item. That item is the
 * route header with its steps, or the steps alone while the route is still null. Each step line
 * prints the stored step number followed by its instruction.
 */
package app.drivingroute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep
import app.ui.components.ButtonWithIcon
import app.ui.components.TextComposables
import app.ui.components.TopBar
import app.ui.theme.ColorPalette
import com.lorvavia.app.R

/**
 * A route's steps under a top bar titled [nameRoute], with the route's start above them once [route] has
 * loaded, and the button that starts the route ([onSelect]).
 */
@Composable
fun RouteStepsScreenContent(
    nameRoute: String,
    route: DrivingRoute?,
    steps: List<RouteStep>,
    onSelect: () -> Unit,
    onBackNavigation: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TopBar(nameRoute, R.drawable.ic_arrow_back, onBackNavigation)
        // weight(1f) lets the list take all the space left after the bar and the button, which
        // keeps the button on screen.
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
            // Everything sits in one lazy item, so all the steps are laid out together instead of
            // lazily one by one.
            if (route != null) item { RouteStepsWithHeaderItem(route, steps).Content() }
            else item { StepListItem(steps).Content() }
        }
        ButtonWithIcon(
            Modifier.fillMaxWidth().padding(16.dp),
            onSelect,
            stringResource(R.string.driving_route_test_btn_start_driving),
            enabled = true,
        )
    }
}

/** Where the route starts: a caption, the place's [name] and its [description]. */
@Composable
fun RouteNameHeaderReadOnly(name: String, description: String) {
    Column {
        TextComposables.TextWithLineHeight(
            text = stringResource(R.string.driving_route_test_txt_starting_location),
            color = ColorPalette.paletteColor37,
            fontSize = 14.sp,
        )
        TextComposables.TextWithColor(text = name, fontSize = 18.sp)
        TextComposables.TextWithLineHeight(text = description, color = ColorPalette.paletteColor37, fontSize = 14.sp)
    }
}

/** The route's start, then its instructions. */
@Composable
fun StepsListWithHeader(route: DrivingRoute, steps: List<RouteStep>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        RouteNameItem(route).Content()
        TextComposables.TextWithColor(text = stringResource(R.string.driving_route_test_txt_route_instractions), fontSize = 18.sp)
        StepsList(steps)
    }
}

/** One line per step in the given order: its number and instruction. */
@Composable
fun StepsList(steps: List<RouteStep>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // No sorting happens here, so the list's order is the display order even when the step
        // numbers disagree with it.
        for (step in steps) {
            // For example, step 3 with the instruction Turn left reads "3. Turn left".
            TextComposables.TextWithLineHeight(text = "${step.step}. ${step.instruction}")
        }
    }
}
