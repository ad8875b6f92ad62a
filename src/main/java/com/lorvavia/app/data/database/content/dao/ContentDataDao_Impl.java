/*
 * Reads question and state rows for coroutine callers. One query builds its SQL per call to fit an
 * IN list of ids. One joins questions to DbQuestionStateGuideRef and pages the result. One returns
 * a single DbState or null. Every method acquires a pooled RoomSQLiteQuery before the call and
 * binds arguments in SQL placeholder order; it releases the query in the Callable's finally after
 * closing the cursor, so each statement serves one execution. The two fixed-text queries wrap
 * their read in an explicit transaction, and the IN-list query does not.
 */
package com.lorvavia.app.data.database.content.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;

import com.lorvavia.app.data.database.content.entity.DbQuestion;
import com.lorvavia.app.data.database.content.entity.DbState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for question content. Each query binds its arguments when called, then reads rows
 * inside a Callable passed to CoroutinesRoom.execute with the caller's Continuation.
 */
public final class ContentDataDao_Impl implements ContentDataDao {
  /**
   * The Room database that every query runs against; the second and third queries also use it to
   * begin and end their transactions.
   */
  private final RoomDatabase __db;

  public ContentDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty because no column here needs a type converter: every value is read as an int or a
   * String, or as an int turned into a boolean.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getQuestionListByListOfDmvId(final List<Integer> dmvId, final String lang,
      final Continuation<? super List<DbQuestion>> p2) {
    // The SQL text depends on the length of the id list, so it is assembled on each call instead
    // of being a constant string.
    final StringBuilder _stringBuilder = new StringBuilder("\n        SELECT * FROM DbQuestion where dmvId in (");
    final int _inputSize = dmvId.size();
    // One placeholder per id; the language placeholder follows them.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For dmvId = [12, 40, 7] the text reads "in (?,?,?) AND DbQuestion.lang = ?", giving 4
    // arguments: the ids at indexes 1 to 3 and lang at index 4. For an empty list no id is bound
    // and lang lands at index 1.
    final String sql = (((((_stringBuilder.append(") AND DbQuestion.lang = ")).append("?")).append("\n")).append("    ")).toString());
    // Must equal the number of placeholders in sql, since the acquired statement is sized by this
    // count.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
    int _argIndex = 1;
    for (int _item : dmvId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // After the loop the index already equals _inputSize + 1; setting it outright ties lang's
    // position to the list size instead of to the loop.
    _argIndex = _inputSize + 1;
    _statement.bindString(_argIndex, lang);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the Callable without a Room transaction, unlike the two fixed-text queries below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbQuestion>>() {
      @Override
      @NonNull
      public List<DbQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up indexes by name with the OrThrow variant makes the query fail with an
          // exception if the result lacks any of the twelve columns, instead of reading a wrong
          // one.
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
          // Sized from getCount(); the list is returned even when no row matches, so the result is
          // never null.
          final List<DbQuestion> _result = new ArrayList<DbQuestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbQuestion _item;
            final int _tmpDmvId;
            _tmpDmvId = _cursor.getInt(_cursorIndexOfDmvId);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswerA;
            // answerA to answerD, explanation and image are nullable columns, so each is checked
            // with isNull first; dmvId, lang, question, answer and numbAnswer are read directly.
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
            // sign is stored as an integer; any non-zero value maps to true, so 1 and 2 both give
            // true and only 0 gives false.
            _tmpSign = _tmp != 0;
            _item = new DbQuestion(_tmpDmvId,_tmpLang,_tmpQuestion,_tmpAnswerA,_tmpAnswerB,_tmpAnswerC,_tmpAnswerD,_tmpExplanation,_tmpAnswer,_tmpNumbAnswer,_tmpImage,_tmpSign);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally happens even when
          // mapping throws; the statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object getQuestionListByVehicleStateAndLang(final String vehicle, final String lang,
      final int stateId, final int limit, final int offset,
      final Continuation<? super List<DbQuestion>> p5) {
    // The join matches on both id and language, so a question only meets reference rows for its
    // own language. DISTINCT collapses the copies of a question that arise when several reference
    // rows for the same state and vehicle point to it.
    final String _sql = "\n        SELECT DISTINCT q.* \n        FROM DbQuestion AS q\n        INNER JOIN DbQuestionStateGuideRef AS ref ON q.dmvId = ref.questionId AND q.lang = ref.lang\n        WHERE ref.stateId = ?\n          AND ref.vehicleType = ?\n          AND q.lang = ?\n        LIMIT ? OFFSET ?\n    ";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows placeholder order in the SQL, not parameter order: stateId goes first
    // although it is the third parameter, then vehicle, lang, limit and offset.
    _statement.bindLong(_argIndex, stateId);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehicle);
    _argIndex = 3;
    _statement.bindString(_argIndex, lang);
    _argIndex = 4;
    // limit and offset page the joined result: limit 20 with offset 40 skips 40 rows and returns
    // up to the next 20.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true runs the Callable under Room's transaction handling, and the Callable also wraps the
    // read in beginTransaction and endTransaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbQuestion>>() {
      @Override
      @NonNull
      public List<DbQuestion> call() throws Exception {
        __db.beginTransaction();
        try {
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
            final List<DbQuestion> _result = new ArrayList<DbQuestion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbQuestion _item;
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
              _item = new DbQuestion(_tmpDmvId,_tmpLang,_tmpQuestion,_tmpAnswerA,_tmpAnswerB,_tmpAnswerC,_tmpAnswerD,_tmpExplanation,_tmpAnswer,_tmpNumbAnswer,_tmpImage,_tmpSign);
              _result.add(_item);
            }
            // Reached only after every row has been mapped without an exception; if mapping
            // throws, endTransaction in the outer finally ends the transaction without marking it
            // successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // In the outer finally, so it runs after the cursor is closed and the statement
          // released, and also when the query throws.
          __db.endTransaction();
        }
      }
    }, p5);
  }

  @Override
  public Object getStateByAbbr(final String abbr, final Continuation<? super DbState> p2) {
    // Matches on abbr only; if several states share an abbreviation, only the first row the cursor
    // returns is mapped.
    final String _sql = "\n        select * from DbState where DbState.abbr = ? \n    ";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, abbr);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DbState>() {
      @Override
      @Nullable
      public DbState call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAbbr = CursorUtil.getColumnIndexOrThrow(_cursor, "abbr");
            final DbState _result;
            // When moveToFirst fails no state has this abbreviation and the call yields null, as
            // the @Nullable on call allows.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpAbbr;
              _tmpAbbr = _cursor.getString(_cursorIndexOfAbbr);
              _result = new DbState(_tmpId,_tmpName,_tmpAbbr);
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
    }, p2);
  }
}
