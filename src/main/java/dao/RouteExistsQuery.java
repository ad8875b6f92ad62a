package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.r_2;

import com.lorvavia.app.features.drivingroutetest.data.database.ContentDrivingRouteTestDatabase_Impl;

import db.QueryRunner;

import java.util.concurrent.Callable;

public final class RouteExistsQuery implements Callable {
  public final RouteDao_Impl dao;

  public final r_2 statement;

  public RouteExistsQuery(RouteDao_Impl dao, r_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  @NonNull
  public final Object call() throws Exception {
    ContentDrivingRouteTestDatabase_Impl database = dao.database;
    r_2 query = this.statement;
    Cursor cursor = QueryRunner.query(database, query);
    try {
      // Column 0 holds the EXISTS result, 0 or 1. A missing row also yields false.
      return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
    } finally {
      cursor.close();
      query.h();
    }
  }
}
