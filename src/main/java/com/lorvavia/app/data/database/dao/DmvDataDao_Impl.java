/*
 * Implements the DmvDataDao queries and inserts over a Room database that holds states, guides,
 * questions, the links between a question and a state/language/vehicle guide, and answer history.
 * The constructor builds one insertion adapter per writable table; each adapter pairs an INSERT
 * statement with a bind method that copies entity getters into numbered placeholders, and the
 * insert methods hand single entities or lists to those adapters inside a transaction. Each query
 * method builds its SQL, acquires a pooled RoomSQLiteQuery, binds arguments, and passes a Callable
 * to CoroutinesRoom.execute, which resumes the suspended caller with the mapped result. Inside
 * each Callable a cursor is read column by column into entity objects, then the cursor is closed
 * and the statement released. Several reads are also wrapped in
 * begin/setTransactionSuccessful/endTransaction so all their rows come from one transaction.
 */
package com.lorvavia.app.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvavia.app.data.database.entity.DbGuide;
import com.lorvavia.app.data.database.entity.DbQuestion;
import com.lorvavia.app.data.database.entity.DbQuestionHistory;
import com.lorvavia.app.data.database.entity.DbQuestionStateGuideRef;
import com.lorvavia.app.data.database.entity.DbQuestionStatistic;
import com.lorvavia.app.data.database.entity.DbState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DmvDataDao_Impl implements DmvDataDao {
  // Database that every query and adapter runs against; the adapters are built from it in the
  // constructor, so they share its connection and its transactions.
  private final RoomDatabase __db;

  // Writes DbGuide rows with INSERT OR REPLACE; insertGuide and insertGuideList both use this one
  // adapter.
  private final EntityInsertionAdapter<DbGuide> __insertionAdapterOfDbGuide;

  // Writes DbQuestion rows; in this class only insertQuestionList uses it.
  private final EntityInsertionAdapter<DbQuestion> __insertionAdapterOfDbQuestion;

  // Writes the question-to-state/guide link rows; in this class only
  // insertQuestionStateGuideRefList uses it.
  private final EntityInsertionAdapter<DbQuestionStateGuideRef> __insertionAdapterOfDbQuestionStateGuideRef;

  // Writes DbState rows with INSERT OR IGNORE; insertState and insertStateList both use it.
  private final EntityInsertionAdapter<DbState> __insertionAdapterOfDbState;

  // Builds the four adapters once. Each adapter's statement text comes from createQuery and its
  // values from bind, so the column order in the query and the index numbers in bind must stay in
  // step.
  public DmvDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbGuide = new EntityInsertionAdapter<DbGuide>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On a conflict with a stored row, REPLACE deletes that row and inserts the new one, so
        // re-adding a guide overwrites its guideBookUrl. The entity's lang property is written to
        // the column named language.
        return "INSERT OR REPLACE INTO `DbGuide` (`stateId`,`language`,`vehicleType`,`guideBookUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbGuide entity) {
        // Indexes 1 to 4 follow the column list in createQuery; stateId, language and vehicleType
        // are bound directly, and only guideBookUrl has a null branch.
        statement.bindLong(1, entity.getStateId());
        statement.bindString(2, entity.getLang());
        statement.bindString(3, entity.getVehicleType());
        // A null URL is stored as SQL NULL, and getGuideListByVehicleAndStateId reads it back as
        // null through its isNull check.
        if (entity.getGuideBookUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGuideBookUrl());
        }
      }
    };
    this.__insertionAdapterOfDbQuestion = new EntityInsertionAdapter<DbQuestion>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve placeholders, one per listed column in order; bind fills indexes 1 to 12 in that
        // same order.
        return "INSERT OR REPLACE INTO `DbQuestion` (`dmvId`,`lang`,`question`,`answerA`,`answerB`,`answerC`,`answerD`,`explanation`,`answer`,`numbAnswer`,`image`,`sign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbQuestion entity) {
        statement.bindLong(1, entity.getDmvId());
        statement.bindString(2, entity.getLang());
        statement.bindString(3, entity.getQuestion());
        // The four answer texts, the explanation and the image are nullable; each null is stored
        // as SQL NULL, and getQuestionListByVehicleStateAndLang turns it back into null with
        // isNull.
        if (entity.getAnswerA() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswerA());
        }
        if (entity.getAnswerB() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnswerB());
        }
        if (entity.getAnswerC() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAnswerC());
        }
        if (entity.getAnswerD() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAnswerD());
        }
        if (entity.getExplanation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExplanation());
        }
        // answer and numbAnswer are bound without a null branch, unlike the optional texts around
        // them.
        statement.bindString(9, entity.getAnswer());
        statement.bindLong(10, entity.getNumbAnswer());
        if (entity.getImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage());
        }
        // The boolean sign is stored as an integer: true becomes 1, false becomes 0; the question
        // query turns any nonzero value back into true.
        final int _tmp = entity.getSign() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__insertionAdapterOfDbQuestionStateGuideRef = new EntityInsertionAdapter<DbQuestionStateGuideRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All four columns are bound without null branches. The vehicleType, lang and stateId
        // written here must equal the matching DbGuide values, because the statistic and list
        // queries join a link to its guide on all three.
        return "INSERT OR REPLACE INTO `DbQuestionStateGuideRef` (`questionId`,`stateId`,`lang`,`vehicleType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbQuestionStateGuideRef entity) {
        statement.bindLong(1, entity.getQuestionId());
        statement.bindLong(2, entity.getStateId());
        statement.bindString(3, entity.getLang());
        statement.bindString(4, entity.getVehicleType());
      }
    };
    this.__insertionAdapterOfDbState = new EntityInsertionAdapter<DbState>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR IGNORE skips a row that hits a constraint conflict, so re-inserting a state
        // that clashes with a stored one keeps the stored name and abbr instead of overwriting
        // them, unlike the REPLACE rule of the other three adapters.
        return "INSERT OR IGNORE INTO `DbState` (`id`,`name`,`abbr`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbState entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getAbbr());
      }
    };
  }

  // Returns an empty list because no type converters are used here; booleans are mapped inline to
  // 1/0 in bind and back in the cursor reads.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Passing DmvDataDao_Impl.this makes the default body run against this instance. Through
  // withTransaction, an exception thrown inside that body rolls back all of the writes it made for
  // the four lists together.
  @Override
  public Object addData(final List<DbState> states, final List<DbGuide> guides,
      final List<DbQuestion> questions, final List<DbQuestionStateGuideRef> questRefs,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default addData inside a Room transaction.
    final Function1<Continuation<? super Unit>, Object> block = (__cont) ->
        DmvDataDao.DefaultImpls.addData(DmvDataDao_Impl.this, states, guides, questions, questRefs, __cont);
    // withTransaction suspends, and $completion resumes the caller once the block and the commit
    // finish.
    return RoomDatabaseKt.withTransaction(__db, block, $completion);
  }

  // Returns true once DbQuestion holds at least one row: the query yields either a single row with
  // the constant 1 or no row, and an empty table takes the false branch.
  @Override
  public Object hasQuestionsInDb(final Continuation<? super Boolean> $completion) {
    final String _sql = "\n"
            + "        SELECT 1 FROM DbQuestion LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened for this single-table probe; the CancellationSignal
    // lets the running query be cancelled with the calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The selected constant is 1, so any row found gives true.
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, and the finally block
          // runs even when reading throws, so the statement goes back to the pool once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // True when at least one DbGuide row, joined to the DbState with abbr 'FL', has vehicleType
  // 'motorcycle' and language 'en' or 'es'. The unqualified vehicleType and language columns
  // belong to DbGuide, since DbState has only id, name and abbr. All values are fixed in the SQL,
  // so no arguments are bound.
  @Override
  public Object hasMotorcycleFloridaDataInDb(final Continuation<? super Boolean> $completion) {
    final String _sql = "\n"
            + "        SELECT 1 FROM DbGuide join DbState on DbGuide.stateId = DbState.id where DbState.abbr = 'FL' and vehicleType = 'motorcycle' and (language = 'en' or language = 'es') LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // For each id in questionId, returns at most one history row with a correct answer: rows are
  // joined to their session and sorted by session start time, newest first, before GROUP BY
  // questionId collapses them to one row per question. Ids without any correct answer are absent,
  // so the list can be shorter than the array.
  @Override
  public Object getQuestionResponseByIdArray(final int[] questionId,
      final Continuation<? super List<DbQuestionHistory>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM\n");
    _stringBuilder.append("           (\n");
    _stringBuilder.append("            SELECT DbQuestionHistory.* FROM DbQuestionHistory LEFT JOIN DbSession ON DbQuestionHistory.sessionUuid = DbSession.uuid\n");
    // The IN list is assembled at run time because its length depends on the array.
    _stringBuilder.append("            WHERE questionId IN (");
    final int _inputSize = questionId.length;
    // appendPlaceholders writes one ? per element, separated by commas; for questionId = {3, 7}
    // the clause becomes IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isAnswerCorrect == 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY DbSession.startTimestamp DESC");
    _stringBuilder.append("\n");
    _stringBuilder.append("           ) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("           GROUP BY questionId");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the count equals the array length, which is 2 in the
    // example above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are numbered from 1; in the example, 3 is bound at index 1 and 7 at index 2.
    for (int _item : questionId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true asks for a transaction-bound run; the transaction itself is opened and closed
    // explicitly inside the Callable.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbQuestionHistory>>() {
      @Override
      @NonNull
      public List<DbQuestionHistory> call() throws Exception {
        // The transaction covers the whole read of DbQuestionHistory and DbSession.
        // setTransactionSuccessful is reached only after every row is mapped, so an exception
        // leaves it unmarked and endTransaction ends it without a commit.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // throws at once if the result lacks a column DbQuestionHistory needs.
            final int _cursorIndexOfSessionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUuid");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
            final int _cursorIndexOfIsAnswerCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswerCorrect");
            final int _cursorIndexOfAnswerLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "answerLetter");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // getCount sizes the list up front; with no matching rows the loop never runs and an
            // empty list is returned.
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
              // isAnswerCorrect is stored as an integer and any nonzero value becomes true, though
              // the WHERE clause keeps only rows equal to 1.
              _tmp = _cursor.getInt(_cursorIndexOfIsAnswerCorrect);
              _tmpIsAnswerCorrect = _tmp != 0;
              final String _tmpAnswerLetter;
              _tmpAnswerLetter = _cursor.getString(_cursorIndexOfAnswerLetter);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              // Arguments follow DbQuestionHistory's parameter order. Swapping two columns of the
              // same type here, such as language and vehicleType, would still compile but silently
              // mix the values.
              _item_1 = new DbQuestionHistory(_tmpSessionUuid,_tmpQuestionId,_tmpLanguage,_tmpVehicleType,_tmpStateId,_tmpIsAnswerCorrect,_tmpAnswerLetter,_tmpTimestamp);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and statement are freed in this inner finally before the outer finally
            // ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the questions answered for the given language, vehicle type and state. The inner query
  // sorts the matching history by timestamp, newest first, and GROUP BY questionId reduces it to
  // one row per question; the outer query then tallies those rows into a total, a correct count
  // and an incorrect count. It filters history directly and joins neither sessions nor question
  // tables.
  @Override
  public Object getLatestQuestionHistoryByVehicleStateAndLang(final String vehicleType,
      final String lang, final int stateId,
      final Continuation<? super DbQuestionStatistic> $completion) {
    // Example: three questions with five history rows between them collapse to three grouped rows,
    // giving questionsCount 3, with correctAnswersCount and incorrectAnswersCount counting the
    // kept rows whose isAnswerCorrect is 1 or 0.
    final String _sql = "\n"
            + "        WITH QuestionHistory AS (\n"
            + "        SELECT * FROM\n"
            + "            (\n"
            + "                SELECT DbQuestionHistory.* FROM DbQuestionHistory\n"
            + "                WHERE language = ? and vehicleType = ? and stateid = ? and answerLetter != \"\"\n"
            + "                ORDER BY DbQuestionHistory.timestamp DESC\n"
            + "            )\n"
            + "            GROUP BY questionId\n"
            + "        )\n"
            + "        SELECT DISTINCT \n"
            + "            COUNT(*) AS questionsCount,\n"
            + "            SUM(CASE WHEN QuestionHistory.isAnswerCorrect=1 THEN 1 ELSE 0 END)  AS correctAnswersCount,\n"
            + "            SUM(CASE WHEN QuestionHistory.isAnswerCorrect=0 THEN 1 ELSE 0 END)  AS incorrectAnswersCount\n"
            + "            FROM QuestionHistory\n"
            + "    ";
    // The SQL's placeholders appear in the order language, vehicleType, stateid, so lang is bound
    // at 1 and vehicleType at 2 even though the method takes vehicleType first; reordering either
    // the SQL or the bindings must keep the two in step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lang);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehicleType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, stateId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means this read runs without a transaction, unlike getQuestionStatistic.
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
          // An outer aggregate with no GROUP BY returns one row even when nothing matches; in that
          // row COUNT is 0 and the SUM columns are NULL.
          if (_cursor.moveToFirst()) {
            final int _tmpQuestionsCount;
            _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
            final int _tmpCorrectAnswersCount;
            _tmpCorrectAnswersCount = _cursor.getInt(_cursorIndexOfCorrectAnswersCount);
            final int _tmpIncorrectAnswersCount;
            _tmpIncorrectAnswersCount = _cursor.getInt(_cursorIndexOfIncorrectAnswersCount);
            // Arguments follow DbQuestionStatistic's parameter order: total, correct, incorrect.
            _result = new DbQuestionStatistic(_tmpQuestionsCount,_tmpCorrectAnswersCount,_tmpIncorrectAnswersCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports, for one state, vehicle type and language, how many linked questions exist and how
  // many of them have a correct answer in history. GuideAndState joins each link to the guide with
  // the same vehicle type, language and state; Question joins DbQuestion rows to those links by
  // dmvId and language. History keeps only correct answers, one row per questionId, and has no
  // state or language filter of its own, so it is matched to questions by id alone.
  @Override
  public Object getQuestionStatistic(final String vehicleType, final String language,
      final int stateId, final Continuation<? super DbQuestionStatistic> $completion) {
    // Example: with 10 rows in Question, 4 of which have a History row, the LEFT JOIN keeps all
    // 10, giving questionsCount 10 and correctAnswersCount 4; the 6 unmatched rows have a NULL
    // isAnswerCorrect, which falls to ELSE 0 in both sums.
    final String _sql = "\n"
            + "        WITH GuideAndState AS (\n"
            + "            SELECT * FROM DbQuestionStateGuideRef JOIN DbGuide ON (DbQuestionStateGuideRef.vehicleType = DbGuide.vehicleType AND DbQuestionStateGuideRef.lang = DbGuide.language AND DbQuestionStateGuideRef.stateId = DbGuide.stateId)\n"
            + "            JOIN DbState ON  DbState.id = DbQuestionStateGuideRef.stateId\n"
            + "            WHERE DbState.id = ? AND DbGuide.vehicleType = ? AND DbGuide.language = ?\n"
            + "        ),\n"
            + "        Question AS (\n"
            + "           SELECT * FROM  DbQuestion JOIN GuideAndState ON (DbQuestion.dmvId = GuideAndState.questionId AND DbQuestion.lang = GuideAndState.language)\n"
            + "        ),\n"
            + "        History AS (\n"
            + "            SELECT * FROM\n"
            + "           (\n"
            + "            SELECT * FROM DbQuestionHistory LEFT JOIN DbSession ON DbQuestionHistory.sessionUuid = DbSession.uuid\n"
            + "            WHERE isAnswerCorrect == 1\n"
            + "            ORDER BY DbSession.startTimestamp DESC\n"
            + "           ) \n"
            + "           GROUP BY questionId\n"
            + "        )\n"
            + "        SELECT DISTINCT \n"
            + "                   COUNT(*) AS questionsCount, \n"
            + "                                SUM(CASE WHEN History.isAnswerCorrect=1 THEN 1 ELSE 0 END)  AS correctAnswersCount,\n"
            + "                                SUM(CASE WHEN History.isAnswerCorrect=0 THEN 1 ELSE 0 END)  AS incorrectAnswersCount\n"
            + "                     FROM Question\n"
            + "                     LEFT JOIN History ON Question.dmvId = History.questionId\n"
            + "    ";
    // Placeholders follow the SQL order state id, vehicle type, language, which differs from the
    // parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stateId);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehicleType);
    _argIndex = 3;
    _statement.bindString(_argIndex, language);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true plus the explicit begin and end below: the three CTEs and the final count are read
    // inside one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DbQuestionStatistic>() {
      @Override
      @Nullable
      public DbQuestionStatistic call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsCount");
            final int _cursorIndexOfCorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswersCount");
            final int _cursorIndexOfIncorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectAnswersCount");
            final DbQuestionStatistic _result;
            // The aggregate returns one row even when no question matches, so this branch normally
            // builds a statistic; null is returned only if no row comes back.
            if (_cursor.moveToFirst()) {
              final int _tmpQuestionsCount;
              _tmpQuestionsCount = _cursor.getInt(_cursorIndexOfQuestionsCount);
              final int _tmpCorrectAnswersCount;
              _tmpCorrectAnswersCount = _cursor.getInt(_cursorIndexOfCorrectAnswersCount);
              final int _tmpIncorrectAnswersCount;
              _tmpIncorrectAnswersCount = _cursor.getInt(_cursorIndexOfIncorrectAnswersCount);
              _result = new DbQuestionStatistic(_tmpQuestionsCount,_tmpCorrectAnswersCount,_tmpIncorrectAnswersCount);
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
    }, $completion);
  }

  // Returns one page of questions in language lang that are linked to stateId and vehicleType
  // through a DbQuestionStateGuideRef row with a matching DbGuide. The subquery collects the
  // linked dmvIds, and the outer query keeps only the DbQuestion rows in lang among them, so the
  // same dmvId stored in other languages is left out.
  @Override
  public Object getQuestionListByVehicleStateAndLang(final String vehicleType, final String lang,
      final int stateId, final int limit, final int offset,
      final Continuation<? super List<DbQuestion>> $completion) {
    // limit and offset page through the result: limit 20 with offset 40 skips 40 rows and returns
    // up to the next 20.
    final String _sql = "\n"
            + "        with GuideAndState as (\n"
            + "            select * from DbQuestionStateGuideRef join DbGuide on (DbQuestionStateGuideRef.vehicleType = DbGuide.vehicleType and DbQuestionStateGuideRef.lang = DbGuide.language and DbQuestionStateGuideRef.stateId = DbGuide.stateId)\n"
            + "            join DbState on  DbState.id = DbQuestionStateGuideRef.stateId\n"
            + "        )\n"
            + "\n"
            + "        select distinct * from DbQuestion \n"
            + "        where  DbQuestion.dmvId in (\n"
            + "            select GuideAndState.questionId from GuideAndState \n"
            + "                join DbQuestion on (DbQuestion.dmvId = GuideAndState.questionId and DbQuestion.lang = GuideAndState.lang) \n"
            + "            where GuideAndState.stateId = ? and GuideAndState.vehicleType = ? \n"
            + "        )\n"
            + "       and DbQuestion.lang = ?\n"
            + "       limit ? offset ?\n"
            + "    ";
    // Five placeholders, bound as stateId, vehicleType, lang, limit, offset, in the order they
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stateId);
    _argIndex = 2;
    _statement.bindString(_argIndex, vehicleType);
    _argIndex = 3;
    _statement.bindString(_argIndex, lang);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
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
              // Nullable columns are checked with isNull, mirroring the null branches in the
              // DbQuestion adapter's bind; the non-null columns question and answer are read
              // directly.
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
              // Any nonzero sign becomes true, reversing the 1/0 written by the adapter.
              _tmpSign = _tmp != 0;
              // Arguments follow DbQuestion's constructor order, which must stay in step with the
              // column indexes looked up above.
              _item = new DbQuestion(_tmpDmvId,_tmpLang,_tmpQuestion,_tmpAnswerA,_tmpAnswerB,_tmpAnswerC,_tmpAnswerD,_tmpExplanation,_tmpAnswer,_tmpNumbAnswer,_tmpImage,_tmpSign);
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
    }, $completion);
  }

  // Looks up a state by abbr and returns the first row the cursor yields, or null when no row
  // matches.
  @Override
  public Object getStateByAbbr(final String stateAbbr, final Continuation<? super DbState> $completion) {
    final String _sql = "\n"
            + "        select * from DbState where DbState.abbr = ? \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, stateAbbr);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // This single-row read still runs inside an explicit transaction, as the other transactional
    // queries do.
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
    }, $completion);
  }

  // Returns every DbGuide row for the given vehicle type and state id, across all languages;
  // DISTINCT drops exact duplicate rows, and a pair with no match yields an empty list.
  @Override
  public Object getGuideListByVehicleAndStateId(final String vehicleType, final int stateId,
      final Continuation<? super List<DbGuide>> $completion) {
    final String _sql = "\n"
            + "        select distinct * from DbGuide where  DbGuide.vehicleType = ? and DbGuide.stateId = ? \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, vehicleType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stateId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbGuide>>() {
      @Override
      @NonNull
      public List<DbGuide> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
            // The language column feeds DbGuide's lang argument, the reverse of the mapping in the
            // guide adapter's bind.
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
            final int _cursorIndexOfGuideBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guideBookUrl");
            final List<DbGuide> _result = new ArrayList<DbGuide>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbGuide _item;
              final int _tmpStateId;
              _tmpStateId = _cursor.getInt(_cursorIndexOfStateId);
              final String _tmpLang;
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
              final String _tmpVehicleType;
              _tmpVehicleType = _cursor.getString(_cursorIndexOfVehicleType);
              final String _tmpGuideBookUrl;
              if (_cursor.isNull(_cursorIndexOfGuideBookUrl)) {
                _tmpGuideBookUrl = null;
              } else {
                _tmpGuideBookUrl = _cursor.getString(_cursorIndexOfGuideBookUrl);
              }
              _item = new DbGuide(_tmpStateId,_tmpLang,_tmpVehicleType,_tmpGuideBookUrl);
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
    }, $completion);
  }

  // Inserts the whole list in one transaction through the REPLACE adapter, so if one insert
  // throws, endTransaction runs without a commit and none of the list is kept; an empty list
  // commits with no rows changed.
  @Override
  public Object insertGuideList(final List<DbGuide> guide, final Continuation<? super Unit> $completion) {
    // Writes use the overload without a CancellationSignal; true asks for a transaction-bound run,
    // and the begin and end below open and close the transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbGuide.insert(guide);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-guide form of insertGuideList, sharing its adapter and its REPLACE conflict rule.
  @Override
  public Object insertGuide(final DbGuide guide, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbGuide.insert(guide);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every question in one transaction; a row that conflicts with a stored one replaces it,
  // including its nullable answers, explanation and image.
  @Override
  public Object insertQuestionList(final List<DbQuestion> questionList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbQuestion.insert(questionList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the rows that tie a question id to a state, language and vehicle type. The statistic
  // and list queries reach questions only through these rows, so they do not return a question
  // that has no link.
  @Override
  public Object insertQuestionStateGuideRefList(
      final List<DbQuestionStateGuideRef> dbQuestionStateGuideRefList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbQuestionStateGuideRef.insert(dbQuestionStateGuideRefList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds one state; under INSERT OR IGNORE a conflicting state leaves the stored row unchanged,
  // and the call still completes normally.
  @Override
  public Object insertState(final DbState state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbState.insert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of insertState: each conflicting row is skipped while the rest of the list is
  // inserted in the same transaction.
  @Override
  public Object insertStateList(final List<DbState> state, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbState.insert(state);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
