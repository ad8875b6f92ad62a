package app.drivingroute.ui

import androidx.compose.runtime.Composable
import app.drivingroute.model.RouteStep

/** List item that shows the steps. */
class StepListItem(
    private val steps: List<RouteStep>,
) {
    @Composable
    fun Content() {
        // Unlike RouteStepsWithHeaderItem, this draws no route header.
        StepsList(steps)
    }
}
