package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.r_2;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import db.CursorColumns;
import db.QueryRunner;
import model.Coordinate;
import model.DrivingRoute;
import model.RouteStart;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the bound statement to a DrivingRoute. No rows give an empty list, never null.
 */
public final class RoutesByStateQuery implements Callable {
  public final RouteDao_Impl dao;

  public final r_2 statement;

  public RoutesByStateQuery(RouteDao_Impl dao, r_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    r_2 query = this.statement;
    Cursor cursor = QueryRunner.query(database, query);
    ArrayList<DrivingRoute> list;
    try {
      // Columns are looked up by name once, before the loop. The start_ columns become a
      // RouteStart whose Coordinate comes from start_start_loc_lat and start_start_loc_lng.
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
      // Capacity is preset to the row count, so adding rows does not regrow the list.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        long id = cursor.getLong(idColumn);
        String name = cursor.getString(nameColumn);
        String stateAbbr = cursor.getString(stateAbbrColumn);
        // zip is read as an int, so any leading zeros are not kept.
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
        list.add(new DrivingRoute(id, name, stateAbbr, zip, imageName, distanceKm, durationMin, start));
      }
    } finally {
      // Runs whether mapping succeeds or throws. The cursor is closed first, then query.h() is
      // called.
      cursor.close();
      query.h();
    }
    return list;
  }
}
