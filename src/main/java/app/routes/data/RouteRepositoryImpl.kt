package app.routes.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dao.RouteDao

/**
 * Every method moves the DAO call onto Dispatchers.IO, so callers may invoke these from the main
 * thread without blocking it.
 */
class RouteRepositoryImpl(private val routeDao: RouteDao) : RouteRepository {
    override suspend fun getRouteById(routeId: Long): Route? = withContext(Dispatchers.IO) {
        routeDao.getRouteById(routeId)
    }

    override suspend fun hasRoutesForState(stateAbbr: String): Boolean = withContext(Dispatchers.IO) {
        routeDao.hasRoutesForState(stateAbbr)
    }

    override suspend fun getRouteSteps(routeId: Long): List<RouteStep> = withContext(Dispatchers.IO) {
        routeDao.getRouteSteps(routeId)
    }

    override suspend fun getRoutesByStateAbbrAndZip(stateAbbr: String, zip: Int): List<Route> = withContext(Dispatchers.IO) {
        routeDao.getRoutesByStateAbbrAndZip(stateAbbr, zip)
    }

    override suspend fun getRoutesByStateAbbr(stateAbbr: String): List<Route> = withContext(Dispatchers.IO) {
        routeDao.getRoutesByStateAbbr(stateAbbr)
    }
}
