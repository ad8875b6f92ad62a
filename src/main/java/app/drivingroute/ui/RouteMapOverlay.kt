/*
 * Draws a route on a Compose map from two state holders: a polyline through the points, and a
 * marker titled "End" at the last point when an icon is set. Nothing is drawn with fewer than two
 * points.
 */
package app.drivingroute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline

/** Draws the route polyline and end marker on the map. */
class RouteMapOverlay(
    private val polylinePoints: MutableState<List<LatLng>>,
    private val endPoint: MutableState<BitmapDescriptor?>
) {
    @Composable
    fun Content() {
        val polyline = polylinePoints.value
        // An empty or one-point list draws neither the line nor the end marker.
        if (polyline.size >= 2) {
            Polyline(
                points = polyline,
                color = Color(0xFF3D5AFE),
                width = 12f
            )
            // With no icon set, only the polyline is drawn.
            endPoint.value?.let { endIcon ->
                Marker(
                    state = MarkerState(position = polyline.last()),
                    icon = endIcon,
                    title = "End"
                )
            }
        }
    }
}
