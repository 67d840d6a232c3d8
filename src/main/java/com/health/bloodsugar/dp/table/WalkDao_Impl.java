/*
 * Stores hourly step records and reads them back by date and hour, by date list, by month, by time
 * window, or as per-day totals. The suspend queries hand a Callable to CoroutinesRoom.execute, so
 * the work runs on Room's transaction executor and can be cancelled through a CancellationSignal.
 * All entity-returning queries end in readEntities, which maps rows by column name and releases
 * the pooled statement. queryByTime instead reads its two aggregate columns by position.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.health.bloodsugar.ui.walk.model.DayWalkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access to the WalkEntity table. insert, queryStep(date, hour) and deleteAll block the
 * calling thread; the other queries are suspend calls. Each runs in its own transaction.
 */
public final class WalkDao_Impl implements WalkDao {
  private final RoomDatabase db;

  /**
   * Holds the compiled INSERT OR REPLACE statement for WalkEntity, reused by every insert call.
   */
  private final EntityInsertionAdapter<WalkEntity> __insertionAdapterOfWalkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WalkDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWalkEntity = new EntityInsertionAdapter<WalkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity gets a new rowid from SQLite,
        // while a nonzero id that already exists is overwritten because of OR REPLACE.
        return "INSERT OR REPLACE INTO `WalkEntity` (`id`,`month`,`date`,`hour`,`step`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WalkEntity entity) {
        // Bind indices 1 to 6 follow the column list in createQuery; changing one without the
        // other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMonth());
        statement.bindString(3, entity.getDate());
        statement.bindLong(4, entity.getHour());
        statement.bindLong(5, entity.getStep());
        statement.bindLong(6, entity.getUpdateTime());
      }
    };
    // One compiled DELETE is shared; each use must acquire it and hand it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WalkEntity";
        return _query;
      }
    };
  }

  /**
   * All entities are written in one transaction, so either every row is stored or none is; the
   * returned ids follow the argument order, and an empty call returns an empty list.
   */
  @Override
  public List<Long> insert(final WalkEntity... mood) {
    // Rejects use from a coroutine context that inherited a suspending Room transaction, where
    // this thread does not own that transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWalkEntity.insertAndReturnIdsList(mood);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared slot even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WalkEntity> queryStep(final String date, final int hour) {
    final String _sql = "select * from WalkEntity where date = ? and hour=? order by updateTime";
    // The second argument is the number of placeholders and must match the two values bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, date);
    _statement.bindLong(2, hour);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // readEntities closes the cursor and releases _statement, so the statement must not be
      // touched after this call.
      final List<WalkEntity> _result = readEntities(_statement);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object queryStepForGreater(final long current, final Continuation<? super List<WalkEntity>> $completion) {
    // The bound is inclusive here and exclusive in queryStepForLess, so for the same current every
    // row lands in exactly one of the two results; a row with updateTime 1000 and current 1000
    // comes back only here.
    final String _sql = "select * from WalkEntity where updateTime >= ?  order by updateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, current);
    return queryEntities(_statement, $completion);
  }

  @Override
  public Object queryStepForLess(final long current, final Continuation<? super List<WalkEntity>> $completion) {
    final String _sql = "select * from WalkEntity where updateTime < ?  order by updateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, current);
    return queryEntities(_statement, $completion);
  }

  @Override
  public Object queryStep(final List<String> date, final Continuation<? super List<WalkEntity>> $completion) {
    // Builds one placeholder per date: for ["a","b","c"] the text becomes "date in (?,?,?)" and
    // the items are bound to indices 1, 2 and 3 in list order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from WalkEntity where date in (");
    // An empty list yields an empty IN list, which SQLite accepts and which matches no rows.
    final int _inputSize = date.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by updateTime");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : date) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return queryEntities(_statement, $completion);
  }

  @Override
  public Object queryStep(final String date, final Continuation<? super List<WalkEntity>> $completion) {
    // Unlike the other queries this one returns the newest updateTime first.
    final String _sql = "select * from WalkEntity where date = ? order by updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, date);
    return queryEntities(_statement, $completion);
  }

  @Override
  public Object queryStepByMonth(final String month, final Continuation<? super List<WalkEntity>> $completion) {
    final String _sql = "select * from WalkEntity where month = ? order by updateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, month);
    return queryEntities(_statement, $completion);
  }

  private Object queryEntities(final RoomSQLiteQuery _statement,
      final Continuation<? super List<WalkEntity>> $completion) {
    // Cancelling the calling coroutine fires this signal, which can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the Callable on Room's transaction executor; the returned Object is either
    // the list or the suspension marker for the coroutine machinery.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<WalkEntity>>() {
      @Override
      @NonNull
      public List<WalkEntity> call() throws Exception {
        db.beginTransaction();
        try {
          final List<WalkEntity> _result = readEntities(_statement);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /** Runs the query and reads every row; releases the statement. */
  private List<WalkEntity> readEntities(final RoomSQLiteQuery _statement) {
    // false reads the cursor directly instead of copying it into memory first.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are looked up by name once, so the column order of select * does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<WalkEntity> _result = new ArrayList<WalkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.add(new WalkEntity(_tmpId,_tmpMonth,_tmpDate,_tmpHour,_tmpStep,_tmpUpdateTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryByTime(final long startTime, final long endTime,
      final Continuation<? super List<DayWalkInfo>> $completion) {
    // Both bounds are inclusive; steps are summed per date, so rows of 100 and 250 steps on one
    // date give a single DayWalkInfo with 350, and dates come in descending text order.
    final String _sql = "SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE updateTime >= ? and updateTime <= ? GROUP BY date ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<DayWalkInfo>>() {
      @Override
      @NonNull
      public List<DayWalkInfo> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Fixed positions follow the select list: date first, totalSteps second.
            final int _cursorIndexOfDate = 0;
            final int _cursorIndexOfTotalSteps = 1;
            final List<DayWalkInfo> _result = new ArrayList<DayWalkInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _tmpDate;
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
              final int _tmpTotalSteps;
              _tmpTotalSteps = _cursor.getInt(_cursorIndexOfTotalSteps);
              _result.add(new DayWalkInfo(_tmpDate,_tmpTotalSteps));
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released in the inner finally so the statement is pooled again even if reading a row
            // throws.
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every WalkEntity column is a long, int or String.
    return Collections.emptyList();
  }
}
