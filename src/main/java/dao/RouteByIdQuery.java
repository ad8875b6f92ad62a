/*
 * Runs the bound statement from RouteDao_Impl.getRouteById against the DAO's database and maps the
 * first row into a DrivingRoute. The start_ columns are folded into a RouteStart with its
 * Coordinate. The result is null when no row matches. The cursor is closed and the statement
 * released in finally, so each instance serves a single call.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.drivingroute.model.Coordinate;
import app.drivingroute.model.DrivingRoute;
import app.drivingroute.model.RouteStart;

import java.util.concurrent.Callable;

public final class RouteByIdQuery implements Callable {
  public final RouteDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public RouteByIdQuery(RouteDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @Nullable
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false, null);
    DrivingRoute route;
    try {
      // Indexes are looked up by name once, before any row is read; getColumnIndexOrThrow throws
      // when a column is missing, and the finally block still closes the cursor and releases the
      // statement.
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int stateAbbrColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stateAbbr");
      int zipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zip");
      int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
      int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDistanceKm");
      int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDurationMin");
      int startNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_name");
      int startAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_address");
      int startLatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_start_loc_lat");
      int startLngColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_start_loc_lng");
      // moveToFirst is false on an empty result, which gives null. Only the first row is read even
      // if several match.
      if (cursor.moveToFirst()) {
        long id = cursor.getLong(idColumn);
        String name = cursor.getString(nameColumn);
        String stateAbbr = cursor.getString(stateAbbrColumn);
        int zip = cursor.getInt(zipColumn);
        String imageName = cursor.getString(imageNameColumn);
        double distanceKm = cursor.getDouble(distanceColumn);
        int durationMin = cursor.getInt(durationColumn);
        String startName = cursor.getString(startNameColumn);
        String startAddress = cursor.getString(startAddressColumn);
        double startLat = cursor.getDouble(startLatColumn);
        double startLng = cursor.getDouble(startLngColumn);
        // Latitude and longitude come from the start_start_loc_ columns and become the Coordinate
        // nested inside RouteStart.
        Coordinate coordinate = new Coordinate(startLat, startLng);
        RouteStart start = new RouteStart(startName, startAddress, coordinate);
        route = new DrivingRoute(id, name, stateAbbr, zip, imageName, distanceKm, durationMin, start);
      } else {
        route = null;
      }
    } finally {
      // The cursor is closed before the statement is released back to Room, whether mapping
      // succeeded or threw.
      cursor.close();
      query.release();
    }
    return route;
  }
}
