/*
 * Moves the schema from version 1 to version 2 by adding a timestamp column to two tables.
 */
package com.lorvavia.app.data.database;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // DEFAULT 0 gives rows that already exist a value, so the NOT NULL constraint holds for them.
    db.execSQL("ALTER TABLE `DbQuestionHistory` ADD COLUMN `timestamp` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `DbQuestionAndQuestionHistory` ADD COLUMN `timestamp` INTEGER NOT NULL DEFAULT 0");
  }
}
