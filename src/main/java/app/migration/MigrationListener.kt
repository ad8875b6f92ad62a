/*
 * One callback, onPostMigrate, that is handed the SupportSQLiteDatabase.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationListener {

  fun onPostMigrate(db: SupportSQLiteDatabase)
}
