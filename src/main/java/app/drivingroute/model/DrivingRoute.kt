/*
 * Plain data holders for a route, its starting place and a coordinate, compared by value as data
 * classes. groupNumber is derived from zip on every read.
 */
package app.drivingroute.model

/**
 * A practice route as stored in `routes`; [start] is read from the `start_` columns.
 */
data class DrivingRoute(
    val id: Long,
    val name: String,
    val stateAbbr: String,
    val zip: Int,
    val imageName: String,
    val estimatedDistanceKm: Double,
    val estimatedDurationMin: Int,
    val start: RouteStart,
) {
    /** Routes that start from the same place share a zip, and the screens group them by it. */
    val groupNumber: Int get() = zip
}

/** Where a route starts; [startLocation] is read from the `start_start_loc_` columns. */
data class RouteStart(
    val name: String,
    val address: String,
    val startLocation: Coordinate,
)

/**
 * A latitude and longitude pair, used both by route starts and by route steps.
 */
data class Coordinate(
    val latitude: Double,
    val longitude: Double,
)
