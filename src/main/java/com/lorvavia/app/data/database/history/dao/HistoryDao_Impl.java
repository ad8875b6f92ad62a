/*
 * Reads and clears answer history kept in DbQuestionHistory, joining DbSession where session data
 * is needed. The statistics query reduces the history for a language, vehicle type and state to
 * one row per question, then counts correct and incorrect answers. The two list queries keep only
 * correct answers, order them by session start and group them to one row per question. One returns
 * each history row with its session, the other only history rows for given question ids. Clearing
 * deletes every history row and leaves sessions in place.
 */
package com.lorvavia.app.data.database.history.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvavia.app.data.database.history.entity.DbQuestionHistory;
import com.lorvavia.app.data.database.history.entity.DbQuestionHistoryAndSession;
import com.lorvavia.app.data.database.history.entity.DbQuestionStatistic;
import com.lorvavia.app.data.database.history.entity.DbSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Shared by every query; it also supplies compileStatement and the transaction calls used by
   * getQuestionResponseByIdArray and clearHistory.
   */
  private final RoomDatabase __db;

  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty because every value here is read as an int, long or String, or as an int turned into a
   * boolean.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getLatestQuestionHistoryByVehicleStateAndLang(final String vehicleType,
      final String lang, final int stateId,
      final Continuation<? super DbQuestionStatistic> p3) {
    // The inner query keeps history rows for one language, vehicle type and state that pass the
    // answerLetter filter, sorted newest first; GROUP BY questionId then leaves one row per
    // question, so a question answered five times counts once. The outer SELECT has no GROUP BY,
    // so it returns a single row, with questionsCount 0 when nothing matches.
    final String _sql = "\n        WITH QuestionHistory AS (\n        SELECT * FROM\n            (\n                SELECT DbQuestionHistory.* FROM DbQuestionHistory\n                WHERE language = ? and vehicleType = ? and stateid = ? and answerLetter != \"\"\n                ORDER BY DbQuestionHistory.timestamp DESC\n            )\n            GROUP BY questionId\n        )\n        SELECT DISTINCT \n            COUNT(*) AS questionsCount,\n            SUM(CASE WHEN QuestionHistory.isAnswerCorrect=1 THEN 1 ELSE 0 END)  AS correctAnswersCount,\n            SUM(CASE WHEN QuestionHistory.isAnswerCorrect=0 THEN 1 ELSE 0 END)  AS incorrectAnswersCount\n            FROM QuestionHistory\n    ";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind order follows the SQL: language first, then vehicleType, then stateId, although the
    // method takes vehicleType before lang.
    _statement.bindString(_argIndex, lang);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehicleType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, stateId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a single aggregate SELECT, run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbQuestionStatistic>() {
      @Override
      @Nullable
      public DbQuestionStatistic call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsCount");
          final int _cursorIndexOfCorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswersCount");
          final int _cursorIndexOfIncorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectAnswersCount");
          final DbQuestionStatistic _result;
          if (_cursor.moveToFirst()) {
            final int _tmpQuestionsCount;
            _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
            final int _tmpCorrectAnswersCount;
            _tmpCorrectAnswersCount = _cursor.getInt(_cursorIndexOfCorrectAnswersCount);
            final int _tmpIncorrectAnswersCount;
            _tmpIncorrectAnswersCount = _cursor.getInt(_cursorIndexOfIncorrectAnswersCount);
            // Example: kept rows for questions 5, 9 and 12 with isAnswerCorrect 1, 0 and 1 give
            // questionsCount 3, correctAnswersCount 2 and incorrectAnswersCount 1. A value other
            // than 0 or 1 would count in neither sum.
            _result = new DbQuestionStatistic(_tmpQuestionsCount,_tmpCorrectAnswersCount,_tmpIncorrectAnswersCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled statement goes back even when reading fails; it is
          // not used again after this call.
          _statement.release();
        }
      }
    }, p3);
  }

  @Override
  public Object getQuestionHistoryAndSession(
      final Continuation<? super List<DbQuestionHistoryAndSession>> p2) {
    // Only correct answers are kept; after ordering by session start newest first, GROUP BY
    // questionId leaves one row per question. The LEFT JOIN keeps history rows whose sessionUuid
    // has no matching DbSession row, with NULL session columns.
    final String _sql = "\n         SELECT * FROM\n           (\n            SELECT * FROM DbQuestionHistory LEFT JOIN DbSession ON DbQuestionHistory.sessionUuid = DbSession.uuid\n            WHERE isAnswerCorrect == 1\n            ORDER BY DbSession.startTimestamp DESC\n           ) \n           GROUP BY questionId\n    ";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbQuestionHistoryAndSession>>() {
      @Override
      @NonNull
      public List<DbQuestionHistoryAndSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns the columns of both tables. History fields come from sessionUuid
          // through timestamp, and session fields from uuid, startTimestamp and endTimestamp; no
          // column name is shared between the two sets.
          final int _cursorIndexOfSessionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUuid");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfIsAnswerCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswerCorrect");
          final int _cursorIndexOfAnswerLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "answerLetter");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
          final List<DbQuestionHistoryAndSession> _result = new ArrayList<DbQuestionHistoryAndSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbQuestionHistoryAndSession _item;
            final DbQuestionHistory _tmpHistory;
            final String _tmpSessionUuid;
            _tmpSessionUuid = _cursor.getString(_cursorIndexOfSessionUuid);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpVehicleType;
            _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
            final boolean _tmpIsAnswerCorrect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnswerCorrect);
            // isAnswerCorrect is stored as an integer; any non-zero value maps to true.
            _tmpIsAnswerCorrect = _tmp != 0;
            final String _tmpAnswerLetter;
            _tmpAnswerLetter = _cursor.getString(_cursorIndexOfAnswerLetter);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpHistory = new DbQuestionHistory(_tmpSessionUuid,_tmpQuestionId,_tmpLanguage,_tmpVehicleType,_tmpStateId,_tmpIsAnswerCorrect,_tmpAnswerLetter,_tmpTimestamp);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final long _tmpStartTimestamp;
            _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            final long _tmpEndTimestamp;
            _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
            final DbSession _tmpSession;
            // Each row yields both a DbQuestionHistory and a DbSession from the same cursor
            // position, paired into one result item.
            _tmpSession = new DbSession(_tmpUuid,_tmpStartTimestamp,_tmpEndTimestamp);
            _item = new DbQuestionHistoryAndSession(_tmpHistory,_tmpSession);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object getQuestionResponseByIdArray(final int[] id,
      final Continuation<? super List<DbQuestionHistory>> p2) {
    // Selecting DbQuestionHistory.* returns only history columns; DbSession is joined only so rows
    // can be ordered by session start before grouping.
    final StringBuilder _stringBuilder = new StringBuilder("\n        SELECT * FROM\n           (\n            SELECT DbQuestionHistory.* FROM DbQuestionHistory LEFT JOIN DbSession ON DbQuestionHistory.sessionUuid = DbSession.uuid\n            WHERE questionId IN (");
    final int _inputSize = id.length;
    // One placeholder per id in the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For id = {3, 8} the text reads "questionId IN (?,?) AND isAnswerCorrect == 1", with 3 bound
    // at index 1 and 8 at index 2. There is no other argument, so _argCount equals the array
    // length.
    final String _sql = ((((((((((_stringBuilder.append(") AND isAnswerCorrect == 1")).append("\n")).append("            ORDER BY DbSession.startTimestamp DESC")).append("\n")).append("           ) ")).append("\n")).append("           GROUP BY questionId")).append("\n")).append("    ")).toString());
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true plus the explicit beginTransaction and endTransaction runs the read as one transaction;
    // setTransactionSuccessful is reached only after every row maps without throwing.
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
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
            final int _cursorIndexOfIsAnswerCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswerCorrect");
            final int _cursorIndexOfAnswerLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "answerLetter");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<DbQuestionHistory> _result = new ArrayList<DbQuestionHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbQuestionHistory _item_1;
              final String _tmpSessionUuid;
              _tmpSessionUuid = _cursor.getString(_cursorIndexOfSessionUuid);
              final int _tmpQuestionId;
              _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              final String _tmpVehicleType;
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
              final int _tmpStateId;
              _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
              final boolean _tmpIsAnswerCorrect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAnswerCorrect);
              _tmpIsAnswerCorrect = _tmp != 0;
              final String _tmpAnswerLetter;
              _tmpAnswerLetter = _cursor.getString(_cursorIndexOfAnswerLetter);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _item_1 = new DbQuestionHistory(_tmpSessionUuid,_tmpQuestionId,_tmpLanguage,_tmpVehicleType,_tmpStateId,_tmpIsAnswerCorrect,_tmpAnswerLetter,_tmpTimestamp);
              _result.add(_item_1);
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
    }, p2);
  }

  @Override
  public Object clearHistory(final Continuation<? super Unit> p0) {
    // This overload takes no cancellation signal. The delete runs in a transaction that is marked
    // successful only if executeUpdateDelete returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Compiled on each call, the statement deletes every DbQuestionHistory row; DbSession rows
        // stay, so sessions remain with no history pointing at them.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM DbQuestionHistory");
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The deleted-row count from executeUpdateDelete is discarded, and the suspending caller
          // receives Unit.INSTANCE.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p0);
  }
}
