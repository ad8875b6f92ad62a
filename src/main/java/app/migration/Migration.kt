package app.migration

import app.database.Database

/**
 * One schema step from startVersion to endVersion; subclasses apply it in migrate.
 */
abstract class Migration(
  @JvmField val startVersion: Int,
  @JvmField val endVersion: Int
) {
  abstract fun migrate(db: Database)
}
