package app.migration

import app.database.Database

/**
 * Single callback; implementers receive the database handle to act on.
 */
interface MigrationListener {

  fun onPostMigrate(db: Database)
}
