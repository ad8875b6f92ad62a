/*
 * Room queries over the routes and route_steps tables: routes by state, by state and zip, and by
 * id, plus the steps of one route found through routeId.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep

@Dao
interface RouteDao {
    /**
     * EXISTS returns true or false without loading any rows, so a caller can check a state before
     * fetching its list.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM routes WHERE stateAbbr = :stateAbbr LIMIT 1)")
    suspend fun hasRoutesInState(stateAbbr: String): Boolean

    @Query("SELECT * FROM routes WHERE stateAbbr = :stateAbbr")
    suspend fun getRoutesByState(stateAbbr: String): List<DrivingRoute>

    @Query("SELECT * FROM route_steps WHERE routeId = :routeId")
    suspend fun getRouteSteps(routeId: Long): List<RouteStep>

    /**
     * Returns null when no route has that id.
     */
    @Query("SELECT * FROM routes WHERE id = :id")
    suspend fun getRouteById(id: Long): DrivingRoute?

    @Query("SELECT * FROM routes WHERE stateAbbr = :stateAbbr AND zip = :zip")
    suspend fun getRoutesByStateAndZip(stateAbbr: String, zip: Int): List<DrivingRoute>
}
