/*
 * Moves the schema from version 2 to version 3 by dropping six tables. It then passes the database
 * to the onPostMigrate of AppDatabase.V2V3MigrationSpec, which therefore sees the reduced schema.
 */
package com.lorvavia.app.data.database;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.V2V3MigrationSpec();

  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // DROP TABLE without IF EXISTS throws if a table is absent, and the exception leaves migrate
    // before the callback runs.
    db.execSQL("DROP TABLE `DbState`");
    db.execSQL("DROP TABLE `DbQuestion`");
    db.execSQL("DROP TABLE `DbGuide`");
    db.execSQL("DROP TABLE `DbQuestionStateGuideRef`");
    db.execSQL("DROP TABLE `DbQuestionAndQuestionHistory`");
    db.execSQL("DROP TABLE `DbQuestionStatistic`");
    callback.onPostMigrate(db);
  }
}
