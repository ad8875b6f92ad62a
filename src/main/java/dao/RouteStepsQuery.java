package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.r_2;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import db.CursorColumns;
import db.QueryRunner;
import model.Coordinate;
import model.RouteStep;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every route_steps row to a RouteStep, with an empty list when there are none.
 */
public final class RouteStepsQuery implements Callable {
  public final RouteDao_Impl dao;

  public final r_2 statement;

  public RouteStepsQuery(RouteDao_Impl dao, r_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    r_2 query = this.statement;
    Cursor cursor = QueryRunner.query(database, query);
    ArrayList<RouteStep> list;
    try {
      int idColumn = CursorColumns.columnIndex(cursor, "id");
      int routeIdColumn = CursorColumns.columnIndex(cursor, "routeId");
      int stepColumn = CursorColumns.columnIndex(cursor, "step");
      int instructionColumn = CursorColumns.columnIndex(cursor, "instruction");
      int maneuverColumn = CursorColumns.columnIndex(cursor, "maneuver");
      int roadColumn = CursorColumns.columnIndex(cursor, "road");
      int speedLimitColumn = CursorColumns.columnIndex(cursor, "speedLimitMph");
      int latColumn = CursorColumns.columnIndex(cursor, "coord_lat");
      int lngColumn = CursorColumns.columnIndex(cursor, "coord_lng");
      // List order is the cursor's. The SQL in RouteDao_Impl has no ORDER BY, so the order of step
      // values is not set by the query.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        long id = cursor.getLong(idColumn);
        long routeId = cursor.getLong(routeIdColumn);
        int step = cursor.getInt(stepColumn);
        String instruction = cursor.getString(instructionColumn);
        String maneuver = cursor.getString(maneuverColumn);
        String road = cursor.getString(roadColumn);
        // Speed limit is read as a whole number of mph.
        int speedLimitMph = cursor.getInt(speedLimitColumn);
        double lat = cursor.getDouble(latColumn);
        double lng = cursor.getDouble(lngColumn);
        // coord_lat and coord_lng are combined into one Coordinate per step.
        Coordinate coordinate = new Coordinate(lat, lng);
        list.add(new RouteStep(id, routeId, step, instruction, maneuver, road, speedLimitMph, coordinate));
      }
    } finally {
      // Cleanup runs on success and on failure.
      cursor.close();
      query.h();
    }
    return list;
  }
}
