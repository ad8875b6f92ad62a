/*
 * Declares the Room database holding DbSession and DbQuestionHistory rows, with one DAO for each.
 * Files at version 1 or 2 reach version 3 by running the automatic migrations in turn.
 */
package com.lorvavia.app.data.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorvavia.app.data.database.history.dao.HistoryDao
import com.lorvavia.app.data.database.history.dao.SessionDao
import com.lorvavia.app.data.database.history.entity.DbQuestionHistory
import com.lorvavia.app.data.database.history.entity.DbSession

/**
 * Must equal the Delegate version in AppDatabase_Impl and the `to` of the last AutoMigration
 * below.
 */
const val APP_DATABASE_VERSION = 3

/**
 * The migrations chain, so a version 1 file runs 1 to 2 and then 2 to 3; exported schemas give
 * Room the per-version layouts it compares to build each step.
 */
@Database(
    entities = [
        DbSession::class,
        DbQuestionHistory::class,
    ],
    version = APP_DATABASE_VERSION,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2,
        ),
        AutoMigration(
            from = 2,
            to = 3,
        ),
    ],
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun sessionDao(): SessionDao

    class V2V3MigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }
    }
}
