/*
 * Implements RouteDao's five suspending lookups over the routes and route_steps tables. Each
 * method pairs its SQL with a Callable class in this package that reads the cursor and builds the
 * model objects. Those callables reach the database through this class's database field, and each
 * closes its cursor and releases the statement it was given. The Object returned follows Kotlin's
 * continuation convention, so it is either the result or the suspension marker.
 */
package dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import app.drivingroute.model.DrivingRoute;
import app.drivingroute.model.RouteStep;

import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

/**
 * Each method builds a statement, binds its arguments and hands a Callable to CoroutinesRoom.execute
 * with the continuation. The method returns whatever execute returns.
 */
public final class RouteDao_Impl implements RouteDao {
  /**
   * Shared with every query callable, which reads it as dao.database when it runs.
   */
  public final ContentDrivingRouteTestDatabase_Impl database;

  public RouteDao_Impl(@NonNull ContentDrivingRouteTestDatabase_Impl database) {
    this.database = database;
  }

  @Override
  public final Object hasRoutesInState(String stateAbbr, Continuation<? super Boolean> continuation) {
    // The second argument equals the number of ? placeholders: 1 here, 2 in getRoutesByStateAndZip.
    // EXISTS with LIMIT 1 stops at the first match and yields a single 0 or 1 row.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM routes WHERE stateAbbr = ? LIMIT 1)", 1);
    // Parameters are 1-based, so index 1 fills the only placeholder.
    query.bindString(1, stateAbbr);
    CancellationSignal signal = new CancellationSignal();
    // The false tells CoroutinesRoom.execute that this read does not need a transaction; the same
    // holds for every method here.
    return CoroutinesRoom.execute(this.database, false, signal, new RouteExistsQuery(this, query), continuation);
  }

  @Override
  public final Object getRoutesByState(String stateAbbr, Continuation<? super List<DrivingRoute>> continuation) {
    // SELECT * must yield the column names RoutesByStateQuery looks up; if one is renamed,
    // getColumnIndexOrThrow fails when the query runs.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM routes WHERE stateAbbr = ?", 1);
    query.bindString(1, stateAbbr);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, signal, new RoutesByStateQuery(this, query), continuation);
  }

  @Override
  public final Object getRouteSteps(long routeId, Continuation<? super List<RouteStep>> continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM route_steps WHERE routeId = ?", 1);
    // A long is bound, matching the long routeId that RouteStepsQuery reads back.
    query.bindLong(1, routeId);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, signal, new RouteStepsQuery(this, query), continuation);
  }

  @Override
  public final Object getRouteById(long id, Continuation<? super DrivingRoute> continuation) {
    // RouteByIdQuery turns zero matching rows into null and reads only the first row otherwise.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM routes WHERE id = ?", 1);
    query.bindLong(1, id);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, signal, new RouteByIdQuery(this, query), continuation);
  }

  @Override
  public final Object getRoutesByStateAndZip(String stateAbbr, int zip, Continuation<? super List<DrivingRoute>> continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM routes WHERE stateAbbr = ? AND zip = ?", 2);
    query.bindString(1, stateAbbr);
    // The int zip is widened to long because bindLong is the integer binder; any int value fits.
    query.bindLong(2, (long) zip);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(this.database, false, signal, new RoutesByStateAndZipQuery(this, query), continuation);
  }
}
