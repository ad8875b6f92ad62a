/*
 * Runs the statement from RouteDao_Impl.getRouteSteps and maps every row into a RouteStep. The
 * coord_ columns become the step's Coordinate. The cursor is closed and the statement released in
 * finally, so each instance serves a single call.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.drivingroute.model.Coordinate;
import app.drivingroute.model.RouteStep;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RouteStepsQuery implements Callable {
  public final RouteDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public RouteStepsQuery(RouteDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false, null);
    ArrayList<RouteStep> list;
    try {
      // Indexes are resolved by name once before the loop; a missing column throws, and the
      // finally block still closes and releases.
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int routeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
      int stepColumn = CursorUtil.getColumnIndexOrThrow(cursor, "step");
      int instructionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instruction");
      int maneuverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maneuver");
      int roadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "road");
      int speedLimitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speedLimitMph");
      int latColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coord_lat");
      int lngColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coord_lng");
      // Presized from getCount. No match gives an empty list, never null.
      list = new ArrayList<>(cursor.getCount());
      // moveToNext starts before the first row, so every row is visited. Steps stay in cursor
      // order, and nothing here sorts them by step.
      while (cursor.moveToNext()) {
        long id = cursor.getLong(idColumn);
        long routeId = cursor.getLong(routeIdColumn);
        int step = cursor.getInt(stepColumn);
        String instruction = cursor.getString(instructionColumn);
        String maneuver = cursor.getString(maneuverColumn);
        String road = cursor.getString(roadColumn);
        // getInt on a NULL column returns 0 under the standard Cursor contract, so a missing speed
        // limit reads as 0.
        int speedLimitMph = cursor.getInt(speedLimitColumn);
        double lat = cursor.getDouble(latColumn);
        double lng = cursor.getDouble(lngColumn);
        Coordinate coordinate = new Coordinate(lat, lng);
        list.add(new RouteStep(id, routeId, step, instruction, maneuver, road, speedLimitMph, coordinate));
      }
    } finally {
      cursor.close();
      query.release();
    }
    return list;
  }
}
