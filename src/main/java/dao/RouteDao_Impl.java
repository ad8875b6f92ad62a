package dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.r_2;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import app.routes.data.GetRouteByIdCoroutine;
import app.routes.data.GetRouteStepsCoroutine;
import app.routes.data.GetRoutesByStateAbbrAndZipCoroutine;
import app.routes.data.GetRoutesByStateAbbrCoroutine;
import app.routes.data.HasRoutesForStateCoroutine;

import util.ComposeUtils;

/**
 * Each method builds a statement, binds its arguments and hands a Callable to ComposeUtils.execute
 * with the continuation. The method returns whatever execute returns.
 */
public final class RouteDao_Impl implements RouteDao {
  public final ContentDrivingRouteTestDatabase_Impl database;

  public RouteDao_Impl(@NonNull ContentDrivingRouteTestDatabase_Impl database) {
    this.database = database;
  }

  @Override
  public final Object hasRoutesInState(String stateAbbr, HasRoutesForStateCoroutine continuation) {
    // The first argument equals the number of ? placeholders: 1 here, 2 in getRoutesByStateAndZip.
    // EXISTS with LIMIT 1 stops at the first match and yields a single 0 or 1 row.
    r_2 query = r_2.a(
          1, "SELECT EXISTS(SELECT 1 FROM routes WHERE stateAbbr = ? LIMIT 1)"
       );
    query.P(1, stateAbbr);
    // A fresh CancellationSignal per call lets each query be cancelled on its own.
    CancellationSignal signal = new CancellationSignal();
    return ComposeUtils.execute(this.database, false, signal, new RouteExistsQuery(this, query), continuation);
  }

  @Override
  public final Object getRoutesByState(String stateAbbr, GetRoutesByStateAbbrCoroutine continuation) {
    r_2 query = r_2.a(1, "SELECT * FROM routes WHERE stateAbbr = ?");
    query.P(1, stateAbbr);
    CancellationSignal signal = new CancellationSignal();
    return ComposeUtils.execute(this.database, false, signal, new RoutesByStateQuery(this, query), continuation);
  }

  @Override
  public final Object getRouteSteps(long routeId, GetRouteStepsCoroutine continuation) {
    r_2 query = r_2.a(1, "SELECT * FROM route_steps WHERE routeId = ?");
    query.T(1, routeId);
    CancellationSignal signal = new CancellationSignal();
    return ComposeUtils.execute(this.database, false, signal, new RouteStepsQuery(this, query), continuation);
  }

  @Override
  public final Object getRouteById(long id, GetRouteByIdCoroutine continuation) {
    r_2 query = r_2.a(1, "SELECT * FROM routes WHERE id = ?");
    query.T(1, id);
    CancellationSignal signal = new CancellationSignal();
    return ComposeUtils.execute(this.database, false, signal, new RouteByIdQuery(this, query), continuation);
  }

  @Override
  public final Object getRoutesByStateAndZip(String stateAbbr, int zip, GetRoutesByStateAbbrAndZipCoroutine continuation) {
    // Bind positions are 1 for stateAbbr and 2 for zip, in placeholder order.
    r_2 query = r_2.a(2, "SELECT * FROM routes WHERE stateAbbr = ? AND zip = ?");
    query.P(1, stateAbbr);
    // zip is widened to long to bind as an integer.
    query.T(2, (long) zip);
    CancellationSignal signal = new CancellationSignal();
    return ComposeUtils.execute(this.database, false, signal, new RoutesByStateAndZipQuery(this, query), continuation);
  }
}
