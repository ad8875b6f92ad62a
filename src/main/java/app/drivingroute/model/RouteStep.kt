package app.drivingroute.model

/** One step of a route as stored in `route_steps`; [location] is read from the `coord_` columns. */
data class RouteStep(
    val id: Long,
    val routeId: Long,
    val step: Int,
    val instruction: String,
    val maneuver: String,
    val road: String,
    val speedLimitMph: Int,
    val location: Coordinate,
)
