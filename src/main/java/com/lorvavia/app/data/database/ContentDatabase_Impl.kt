/*
 * Implements ContentDatabase. On a fresh file the open helper creates four tables at version 1. On
 * every open it checks each table's columns against the expected layout before handing out the
 * database. Opening also records the handle and starts an invalidation tracker over all four
 * tables, so observing queries rerun after writes. The single DAO is built lazily once per
 * database instance, clearAllTables deletes every row of the four tables in one transaction, and
 * getAutoMigrations returns an empty list.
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
import com.lorvavia.app.data.database.content.dao.ContentDataDao
import com.lorvavia.app.data.database.content.dao.ContentDataDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ContentDatabase_Impl : ContentDatabase() {
  @Volatile
  private var _contentDataDao: ContentDataDao? = null

  /**
   * RoomOpenHelper compares the stored version with 1 and then creates, migrates or simply opens
   * the file using the delegate below.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // DbState is keyed by id alone, so a second state with the same id conflicts with the
        // first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbState` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `abbr` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // DbQuestion's key includes the question text, so one dmvId in one language may have
        // several rows if their texts differ; the four answer columns, explanation and image
        // accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbQuestion` (`dmvId` INTEGER NOT NULL, `lang` TEXT NOT NULL, `question` TEXT NOT NULL, `answerA` TEXT, `answerB` TEXT, `answerC` TEXT, `answerD` TEXT, `explanation` TEXT, `answer` TEXT NOT NULL, `numbAnswer` INTEGER NOT NULL, `image` TEXT, `sign` INTEGER NOT NULL, PRIMARY KEY(`dmvId`, `lang`, `question`))")
        // One guide row per state, language and vehicle type; guideBookUrl may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbGuide` (`stateId` INTEGER NOT NULL, `language` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, `guideBookUrl` TEXT, PRIMARY KEY(`stateId`, `language`, `vehicleType`))")
        // DbQuestionStateGuideRef declares no foreign keys, so SQLite enforces no link between its
        // ids and rows in the other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbQuestionStateGuideRef` (`questionId` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `lang` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, PRIMARY KEY(`questionId`, `stateId`, `lang`, `vehicleType`))")
        // Row 42 holds the identity hash that must equal the first hash given to RoomOpenHelper,
        // or the open fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2086457a032241816d907b618ef81334')")
      }

      // Called when a destructive fallback rebuilds the schema; callbacks are told only after all
      // four tables are dropped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `DbState`")
        db.execSQL("DROP TABLE IF EXISTS `DbQuestion`")
        db.execSQL("DROP TABLE IF EXISTS `DbGuide`")
        db.execSQL("DROP TABLE IF EXISTS `DbQuestionStateGuideRef`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Passes first-time creation to registered callbacks once createAllTables has run.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      // Stores the handle in mDatabase before starting the invalidation tracker and callbacks,
      // which both work on this open database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      // Drops FTS content-sync triggers before any migration touches the tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Reads each table's real layout from the file and compares it with the expected TableInfo,
      // in the order DbState, DbQuestion, DbGuide, DbQuestionStateGuideRef. The first difference
      // returns false with an Expected/Found message, and the later tables are not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsDbState: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // Column arguments: name, SQLite type, not-null flag, 1-based primary key position (0
        // outside the key), default value; id at position 1 is the whole key.
        _columnsDbState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbState.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbState.put("abbr", TableInfo.Column("abbr", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbState: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDbState: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDbState: TableInfo = TableInfo("DbState", _columnsDbState, _foreignKeysDbState,
            _indicesDbState)
        val _existingDbState: TableInfo = TableInfo.read(db, "DbState")
        if (!_infoDbState.equals(_existingDbState)) {
          return ValidationResult(false,
              """
              |DbState(com.lorvavia.app.data.database.content.entity.DbState).
              | Expected:
              |""".trimMargin() + _infoDbState + """
              |
              | Found:
              |""".trimMargin() + _existingDbState)
        }
        val _columnsDbQuestion: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        // dmvId, lang and question hold key positions 1 to 3, the order of PRIMARY KEY in
        // createAllTables.
        _columnsDbQuestion.put("dmvId", TableInfo.Column("dmvId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("lang", TableInfo.Column("lang", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("question", TableInfo.Column("question", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        // answerA to answerD, explanation and image are the only nullable question columns,
        // passing false for not-null to match the CREATE statement.
        _columnsDbQuestion.put("answerA", TableInfo.Column("answerA", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("answerB", TableInfo.Column("answerB", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("answerC", TableInfo.Column("answerC", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("answerD", TableInfo.Column("answerD", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("explanation", TableInfo.Column("explanation", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("answer", TableInfo.Column("answer", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // numbAnswer and sign are INTEGER NOT NULL outside the key; changing a type or nullability
        // on one side only fails validation.
        _columnsDbQuestion.put("numbAnswer", TableInfo.Column("numbAnswer", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestion.put("sign", TableInfo.Column("sign", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbQuestion: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDbQuestion: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDbQuestion: TableInfo = TableInfo("DbQuestion", _columnsDbQuestion,
            _foreignKeysDbQuestion, _indicesDbQuestion)
        val _existingDbQuestion: TableInfo = TableInfo.read(db, "DbQuestion")
        if (!_infoDbQuestion.equals(_existingDbQuestion)) {
          return ValidationResult(false,
              """
              |DbQuestion(com.lorvavia.app.data.database.content.entity.DbQuestion).
              | Expected:
              |""".trimMargin() + _infoDbQuestion + """
              |
              | Found:
              |""".trimMargin() + _existingDbQuestion)
        }
        val _columnsDbGuide: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsDbGuide.put("stateId", TableInfo.Column("stateId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuide.put("language", TableInfo.Column("language", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbGuide.put("vehicleType", TableInfo.Column("vehicleType", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        // guideBookUrl is the only nullable guide column, matching the CREATE statement.
        _columnsDbGuide.put("guideBookUrl", TableInfo.Column("guideBookUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDbGuide: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDbGuide: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDbGuide: TableInfo = TableInfo("DbGuide", _columnsDbGuide, _foreignKeysDbGuide,
            _indicesDbGuide)
        val _existingDbGuide: TableInfo = TableInfo.read(db, "DbGuide")
        if (!_infoDbGuide.equals(_existingDbGuide)) {
          return ValidationResult(false,
              """
              |DbGuide(com.lorvavia.app.data.database.content.entity.DbGuide).
              | Expected:
              |""".trimMargin() + _infoDbGuide + """
              |
              | Found:
              |""".trimMargin() + _existingDbGuide)
        }
        val _columnsDbQuestionStateGuideRef: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // All four link columns form the key, in positions 1 to 4.
        _columnsDbQuestionStateGuideRef.put("questionId", TableInfo.Column("questionId", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionStateGuideRef.put("stateId", TableInfo.Column("stateId", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionStateGuideRef.put("lang", TableInfo.Column("lang", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDbQuestionStateGuideRef.put("vehicleType", TableInfo.Column("vehicleType", "TEXT",
            true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        // An index or foreign key present in the file would make the comparison fail against these
        // empty sets.
        val _foreignKeysDbQuestionStateGuideRef: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDbQuestionStateGuideRef: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDbQuestionStateGuideRef: TableInfo = TableInfo("DbQuestionStateGuideRef",
            _columnsDbQuestionStateGuideRef, _foreignKeysDbQuestionStateGuideRef,
            _indicesDbQuestionStateGuideRef)
        val _existingDbQuestionStateGuideRef: TableInfo = TableInfo.read(db,
            "DbQuestionStateGuideRef")
        if (!_infoDbQuestionStateGuideRef.equals(_existingDbQuestionStateGuideRef)) {
          return ValidationResult(false,
              """
              |DbQuestionStateGuideRef(com.lorvavia.app.data.database.content.entity.DbQuestionStateGuideRef).
              | Expected:
              |""".trimMargin() + _infoDbQuestionStateGuideRef + """
              |
              | Found:
              |""".trimMargin() + _existingDbQuestionStateGuideRef)
        }
        return ValidationResult(true, null)
      }
    }, "2086457a032241816d907b618ef81334", "4287beb76ebd33150448d051c264f004")
    // A null config.name yields an in-memory database; otherwise the named file is opened by the
    // configured factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks all four tables so writes to any of them notify observers; the maps are empty because
   * there are no FTS shadow tables or views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbState", "DbQuestion",
        "DbGuide", "DbQuestionStateGuideRef")
  }

  /**
   * Throws on the main thread unless main-thread queries were allowed. The four deletes share one
   * transaction and roll back together on failure. The finally block still runs a full WAL
   * checkpoint, then VACUUM, which is skipped while an outer transaction stays open because SQLite
   * rejects VACUUM inside one.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `DbState`")
      _db.execSQL("DELETE FROM `DbQuestion`")
      _db.execSQL("DELETE FROM `DbGuide`")
      _db.execSQL("DELETE FROM `DbQuestionStateGuideRef`")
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
   * Maps ContentDataDao to the converter classes its implementation needs, so Room can check that
   * each was supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ContentDataDao::class.java, ContentDataDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: no AutoMigrationSpec has to be provided.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, matching the single declared version.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Double-checked locking: a cached DAO is returned unlocked; otherwise the lock on this database
   * ensures one ContentDataDao_Impl is built and then reused.
   */
  public override fun contentDataDao(): ContentDataDao {
    if (_contentDataDao != null) {
      return _contentDataDao!!
    }
    synchronized(this) {
      if (_contentDataDao == null) {
        _contentDataDao = ContentDataDao_Impl(this)
      }
      return _contentDataDao!!
    }
  }
}
