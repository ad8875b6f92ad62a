/*
 * Suspending lookups of driving routes and their steps, keyed by route id, by state abbreviation,
 * or by state abbreviation plus numeric zip.
 */
package app.routes.data

import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep

interface RouteRepository {
    suspend fun getRouteById(routeId: Long): DrivingRoute?
    suspend fun hasRoutesForState(stateAbbr: String): Boolean
    suspend fun getRouteSteps(routeId: Long): List<RouteStep>
    suspend fun getRoutesByStateAbbrAndZip(stateAbbr: String, zip: Int): List<DrivingRoute>
    suspend fun getRoutesByStateAbbr(stateAbbr: String): List<DrivingRoute>
}
