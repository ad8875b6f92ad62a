/*
 * Implements AppDatabase. On a fresh file the open helper creates the DbSession and
 * DbQuestionHistory tables; older files run the two automatic migrations instead. Before use,
 * every column of both tables is checked against its expected shape. Each open stores the database
 * handle and starts an invalidation tracker over both tables, so observing queries rerun after
 * writes. DAO objects are built lazily, once per database instance, and clearAllTables empties
 * both tables inside one transaction.
 */
package com.lorvavia.app.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lorvavia.app.data.database.history.dao.HistoryDao
import com.lorvavia.app.data.database.history.dao.HistoryDao_Impl
import com.lorvavia.app.data.database.history.dao.SessionDao
import com.lorvavia.app.data.database.history.dao.SessionDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var _historyDao: HistoryDao? = null

  @Volatile
  private var _sessionDao: SessionDao? = null

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper, which compares the file's stored version
   * with 3 and then calls createAllTables, runs migrations, or simply opens.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      // Builds the version 3 schema directly, so new installs never run migrations;
      // DbQuestionHistory keys on five columns, giving one row per session, question, language,
      // vehicle type and state.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbSession` (`uuid` TEXT NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbQuestionHistory` (`sessionUuid` TEXT NOT NULL, `questionId` INTEGER NOT NULL, `language` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, `stateId` INTEGER NOT NULL, `isAnswerCorrect` INTEGER NOT NULL, `answerLetter` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`sessionUuid`, `questionId`, `language`, `vehicleType`, `stateId`))")
        // The identity hash saved in row 42 must equal the first hash passed to RoomOpenHelper
        // below, or opening the file fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '837eec0c4b585419ce9283278602aa7f')")
      }

      // Runs when a destructive fallback replaces the schema; callbacks hear of it only after both
      // tables are gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `DbSession`")
        db.execSQL("DROP TABLE IF EXISTS `DbQuestionHistory`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      // mDatabase is assigned first because the invalidation tracker and the registered callbacks
      // act on this open database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Removes any FTS content-sync triggers before migrating so the altered tables do not fire
      // them.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Reads each table's actual layout from the file and compares it with the expected
      // TableInfo; the first mismatch returns false with an Expected/Found message, which
      // RoomOpenHelper raises as an error instead of opening.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsDbSession: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // Column arguments are name, SQLite type, not-null flag, 1-based primary key position (0
        // when outside the key) and default value.
        _columnsDbSession.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSession.put("startTimestamp", TableInfo.Column("startTimestamp", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbSession.put("endTimestamp", TableInfo.Column("endTimestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbSession: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDbSession: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDbSession: TableInfo = TableInfo("DbSession", _columnsDbSession,
            _foreignKeysDbSession, _indicesDbSession)
        val _existingDbSession: TableInfo = TableInfo.read(db, "DbSession")
        if (!_infoDbSession.equals(_existingDbSession)) {
          return ValidationResult(false,
              """
              |DbSession(com.lorvavia.app.data.database.history.entity.DbSession).
              | Expected:
              |""".trimMargin() + _infoDbSession + """
              |
              | Found:
              |""".trimMargin() + _existingDbSession)
        }
        val _columnsDbQuestionHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        // sessionUuid through stateId take key positions 1 to 5, matching the PRIMARY KEY order in
        // createAllTables; changing the order on one side only fails validation.
        _columnsDbQuestionHistory.put("sessionUuid", TableInfo.Column("sessionUuid", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionHistory.put("questionId", TableInfo.Column("questionId", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionHistory.put("language", TableInfo.Column("language", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionHistory.put("vehicleType", TableInfo.Column("vehicleType", "TEXT", true, 4,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionHistory.put("stateId", TableInfo.Column("stateId", "INTEGER", true, 5,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionHistory.put("isAnswerCorrect", TableInfo.Column("isAnswerCorrect",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionHistory.put("answerLetter", TableInfo.Column("answerLetter", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default "0" has to match DEFAULT 0 in the CREATE statement, since TableInfo compares
        // defaults too.
        _columnsDbQuestionHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbQuestionHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDbQuestionHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDbQuestionHistory: TableInfo = TableInfo("DbQuestionHistory", _columnsDbQuestionHistory,
            _foreignKeysDbQuestionHistory, _indicesDbQuestionHistory)
        val _existingDbQuestionHistory: TableInfo = TableInfo.read(db, "DbQuestionHistory")
        if (!_infoDbQuestionHistory.equals(_existingDbQuestionHistory)) {
          return ValidationResult(false,
              """
              |DbQuestionHistory(com.lorvavia.app.data.database.history.entity.DbQuestionHistory).
              | Expected:
              |""".trimMargin() + _infoDbQuestionHistory + """
              |
              | Found:
              |""".trimMargin() + _existingDbQuestionHistory)
        }
        return ValidationResult(true, null)
      }
    }, "837eec0c4b585419ce9283278602aa7f", "dda165fbc6e6fad172e2168700c569ee")
    // A null config.name gives an in-memory database; otherwise the file with that name is opened
    // through the configured factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Names both tables so writes through this database notify observers of either one; the maps
   * stay empty because there are no FTS shadow tables or views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbSession",
        "DbQuestionHistory")
  }

  /**
   * Throws on the main thread unless main-thread queries were allowed. Both deletes share one
   * transaction, so a failure rolls both back. The finally block still checkpoints the WAL. Unless
   * an outer transaction is open, it then runs VACUUM, which SQLite refuses inside a transaction.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `DbSession`")
      _db.execSQL("DELETE FROM `DbQuestionHistory`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Lists, per DAO interface, the type converter classes its implementation needs, so Room can
   * check that each was supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class.java, SessionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, so no AutoMigrationSpec instance has to be passed to the builder for either migration.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the steps in version order; a version 1 file runs 1 to 2 and then 2 to 3.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AppDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  /**
   * Double-checked locking: the fast path returns a cached DAO without locking; otherwise the lock
   * on this database ensures only one HistoryDao_Impl is built and then reused.
   */
  public override fun historyDao(): HistoryDao {
    if (_historyDao != null) {
      return _historyDao!!
    }
    synchronized(this) {
      if (_historyDao == null) {
        _historyDao = HistoryDao_Impl(this)
      }
      return _historyDao!!
    }
  }

  /**
   * Same lazy, locked creation as historyDao, for SessionDao_Impl.
   */
  public override fun sessionDao(): SessionDao {
    if (_sessionDao != null) {
      return _sessionDao!!
    }
    synchronized(this) {
      if (_sessionDao == null) {
        _sessionDao = SessionDao_Impl(this)
      }
      return _sessionDao!!
    }
  }
}
