/*
 * Reads question rows from the DbSpecificQuestion table for one language, either as a page given
 * by limit and offset or as the rows whose dmvId is in a given list. Both methods build and bind a
 * RoomSQLiteQuery when called. They then pass a Callable to CoroutinesRoom.execute, which maps
 * each cursor row into a DbSpecificQuestion. Nullable text columns are read through isNull checks,
 * and the sign column is read as a 0/1 boolean. The paging query runs inside an explicit
 * transaction, while the id lookup does not. The RoomDatabase given to the constructor is the only
 * state.
 */
package com.lorvavia.app.data.database.specific.content.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;

import com.lorvavia.app.data.database.specific.content.entity.DbSpecificQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpecificContentDataDao_Impl implements SpecificContentDataDao {
  /**
   * The database both queries run against; there are no insertion adapters because this DAO only
   * reads.
   */
  private final RoomDatabase __db;

  public SpecificContentDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns an empty list because every column is read directly as a String, int or 0/1 boolean,
   * so no converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns up to limit rows for lang after skipping the first offset matches. For example, limit
   * 20 and offset 40 return matches 41 to 60. There is no ORDER BY, so the order of rows across
   * pages is left to SQLite. DISTINCT drops rows that are identical in every column.
   */
  @Override
  public Object getSpecificQuestionListByLang(final String lang, final int limit, final int offset,
      final Continuation<? super List<DbSpecificQuestion>> continuation) {
    final String _sql = "\n"
            + "        SELECT DISTINCT * \n"
            + "        FROM DbSpecificQuestion AS q\n"
            + "        WHERE q.lang = ?\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments follow placeholder order: the language goes to index 1, then limit and offset are
    // bound as longs to indexes 2 and 3.
    int _argIndex = 1;
    _statement.bindString(_argIndex, lang);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbSpecificQuestion>>() {
      @Override
      @NonNull
      public List<DbSpecificQuestion> call() throws Exception {
        // This read is wrapped in a transaction; a throw before setTransactionSuccessful rolls it
        // back and reaches the caller.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each column index is resolved by name once per query; a missing column throws
            // IllegalArgumentException instead of returning -1.
            final int _cursorIndexOfDmvId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmvId");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfAnswerA = CursorUtil.getColumnIndexOrThrow(_cursor, "answerA");
            final int _cursorIndexOfAnswerB = CursorUtil.getColumnIndexOrThrow(_cursor, "answerB");
            final int _cursorIndexOfAnswerC = CursorUtil.getColumnIndexOrThrow(_cursor, "answerC");
            final int _cursorIndexOfAnswerD = CursorUtil.getColumnIndexOrThrow(_cursor, "answerD");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfNumbAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "numbAnswer");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
            final List<DbSpecificQuestion> _result = new ArrayList<DbSpecificQuestion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DbSpecificQuestion _item;
              final int _tmpDmvId;
              _tmpDmvId = _cursor.getInt(_cursorIndexOfDmvId);
              final String _tmpLang;
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
              final String _tmpQuestion;
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
              final String _tmpAnswerA;
              // answerA to answerD, explanation and image are checked with isNull and passed on as
              // null. question, lang and answer are read without that check.
              if (_cursor.isNull(_cursorIndexOfAnswerA)) {
                _tmpAnswerA = null;
              } else {
                _tmpAnswerA = _cursor.getString(_cursorIndexOfAnswerA);
              }
              final String _tmpAnswerB;
              if (_cursor.isNull(_cursorIndexOfAnswerB)) {
                _tmpAnswerB = null;
              } else {
                _tmpAnswerB = _cursor.getString(_cursorIndexOfAnswerB);
              }
              final String _tmpAnswerC;
              if (_cursor.isNull(_cursorIndexOfAnswerC)) {
                _tmpAnswerC = null;
              } else {
                _tmpAnswerC = _cursor.getString(_cursorIndexOfAnswerC);
              }
              final String _tmpAnswerD;
              if (_cursor.isNull(_cursorIndexOfAnswerD)) {
                _tmpAnswerD = null;
              } else {
                _tmpAnswerD = _cursor.getString(_cursorIndexOfAnswerD);
              }
              final String _tmpExplanation;
              if (_cursor.isNull(_cursorIndexOfExplanation)) {
                _tmpExplanation = null;
              } else {
                _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
              }
              final String _tmpAnswer;
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
              final int _tmpNumbAnswer;
              _tmpNumbAnswer = _cursor.getInt(_cursorIndexOfNumbAnswer);
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final boolean _tmpSign;
              final int _tmp;
              // sign is stored as an integer; any non-zero value becomes true.
              _tmp = _cursor.getInt(_cursorIndexOfSign);
              _tmpSign = _tmp != 0;
              _item = new DbSpecificQuestion(_tmpDmvId,_tmpLang,_tmpQuestion,_tmpAnswerA,_tmpAnswerB,_tmpAnswerC,_tmpAnswerD,_tmpExplanation,_tmpAnswer,_tmpNumbAnswer,_tmpImage,_tmpSign);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled statement released even if mapping throws.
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
   * The IN clause is built when called, with one placeholder per id, because the list length is
   * known only then. For example, ids [3, 7, 9] produce "dmvId in (?,?,?) AND
   * DbSpecificQuestion.lang = ?" with four arguments. The result follows table order, not the
   * order of listOfIds. Ids with no row in that language are absent from it.
   */
  @Override
  public Object getSpecificQuestionListByListOfDmvId(final List<Integer> listOfIds,
      final String lang, final Continuation<? super List<DbSpecificQuestion>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder("\n        SELECT * FROM DbSpecificQuestion where dmvId in (");
    final int _inputSize = listOfIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND DbSpecificQuestion.lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // one placeholder per id, plus the trailing language argument
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to indexes 1 to n. Each Integer is unboxed to int, so a null
    // element throws NullPointerException here, before the query runs.
    for (int _item_1 : listOfIds) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    // The language always takes the last index, n + 1; with three ids that is index 4.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, lang);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction here, unlike the paging query. The cursor and statement are still
    // released in the finally block below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbSpecificQuestion>>() {
      @Override
      @NonNull
      public List<DbSpecificQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDmvId = CursorUtil.getColumnIndexOrThrow(_cursor, "dmvId");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswerA = CursorUtil.getColumnIndexOrThrow(_cursor, "answerA");
          final int _cursorIndexOfAnswerB = CursorUtil.getColumnIndexOrThrow(_cursor, "answerB");
          final int _cursorIndexOfAnswerC = CursorUtil.getColumnIndexOrThrow(_cursor, "answerC");
          final int _cursorIndexOfAnswerD = CursorUtil.getColumnIndexOrThrow(_cursor, "answerD");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfNumbAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "numbAnswer");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          // The list is presized to the row count, and moveToNext visits each matching row once;
          // no rows give an empty list.
          final List<DbSpecificQuestion> _result = new ArrayList<DbSpecificQuestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbSpecificQuestion _item_2;
            final int _tmpDmvId;
            _tmpDmvId = _cursor.getInt(_cursorIndexOfDmvId);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswerA;
            if (_cursor.isNull(_cursorIndexOfAnswerA)) {
              _tmpAnswerA = null;
            } else {
              _tmpAnswerA = _cursor.getString(_cursorIndexOfAnswerA);
            }
            final String _tmpAnswerB;
            if (_cursor.isNull(_cursorIndexOfAnswerB)) {
              _tmpAnswerB = null;
            } else {
              _tmpAnswerB = _cursor.getString(_cursorIndexOfAnswerB);
            }
            final String _tmpAnswerC;
            if (_cursor.isNull(_cursorIndexOfAnswerC)) {
              _tmpAnswerC = null;
            } else {
              _tmpAnswerC = _cursor.getString(_cursorIndexOfAnswerC);
            }
            final String _tmpAnswerD;
            if (_cursor.isNull(_cursorIndexOfAnswerD)) {
              _tmpAnswerD = null;
            } else {
              _tmpAnswerD = _cursor.getString(_cursorIndexOfAnswerD);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final int _tmpNumbAnswer;
            _tmpNumbAnswer = _cursor.getInt(_cursorIndexOfNumbAnswer);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final boolean _tmpSign;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSign);
            _tmpSign = _tmp != 0;
            _item_2 = new DbSpecificQuestion(_tmpDmvId,_tmpLang,_tmpQuestion,_tmpAnswerA,_tmpAnswerB,_tmpAnswerC,_tmpAnswerD,_tmpExplanation,_tmpAnswer,_tmpNumbAnswer,_tmpImage,_tmpSign);
            _result.add(_item_2);
          }
          // There is no setTransactionSuccessful call because no transaction was opened for this
          // read.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
