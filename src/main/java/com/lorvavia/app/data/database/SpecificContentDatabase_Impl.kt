/*
 * Builds and manages the Room database that holds the single DbSpecificQuestion table at schema
 * version 1. Room calls createOpenHelper to open the file. Its delegate creates the table and
 * stamps the schema hash on first creation, checks the live schema against the expected columns,
 * and passes create, open and destructive-migration events to registered callbacks. onOpen stores
 * the handle and starts the invalidation tracker, which watches only DbSpecificQuestion. The DAO
 * is built lazily against this instance, and clearAllTables empties the table off the main thread.
 */
package com.lorvavia.app.data.database

import androidx.annotation.NonNull
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.lorvavia.app.data.database.specific.content.dao.SpecificContentDataDao
import com.lorvavia.app.data.database.specific.content.dao.SpecificContentDataDao_Impl

public class SpecificContentDatabase_Impl : SpecificContentDatabase() {
  /**
   * There is one DAO per database instance, built on the first call to specificContentDataDao;
   * Kotlin's default lazy is synchronized, so concurrent first calls still get the same object.
   */
  private val _specificContentDataDao: Lazy<SpecificContentDataDao> = lazy {
    SpecificContentDataDao_Impl(this)
  }


  override fun clearAllTables() {
    // This throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // all block on disk work.
    super.assertNotMainThread()
    val _db = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `DbSpecificQuestion`")
      super.setTransactionSuccessful()
    } finally {
      // This runs even when the delete throws, so the transaction is always closed; the full WAL
      // checkpoint then pushes the changes into the main file before VACUUM compacts it.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap()
    val _viewTables: HashMap<String, Set<String>> = HashMap()
    // With no shadow tables or views, the tracker reports changes only for DbSpecificQuestion.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbSpecificQuestion")
  }

  public override fun createOpenHelper(@NonNull config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) sets schema version 1; the first hash after the delegate is the same one written
    // into room_master_table on creation.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {

        // The primary key spans dmvId, lang and question together, so one dmvId and language can
        // hold several rows that differ only in question text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbSpecificQuestion` (`dmvId` INTEGER NOT NULL, `lang` TEXT NOT NULL, `question` TEXT NOT NULL, `answerA` TEXT, `answerB` TEXT, `answerC` TEXT, `answerD` TEXT, `explanation` TEXT, `answer` TEXT NOT NULL, `numbAnswer` INTEGER NOT NULL, `image` TEXT, `sign` INTEGER NOT NULL, PRIMARY KEY(`dmvId`, `lang`, `question`))")

        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")

        // This records the schema hash that RoomOpenHelper compares against on later opens; INSERT
        // OR REPLACE keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59571cfadc453f4dc1b5598d9afd5320')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // This runs on destructive migration; after the drop, each registered callback is
        // notified.
        db.execSQL("DROP TABLE IF EXISTS `DbSpecificQuestion`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            val _item: RoomDatabase.Callback = mCallbacks!![_i]
            _item.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            val _item: RoomDatabase.Callback = mCallbacks!![_i]
            _item.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle and the tracker are set up before the user callbacks run, so any callback
        // that queries or observes finds a ready database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            val _item: RoomDatabase.Callback = mCallbacks!![_i]
            _item.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsDbSpecificQuestion: HashMap<String, TableInfo.Column> = HashMap(12)
        // The fourth argument is the primary key position: dmvId 1, lang 2, question 3, matching
        // the CREATE TABLE key order; 0 marks a non-key column.
        _columnsDbSpecificQuestion.put("dmvId", TableInfo.Column("dmvId", "INTEGER", true, 1, null,
            1))
        _columnsDbSpecificQuestion.put("lang", TableInfo.Column("lang", "TEXT", true, 2, null, 1))
        _columnsDbSpecificQuestion.put("question", TableInfo.Column("question", "TEXT", true, 3,
            null, 1))
        _columnsDbSpecificQuestion.put("answerA", TableInfo.Column("answerA", "TEXT", false, 0,
            null, 1))
        _columnsDbSpecificQuestion.put("answerB", TableInfo.Column("answerB", "TEXT", false, 0,
            null, 1))
        _columnsDbSpecificQuestion.put("answerC", TableInfo.Column("answerC", "TEXT", false, 0,
            null, 1))
        _columnsDbSpecificQuestion.put("answerD", TableInfo.Column("answerD", "TEXT", false, 0,
            null, 1))
        _columnsDbSpecificQuestion.put("explanation", TableInfo.Column("explanation", "TEXT", false,
            0, null, 1))
        _columnsDbSpecificQuestion.put("answer", TableInfo.Column("answer", "TEXT", true, 0, null, 1))
        _columnsDbSpecificQuestion.put("numbAnswer", TableInfo.Column("numbAnswer", "INTEGER", true,
            0, null, 1))
        _columnsDbSpecificQuestion.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsDbSpecificQuestion.put("sign", TableInfo.Column("sign", "INTEGER", true, 0, null, 1))
        val _foreignKeysDbSpecificQuestion: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDbSpecificQuestion: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDbSpecificQuestion: TableInfo = TableInfo("DbSpecificQuestion",
            _columnsDbSpecificQuestion, _foreignKeysDbSpecificQuestion, _indicesDbSpecificQuestion)
        // This reads the table's actual shape from the open file; any difference in columns,
        // types, nullability, keys, foreign keys or indices fails validation, and both versions go
        // into the message.
        val _existingDbSpecificQuestion: TableInfo = TableInfo.read(db, "DbSpecificQuestion")
        if (!_infoDbSpecificQuestion.equals(_existingDbSpecificQuestion)) {
          return RoomOpenHelper.ValidationResult(false, "DbSpecificQuestion(com.lorvavia.app.data.database.specific.content.entity.DbSpecificQuestion).\n"
                  + " Expected:\n" + _infoDbSpecificQuestion + "\n" + " Found:\n" + _existingDbSpecificQuestion)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "59571cfadc453f4dc1b5598d9afd5320", "f2921229e930daa3c2f8cdc40e807327")
    // The file name and the concrete SQLite helper come from the configuration Room was built
    // with, so the delegate above works with any helper factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  @NonNull
  public override fun getAutoMigrations(@NonNull autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations are declared, so this list and the spec set below are both empty.
    val _autoMigrations: ArrayList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // This maps the DAO class to the converters its generated implementation reports needing, so
    // Room can check they were supplied.
    _typeConvertersMap.put(SpecificContentDataDao::class.java, SpecificContentDataDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun specificContentDataDao(): SpecificContentDataDao = _specificContentDataDao.value
}
