/*
 * Opens the bundled route database the same way the app's component does and checks
 * RouteRepositoryImpl's queries against its content. These cover which states have routes, the
 * routes of a state, the routes of a state and zip, a route by id, and a route's steps. The
 * database is copied from the asset on first open, so the test depends on that file's data, such
 * as Texas having routes and Florida having none.
 */
package app.routes.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase
import com.lorvavia.app.routes.module.RouteTestConfigModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteRepositoryImplTest {
    @Test
    fun routesOfAStateAndStepsOfARoute() = runBlocking {
        // Built as AppComponent builds it (providers 22-24).
        val db = Room.databaseBuilder(
            ApplicationProvider.getApplicationContext(),
            ContentDrivingRouteTestDatabase::class.java,
            "contentDrivingRouteTestDatabase.db"
        )
            .createFromAsset("databases/contentDrivingRouteTestDatabase.db")
            .openHelperFactory(RouteTestConfigModule().provideRouteTestConfig())
            .build()
        // The repository only wraps the DAO, so every assertion below reflects a query against the
        // asset's data.
        val repository = RouteRepositoryImpl(db.routeDao())

        assertTrue(repository.hasRoutesForState("TX"))
        assertFalse(repository.hasRoutesForState("FL"))

        val california = repository.getRoutesByStateAbbr("CA")
        assertTrue(california.isNotEmpty() && california.all { it.stateAbbr == "CA" })
        // California's routes fall into exactly two groups, and each group number equals a zip
        // that is queried below.
        assertEquals(setOf(95110, 90038), california.map { it.groupNumber }.toSet())
        val hollywood = repository.getRoutesByStateAbbrAndZip("CA", 90038)
        assertTrue(hollywood.isNotEmpty() && hollywood.all { it.zip == 90038 && it.start.address.isNotEmpty() })

        val route = repository.getRouteById(hollywood.first().id)!!
        assertEquals(hollywood.first(), route)
        // An id that no route has yields null rather than an exception.
        assertNull(repository.getRouteById(-1))

        val steps = repository.getRouteSteps(route.id)
        assertTrue(steps.size >= 6)
        assertTrue(steps.all { it.routeId == route.id })
        // Steps come back in order, numbered from 1 with no gaps: six steps, for example, must
        // read 1, 2, 3, 4, 5, 6.
        assertEquals((1..steps.size).toList(), steps.map { it.step })
        // Every step must carry nonzero coordinates in both latitude and longitude.
        assertTrue(steps.all { it.location.latitude != 0.0 && it.location.longitude != 0.0 })
        db.close()
    }
}
