package dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.r_2;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import db.CursorColumns;
import db.QueryRunner;
import model.Coordinate;
import model.DrivingRoute;
import model.RouteStart;

import java.util.concurrent.Callable;

/**
 * Reads at most one route. No row gives null, and rows after the first are ignored.
 */
public final class RouteByIdQuery implements Callable {
  public final RouteDao_Impl dao;

  public final r_2 statement;

  public RouteByIdQuery(RouteDao_Impl dao, r_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @Nullable
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    r_2 query = this.statement;
    Cursor cursor = QueryRunner.query(database, query);
    DrivingRoute route;
    try {
      // Column indices are resolved by name before the row is read.
      int idColumn = CursorColumns.columnIndex(cursor, "id");
      int nameColumn = CursorColumns.columnIndex(cursor, "name");
      int stateAbbrColumn = CursorColumns.columnIndex(cursor, "stateAbbr");
      int zipColumn = CursorColumns.columnIndex(cursor, "zip");
      int imageNameColumn = CursorColumns.columnIndex(cursor, "imageName");
      int distanceColumn = CursorColumns.columnIndex(cursor, "estimatedDistanceKm");
      int durationColumn = CursorColumns.columnIndex(cursor, "estimatedDurationMin");
      int startNameColumn = CursorColumns.columnIndex(cursor, "start_name");
      int startAddressColumn = CursorColumns.columnIndex(cursor, "start_address");
      int startLatColumn = CursorColumns.columnIndex(cursor, "start_start_loc_lat");
      int startLngColumn = CursorColumns.columnIndex(cursor, "start_start_loc_lng");
      // moveToFirst returns false on an empty result, which leads to the null branch.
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
        Coordinate coordinate = new Coordinate(startLat, startLng);
        RouteStart start = new RouteStart(startName, startAddress, coordinate);
        // Built with the same column-to-field mapping as the list queries, so a schema change must
        // be made in all of them.
        route = new DrivingRoute(id, name, stateAbbr, zip, imageName, distanceKm, durationMin, start);
      } else {
        route = null;
      }
    } finally {
      // Cleanup runs on every path, including when no row matched.
      cursor.close();
      query.h();
    }
    return route;
  }
}
