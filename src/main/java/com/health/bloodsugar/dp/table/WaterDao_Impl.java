/*
 * Stores individual drink records and reads them back by day, as the newest or oldest record, or
 * as daily totals over a time window. Inserts go through CoroutinesRoom.execute; the two deletes
 * share the execute helper, which uses a pooled SharedSQLiteStatement. Reads go through
 * queryEntities or queryDays, which also pass a CancellationSignal so a cancelled coroutine can
 * stop the query. queryEntities serves both list and single-row callers, choosing the result shape
 * with its single flag.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.health.bloodsugar.ui.main.drinkwater.model.DayDrinkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the WaterEntity table. Every call is a suspend call that runs in its own
 * transaction.
 */
public final class WaterDao_Impl implements WaterDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<WaterEntity> __insertionAdapterOfWaterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLatestRecord;

  public WaterDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWaterEntity = new EntityInsertionAdapter<WaterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, drinkTime included, comes from the entity; OR REPLACE makes a row that
        // clashes on a unique key overwrite the stored one, which is how insertOrUpdate updates.
        return "INSERT OR REPLACE INTO `WaterEntity` (`drinkTime`,`date`,`capacity`,`waterType`,`typeValue`,`target`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WaterEntity entity) {
        statement.bindLong(1, entity.getDrinkTime());
        statement.bindString(2, entity.getDate());
        // capacity, typeValue and target are bound as doubles and read back with getFloat.
        statement.bindDouble(3, entity.getCapacity());
        statement.bindLong(4, entity.getWaterType());
        statement.bindDouble(5, entity.getTypeValue());
        statement.bindDouble(6, entity.getTarget());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose drinkTime equals the bound value, not only one.
        final String _query = "DELETE FROM WaterEntity WHERE drinkTime =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLatestRecord = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // On an empty table MAX gives NULL, which equals nothing, so no row is deleted; if several
        // rows share the greatest drinkTime, all of them go.
        final String _query = "DELETE FROM WaterEntity WHERE drinkTime = (SELECT MAX(drinkTime) FROM WaterEntity)";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final WaterEntity entity, final Continuation<? super Unit> $completion) {
    // This form takes no cancellation signal; the insert runs on Room's transaction executor and
    // the caller resumes with Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfWaterEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The whole array is written in one transaction, so a failure part-way leaves none of it stored.
   */
  @Override
  public Object insertOrUpdates(final WaterEntity[] entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfWaterEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final long addTime, final Continuation<? super Unit> $completion) {
    // addTime is matched against drinkTime.
    return execute(__preparedStmtOfDelete, addTime, $completion);
  }

  @Override
  public Object deleteLatestRecord(final Continuation<? super Unit> $completion) {
    // null tells execute to bind nothing, since this statement has no placeholder.
    return execute(__preparedStmtOfDeleteLatestRecord, null, $completion);
  }

  /**
   * Shared runner for the two deletes: the statement is acquired inside the Callable, so it is
   * used on the executor thread, and it goes back to the shared slot in the outer finally.
   */
  private Object execute(final SharedSQLiteStatement shared, @Nullable final Long arg,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = shared.acquire();
        // Index 1 is bound only when an argument is given, so a statement without a placeholder is
        // run with no bindings.
        if (arg != null) {
          _stmt.bindLong(1, arg);
        }
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object query(final List<String> dates, final Continuation<? super List<WaterEntity>> $completion) {
    // One placeholder per date, bound in list order; there is no ORDER BY, so row order is
    // whatever SQLite produces.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from WaterEntity where date in (");
    final int _inputSize = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : dates) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return queryEntities(_statement, false, $completion);
  }

  @Override
  public Object querySomeDay(final String date, final Continuation<? super List<WaterEntity>> $completion) {
    // Records of one date, latest drink first.
    final String _sql = "select * from WaterEntity where date =? ORDER BY drinkTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, date);
    return queryEntities(_statement, false, $completion);
  }

  @Override
  public Object queryNewestData(final Continuation<? super WaterEntity> $completion) {
    final String _sql = "SELECT * FROM WaterEntity ORDER BY drinkTime DESC LIMIT 1";
    // With single set the caller receives one WaterEntity, or null when the table is empty.
    return queryEntities(RoomSQLiteQuery.acquire(_sql, 0), true, $completion);
  }

  @Override
  public Object getFirstEntity(final Continuation<? super WaterEntity> $completion) {
    final String _sql = "SELECT * FROM WaterEntity ORDER BY drinkTime ASC LIMIT 1";
    // Same as queryNewestData but picks the earliest drinkTime.
    return queryEntities(RoomSQLiteQuery.acquire(_sql, 0), true, $completion);
  }

  /** Reads WaterEntity rows; with single, the first row or null. */
  private Object queryEntities(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation<?> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result is typed Object so one Callable can return either a List or one entity; the
    // continuation cast passed with it only holds when single matches what the caller's
    // continuation expects.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Object>() {
      @Override
      @Nullable
      public Object call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Looked up by name once per query, so column order in select * is irrelevant; a
            // missing column throws.
            final int _cursorIndexOfDrinkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
            final int _cursorIndexOfWaterType = CursorUtil.getColumnIndexOrThrow(_cursor, "waterType");
            final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "typeValue");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final List<WaterEntity> _result = new ArrayList<WaterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpDrinkTime;
              _tmpDrinkTime = _cursor.getLong(_cursorIndexOfDrinkTime);
              final String _tmpDate;
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
              final float _tmpCapacity;
              _tmpCapacity = _cursor.getFloat(_cursorIndexOfCapacity);
              final int _tmpWaterType;
              _tmpWaterType = _cursor.getInt(_cursorIndexOfWaterType);
              final float _tmpTypeValue;
              _tmpTypeValue = _cursor.getFloat(_cursorIndexOfTypeValue);
              final float _tmpTarget;
              _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
              _result.add(new WaterEntity(_tmpDrinkTime,_tmpDate,_tmpCapacity,_tmpWaterType,_tmpTypeValue,_tmpTarget));
            }
            // The transaction is marked successful before the result shape is chosen, so both
            // shapes commit alike.
            db.setTransactionSuccessful();
            if (single) {
              // With LIMIT 1 the list has at most one element, so this returns that row or null.
              return _result.isEmpty() ? null : _result.get(0);
            }
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, (Continuation<Object>) $completion);
  }

  @Override
  public Object queryByTime(final long startTime, final long endTime,
      final Continuation<? super List<DayDrinkInfo>> $completion) {
    // Both bounds are inclusive; per date, totalCups counts rows and totalCapacity sums capacity,
    // so rows of 200, 250 and 300 on one date give 3 cups and 750.
    final String _sql = "SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= ? and drinkTime <= ? GROUP BY date ORDER BY date DESC";
    return queryDays(_sql, startTime, endTime, $completion);
  }

  @Override
  public Object queryCompleteByTime(final long startTime, final long endTime,
      final Continuation<? super List<DayDrinkInfo>> $completion) {
    // The capacity >= target filter applies to single rows before grouping: with target 500, rows
    // of 200 and 600 give 1 cup and 600, and a date with no such row is left out.
    final String _sql = "SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= ? and drinkTime <= ? and capacity >=target GROUP BY date ORDER BY date DESC";
    return queryDays(_sql, startTime, endTime, $completion);
  }

  /**
   * Both SQL strings must take start and end as their two placeholders and select date, target,
   * totalCups and totalCapacity in that order, since the columns are read by position.
   */
  private Object queryDays(final String _sql, final long startTime, final long endTime,
      final Continuation<? super List<DayDrinkInfo>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<DayDrinkInfo>>() {
      @Override
      @NonNull
      public List<DayDrinkInfo> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfDate = 0;
            // target is not aggregated, so SQLite takes it from one of that date's rows.
            final int _cursorIndexOfTarget = 1;
            final int _cursorIndexOfTotalCups = 2;
            final int _cursorIndexOfTotalCapacity = 3;
            final List<DayDrinkInfo> _result = new ArrayList<DayDrinkInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _tmpDate;
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
              final int _tmpTotalCups;
              _tmpTotalCups = _cursor.getInt(_cursorIndexOfTotalCups);
              final float _tmpTotalCapacity;
              _tmpTotalCapacity = _cursor.getFloat(_cursorIndexOfTotalCapacity);
              final float _tmpTarget;
              _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
              // DayDrinkInfo takes the values as date, cups, capacity, target, which differs from
              // the select order.
              _result.add(new DayDrinkInfo(_tmpDate,_tmpTotalCups,_tmpTotalCapacity,_tmpTarget));
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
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
    // No type converters are needed because every column is a long, int, float or String.
    return Collections.emptyList();
  }
}
