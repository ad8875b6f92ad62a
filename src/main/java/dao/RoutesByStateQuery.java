/*
 * Runs the statement from RouteDao_Impl.getRoutesByState and maps every row of the chosen state
 * into a DrivingRoute. The start_ columns are nested into a RouteStart with its Coordinate. The
 * cursor is closed and the statement released in finally, so each instance serves a single call.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.drivingroute.model.Coordinate;
import app.drivingroute.model.DrivingRoute;
import app.drivingroute.model.RouteStart;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RoutesByStateQuery implements Callable {
  public final RouteDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public RoutesByStateQuery(RouteDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false, null);
    ArrayList<DrivingRoute> list;
    try {
      // All eleven indexes are resolved by name once; getColumnIndexOrThrow throws if a column is
      // missing from the SELECT * result.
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
      // Presized from getCount. A state with no routes gives an empty list, never null.
      list = new ArrayList<>(cursor.getCount());
      // moveToNext starts before the first row, so each row is read exactly once, in cursor order.
      while (cursor.moveToNext()) {
        long id = cursor.getLong(idColumn);
        String name = cursor.getString(nameColumn);
        String stateAbbr = cursor.getString(stateAbbrColumn);
        // getInt on a NULL column returns 0 under the standard Cursor contract, and the same holds
        // for the duration.
        int zip = cursor.getInt(zipColumn);
        String imageName = cursor.getString(imageNameColumn);
        double distanceKm = cursor.getDouble(distanceColumn);
        int durationMin = cursor.getInt(durationColumn);
        String startName = cursor.getString(startNameColumn);
        String startAddress = cursor.getString(startAddressColumn);
        double startLat = cursor.getDouble(startLatColumn);
        double startLng = cursor.getDouble(startLngColumn);
        // The start columns become a Coordinate, then a RouteStart, before the DrivingRoute is
        // built.
        Coordinate coordinate = new Coordinate(startLat, startLng);
        RouteStart start = new RouteStart(startName, startAddress, coordinate);
        list.add(new DrivingRoute(id, name, stateAbbr, zip, imageName, distanceKm, durationMin, start));
      }
    } finally {
      // Runs whether mapping succeeds or throws. The cursor is closed first, then query.release() is
      // called.
      cursor.close();
      query.release();
    }
    return list;
  }
}
