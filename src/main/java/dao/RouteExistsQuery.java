/*
 * Reads the single 0 or 1 produced by the EXISTS query of hasRoutesInState and converts it to a
 * Boolean. It then closes the cursor and releases the statement in finally.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class RouteExistsQuery implements Callable {
  public final RouteDao_Impl dao;

  public final RoomSQLiteQuery statement;

  public RouteExistsQuery(RouteDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // EXISTS returns an unnamed column, so it is read by position 0. Any nonzero value gives
      // TRUE, and a missing row gives FALSE rather than null.
      return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
