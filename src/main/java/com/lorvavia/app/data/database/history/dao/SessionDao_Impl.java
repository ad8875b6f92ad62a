/*
 * Reads and writes practice-session records and the per-question answers given in each session, on
 * top of a RoomDatabase. Every method hands a Callable to CoroutinesRoom.execute, so the caller
 * suspends while the database work runs. The read methods build a RoomSQLiteQuery and bind its
 * arguments. Inside the Callable they open a transaction, map cursor rows to DbSession or
 * DbQuestionHistory objects and mark the transaction successful, then close the cursor and release
 * the statement in finally blocks. Writes go through two EntityInsertionAdapter fields, one per
 * table, which are built once in the constructor and both use INSERT OR REPLACE.
 */
package com.lorvavia.app.data.database.history.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.lorvavia.app.data.database.history.entity.DbQuestionHistory;
import com.lorvavia.app.data.database.history.entity.DbSession;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionDao_Impl implements SessionDao {
  /**
   * The database every query and insert runs against; both insertion adapters are tied to it in
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertSession call; a row whose key collides with an existing one replaces it
   * instead of failing.
   */
  private final EntityInsertionAdapter<DbSession> __insertionAdapterOfDbSession;

  /**
   * Shared by insertQuestionHistory and insertQuestionHistoryList, so single and bulk inserts use
   * the same statement and the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<DbQuestionHistory> __insertionAdapterOfDbQuestionHistory;

  public SessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSession = new EntityInsertionAdapter<DbSession>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbSession` (`uuid`,`startTimestamp`,`endTimestamp`) VALUES (?,?,?)";
      }

      // Bind positions 1 to 3 must follow the column order in createQuery; swapping two of the
      // long timestamps would store them in the wrong columns with no error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbSession entity) {
        statement.bindString(1, entity.getUuid());
        statement.bindLong(2, entity.getStartTimestamp());
        statement.bindLong(3, entity.getEndTimestamp());
      }
    };
    this.__insertionAdapterOfDbQuestionHistory = new EntityInsertionAdapter<DbQuestionHistory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbQuestionHistory` (`sessionUuid`,`questionId`,`language`,`vehicleType`,`stateId`,`isAnswerCorrect`,`answerLetter`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // The Java property lang is written to the column named language, and the readers below look
      // it up under that same name. The boolean isAnswerCorrect is stored as 1 or 0, because
      // SQLite has no boolean type.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbQuestionHistory entity) {
        statement.bindString(1, entity.getSessionUuid());
        statement.bindLong(2, entity.getQuestionId());
        statement.bindString(3, entity.getLang());
        statement.bindString(4, entity.getVehicleType());
        statement.bindLong(5, entity.getStateId());
        final int _tmp = entity.isAnswerCorrect() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindString(7, entity.getAnswerLetter());
        statement.bindLong(8, entity.getTimestamp());
      }
    };
  }

  /**
   * Returns an empty list because no type converters are needed: every column here is bound and
   * read directly as a String, long, int or 0/1 boolean.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Finds a session that has started but not ended, meaning startTimestamp is non-zero and
   * endTimestamp is exactly zero, so zero acts as the unset marker. The query has no ORDER BY or
   * LIMIT. If several rows match, only the first row the cursor yields is used; if none match, the
   * result is null.
   */
  @Override
  public Object getCurrentOpenedSession(final Continuation<? super DbSession> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM DbSession \n"
            + "        WHERE startTimestamp != 0 AND endTimestamp == 0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true argument makes Room run the Callable as a transaction-bound query. The cancellation
    // signal lets a cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DbSession>() {
      @Override
      @Nullable
      public DbSession call() throws Exception {
        // setTransactionSuccessful is reached only if mapping completes. If getColumnIndexOrThrow
        // or a read throws, endTransaction rolls back and the exception reaches the suspended
        // caller.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are resolved by name once, before any row is read. A missing column
            // throws IllegalArgumentException here instead of giving -1.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final DbSession _result;
            if(_cursor.moveToFirst()) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final long _tmpStartTimestamp;
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _result = new DbSession(_tmpUuid,_tmpStartTimestamp,_tmpEndTimestamp);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // These run even when mapping throws. The statement goes back to Room's shared pool,
            // so it must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Picks the finished session with the latest end: both timestamps non-zero, sorted by
   * endTimestamp descending, LIMIT 1. For example, sessions ending at 1000 and 2500 yield the one
   * ending at 2500. If no session has finished, moveToFirst fails and the result is null.
   */
  @Override
  public Object getLastCompletedSession(final Continuation<? super DbSession> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM DbSession \n"
            + "        WHERE startTimestamp != 0 AND endTimestamp != 0\n"
            + "        ORDER BY endTimestamp DESC \n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DbSession>() {
      @Override
      @NonNull
      public DbSession call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final DbSession _result;
            if(_cursor.moveToFirst()) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final long _tmpStartTimestamp;
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _result = new DbSession(_tmpUuid,_tmpStartTimestamp,_tmpEndTimestamp);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns every answer record for one session. The inner join on DbSession.uuid =
   * DbQuestionHistory.sessionUuid drops records whose session row does not exist. Only
   * DbQuestionHistory columns are selected. An unknown uuid gives an empty list, not null.
   */
  @Override
  public Object getQuestionHistoryListBySessionId(final String sessionUuid,
      final Continuation<? super List<DbQuestionHistory>> continuation) {
    final String _sql = "\n"
            + "        SELECT DbQuestionHistory.* FROM DbSession JOIN DbQuestionHistory ON DbSession.uuid = DbQuestionHistory.sessionUuid \n"
            + "        WHERE sessionUuid = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument indexes start at 1, so the single placeholder is index 1.
    _statement.bindString(_argIndex, sessionUuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbQuestionHistory>>() {
      @Override
      @NonNull
      public List<DbQuestionHistory> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSessionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUuid");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
            final int _cursorIndexOfIsAnswerCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswerCorrect");
            final int _cursorIndexOfAnswerLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "answerLetter");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // The list is presized to the row count. moveToNext starts before the first row, so
            // the loop visits each row exactly once.
            final List<DbQuestionHistory> _result = new ArrayList<DbQuestionHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DbQuestionHistory _item;
              final String _tmpSessionUuid;
              _tmpSessionUuid = _cursor.getString(_cursorIndexOfSessionUuid);
              final int _tmpQuestionId;
              _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
              final String _tmpLang;
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
              final String _tmpVehicleType;
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
              final int _tmpStateId;
              _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
              final boolean _tmpIsAnswerCorrect;
              final int _tmp;
              // The 0/1 integer column becomes a boolean; any non-zero value reads as true.
              _tmp = _cursor.getInt(_cursorIndexOfIsAnswerCorrect);
              _tmpIsAnswerCorrect = _tmp != 0;
              final String _tmpAnswerLetter;
              _tmpAnswerLetter = _cursor.getString(_cursorIndexOfAnswerLetter);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _item = new DbQuestionHistory(_tmpSessionUuid,_tmpQuestionId,_tmpLang,_tmpVehicleType,_tmpStateId,_tmpIsAnswerCorrect,_tmpAnswerLetter,_tmpTimestamp);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one session by uuid; LIMIT 1 keeps at most one row, and no match resolves to null.
   */
  @Override
  public Object getSessionByUuid(final String uuid, final Continuation<? super DbSession> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM DbSession WHERE uuid = ? LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DbSession>() {
      @Override
      @Nullable
      public DbSession call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final DbSession _result;
            if(_cursor.moveToFirst()) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final long _tmpStartTimestamp;
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
              _result = new DbSession(_tmpUuid,_tmpStartTimestamp,_tmpEndTimestamp);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes one answer record in its own transaction; a record with an existing key replaces the
   * old row. Unit.INSTANCE is returned because the suspend function has no result value.
   */
  @Override
  public Object insertQuestionHistory(final DbQuestionHistory questionHistory,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbQuestionHistory.insert(questionHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list inside one transaction. If any row's insert throws,
   * setTransactionSuccessful is skipped and none of the rows are committed.
   */
  @Override
  public Object insertQuestionHistoryList(final List<DbQuestionHistory> questionHistory,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbQuestionHistory.insert(questionHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * A session saved with a non-zero startTimestamp and an endTimestamp of 0 is what
   * getCurrentOpenedSession matches. One saved with both values non-zero is what
   * getLastCompletedSession can return.
   */
  @Override
  public Object insertSession(final DbSession session, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbSession.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
