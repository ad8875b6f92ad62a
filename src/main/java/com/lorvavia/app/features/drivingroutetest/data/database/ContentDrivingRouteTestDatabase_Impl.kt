/*
 * Implements the route-test Room database over two tables, routes and route_steps. Each step row
 * points at a route through routeId and is deleted with that route by ON DELETE CASCADE.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates the
 * version 1 schema, then hands that delegate to the configured SQLite helper factory. Opening a
 * connection turns on foreign keys and starts the invalidation tracker, which is limited to the
 * two tables. clearAllTables empties both tables in one transaction, and routeDao returns one
 * lazily built RouteDao_Impl bound to this database.
 */
package com.lorvavia.app.features.drivingroutetest.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.RouteDao
import dao.RouteDao_Impl

@Suppress("ktlint:standard:property-naming","ktlint:standard:class-naming")
class ContentDrivingRouteTestDatabase_Impl : ContentDrivingRouteTestDatabase() {
    /**
     * Built on the first routeDao call and reused afterwards; Kotlin's default lazy
     * initialises under a lock, so concurrent callers share one instance.
     */
    private val _routeTestDao: Lazy<RouteDao> = lazy {
      RouteDao_Impl(this)
    }

    /**
     * Room notifies observers of writes to the two named tables through this tracker; both maps
     * are empty, so no shadow tables or views are registered with it.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "routes", "route_steps")
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, so callers must run this on a background thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Postpones foreign key checks until commit, so deleting routes before route_steps
            // cannot fail partway while step rows still point at routes.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // With foreign keys on, this also cascades to each route's steps; the next statement
            // clears route_steps whether or not the cascade ran.
            _db.execSQL("DELETE FROM `routes`")
            _db.execSQL("DELETE FROM `route_steps`")
            super.setTransactionSuccessful()
        } finally {
            // Runs whether or not the deletes succeeded; if setTransactionSuccessful was not
            // reached, the deletes roll back.
            super.endTransaction()
            // A full WAL checkpoint moves the deletions into the main database file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it runs only when this call is not
            // nested in an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) fixes the schema version at 1. The hash strings passed after the delegate
        // let RoomOpenHelper compare this schema with the one stored on disk, and the first equals
        // the value written in createAllTables.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `routes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `stateAbbr` TEXT NOT NULL, `zip` INTEGER NOT NULL, `imageName` TEXT NOT NULL, `estimatedDistanceKm` REAL NOT NULL, `estimatedDurationMin` INTEGER NOT NULL, `start_name` TEXT NOT NULL, `start_address` TEXT NOT NULL, `start_start_loc_lat` REAL NOT NULL, `start_start_loc_lng` REAL NOT NULL)")
                // Each step references routes.id, so deleting a route also deletes its steps once
                // foreign keys are enabled in onOpen.
                db.execSQL("CREATE TABLE IF NOT EXISTS `route_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` INTEGER NOT NULL, `step` INTEGER NOT NULL, `instruction` TEXT NOT NULL, `maneuver` TEXT NOT NULL, `road` TEXT NOT NULL, `speedLimitMph` INTEGER NOT NULL, `coord_lat` REAL NOT NULL, `coord_lng` REAL NOT NULL, FOREIGN KEY(`routeId`) REFERENCES `routes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE overwrites the same row id on every run, so only one identity
                // hash row is ever kept.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '303651e9ac6c0d3e5e6b32a43619c039')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `routes`")
                db.execSQL("DROP TABLE IF EXISTS `route_steps`")
                // After the drop, each registered callback is told about the destructive
                // migration; a null callback list is skipped.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a fresh database and forwards the event to each
            // registered callback.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the connection first, so the tracker setup and the callbacks below run
                // against it.
                mDatabase = db
                // SQLite leaves foreign key enforcement off for each new connection, so without
                // this the route_steps cascade would not fire.
                db.execSQL("PRAGMA foreign_keys = ON")
                // Sets up the change tracking that lets Room notify observers of writes to routes
                // and route_steps.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Drops any FTS sync triggers before a migration runs.
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds on disk. routes is checked first, and the first mismatch returns false with an
            // Expected/Found message, so route_steps is checked only after routes matches.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsRoutes: MutableMap<String, TableInfo.Column> = HashMap(11)
                // The arguments are name, SQL type, not-null flag, primary key position, default
                // value and origin; only id has position 1, which makes it the sole key column.
                _columnsRoutes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("stateAbbr", TableInfo.Column("stateAbbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("zip", TableInfo.Column("zip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("imageName", TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("estimatedDistanceKm", TableInfo.Column("estimatedDistanceKm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("estimatedDurationMin", TableInfo.Column("estimatedDurationMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("start_name", TableInfo.Column("start_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("start_address", TableInfo.Column("start_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("start_start_loc_lat", TableInfo.Column("start_start_loc_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoutes.put("start_start_loc_lng", TableInfo.Column("start_start_loc_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRoutes: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesRoutes: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoRoutes: TableInfo = TableInfo("routes", _columnsRoutes, _foreignKeysRoutes, _indicesRoutes)
                val _existingRoutes: TableInfo = TableInfo.read(db, "routes")
                // Equality covers columns, foreign keys and indices, so a changed type, a changed
                // nullability or a missing column fails validation.
                if (!_infoRoutes.equals(_existingRoutes)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "routes(com.lorvavia.app.features.drivingroutetest.data.database.drivingroutetest.entity.RouteEntity).\n Expected:\n" +
                            _infoRoutes + "\n Found:\n" + _existingRoutes)
                }
                val _columnsRouteSteps: MutableMap<String, TableInfo.Column> = HashMap(9)
                _columnsRouteSteps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("routeId", TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("step", TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("instruction", TableInfo.Column("instruction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("maneuver", TableInfo.Column("maneuver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("road", TableInfo.Column("road", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("speedLimitMph", TableInfo.Column("speedLimitMph", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("coord_lat", TableInfo.Column("coord_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRouteSteps.put("coord_lng", TableInfo.Column("coord_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRouteSteps: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, then the local and referenced columns, matching the FOREIGN KEY clause
                // in createAllTables.
                _foreignKeysRouteSteps.add(TableInfo.ForeignKey("routes", "CASCADE", "NO ACTION", listOf("routeId"), listOf("id")))
                val _indicesRouteSteps: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoRouteSteps: TableInfo = TableInfo("route_steps", _columnsRouteSteps, _foreignKeysRouteSteps, _indicesRouteSteps)
                val _existingRouteSteps: TableInfo = TableInfo.read(db, "route_steps")
                if (!_infoRouteSteps.equals(_existingRouteSteps)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "route_steps(com.lorvavia.app.features.drivingroutetest.data.database.drivingroutetest.entity.RouteStepEntity).\n Expected:\n" +
                            _infoRouteSteps + "\n Found:\n" + _existingRouteSteps)
                }
                // Both tables match the expected schema, so opening can continue.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "303651e9ac6c0d3e5e6b32a43619c039", "f395670b444fbbbc1f4878ef8c1c53fd")
        // The file name comes from Room's configuration, and the open callback drives creation,
        // migration and validation when the helper opens the file.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // RouteDao is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(RouteDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, so the set is empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto-migrations are defined: the list is always empty and the given specs map is not
     * read.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Every call returns the instance held by _routeTestDao.
     */
    public override fun routeDao(): RouteDao = _routeTestDao.value
}
