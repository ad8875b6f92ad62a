package app.routes.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.drivingroute.model.DrivingRoute
import app.drivingroute.model.RouteStep
import dao.RouteDao

/**
 * The DAO is injected, and the class keeps no cache or other state, so every call reaches the DAO.
 */
class RouteRepositoryImpl(private val routeDao: RouteDao) : RouteRepository {
    /**
     * Each method moves its DAO call onto the IO dispatcher with withContext. Callers on the main
     * thread therefore suspend instead of blocking, and each result comes back unchanged.
     */
    override suspend fun getRouteById(routeId: Long): DrivingRoute? = withContext(Dispatchers.IO) {
        routeDao.getRouteById(routeId)
    }

    override suspend fun hasRoutesForState(stateAbbr: String): Boolean = withContext(Dispatchers.IO) {
        routeDao.hasRoutesInState(stateAbbr)
    }

    override suspend fun getRouteSteps(routeId: Long): List<RouteStep> = withContext(Dispatchers.IO) {
        routeDao.getRouteSteps(routeId)
    }

    /**
     * State and zip go to the DAO in the same order. Neither value is checked or normalized here.
     */
    override suspend fun getRoutesByStateAbbrAndZip(stateAbbr: String, zip: Int): List<DrivingRoute> = withContext(Dispatchers.IO) {
        routeDao.getRoutesByStateAndZip(stateAbbr, zip)
    }

    override suspend fun getRoutesByStateAbbr(stateAbbr: String): List<DrivingRoute> = withContext(Dispatchers.IO) {
        routeDao.getRoutesByState(stateAbbr)
    }
}
