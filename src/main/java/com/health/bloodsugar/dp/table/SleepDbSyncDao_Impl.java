/*
 * Implements the sleep-record table's data access over Room: every public method wraps SQL in a
 * Callable and hands it to CoroutinesRoom.execute, which suspends the caller and returns the
 * result through the Continuation. Writes go through adapters built once in the constructor and
 * share one column binder, so the insert and update SQL must keep the same seven-column order.
 * Reads bind their arguments here, then pass to one of two helpers that open a transaction, walk
 * the cursor and map each row by column name. Each call releases its statement or cursor in a
 * finally block, so failures still return pooled resources.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDbSyncDao_Impl implements SleepDbSyncDao {
  // Database every Callable runs against; also owns the transactions each method begins and ends.
  private final RoomDatabase __db;

  // Used by insertBatch; OR IGNORE leaves an existing row with the same key untouched instead of
  // failing the batch.
  private final EntityInsertionAdapter<SleepDbSyncEntity> __insertionAdapterOfSleepDbSyncEntity;

  // Used by insertOrUpdate; OR REPLACE removes a conflicting row and writes the new one, which is
  // how that method updates.
  private final EntityInsertionAdapter<SleepDbSyncEntity> __insertionAdapterOfSleepDbSyncEntity_1;

  // Used by delete; matches rows on cid alone, so only the entity's cid matters.
  private final EntityDeletionOrUpdateAdapter<SleepDbSyncEntity> __deletionAdapterOfSleepDbSyncEntity;

  // Used by updateBatch; rewrites every column of the row whose cid matches the entity.
  private final EntityDeletionOrUpdateAdapter<SleepDbSyncEntity> __updateAdapterOfSleepDbSyncEntity;

  // Reused statement that removes only rows whose syncStatus is 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHasSynData;

  // Reused statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters and shared statements up front so each call reuses them instead of
  // rebuilding SQL text.
  public SleepDbSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The seven placeholders here are filled by __bindSleepDbSyncEntity in the same order as the
    // column list.
    this.__insertionAdapterOfSleepDbSyncEntity = new EntityInsertionAdapter<SleepDbSyncEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SleepDbSyncEntity` (`cid`,`sid`,`dataTime`,`date`,`dataUrl`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        __bindSleepDbSyncEntity(statement, entity);
      }
    };
    // Same column list and binder as the OR IGNORE adapter; only the conflict clause differs.
    this.__insertionAdapterOfSleepDbSyncEntity_1 = new EntityInsertionAdapter<SleepDbSyncEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SleepDbSyncEntity` (`cid`,`sid`,`dataTime`,`date`,`dataUrl`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        __bindSleepDbSyncEntity(statement, entity);
      }
    };
    // Binds just cid to the single placeholder in the WHERE clause.
    this.__deletionAdapterOfSleepDbSyncEntity = new EntityDeletionOrUpdateAdapter<SleepDbSyncEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SleepDbSyncEntity` WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        statement.bindLong(1, entity.getCid());
      }
    };
    // Needs eight bindings: seven for SET, then the key again for WHERE.
    this.__updateAdapterOfSleepDbSyncEntity = new EntityDeletionOrUpdateAdapter<SleepDbSyncEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `SleepDbSyncEntity` SET `cid` = ?,`sid` = ?,`dataTime` = ?,`date` = ?,`dataUrl` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepDbSyncEntity entity) {
        __bindSleepDbSyncEntity(statement, entity);
        // Position 8 is the WHERE cid placeholder; binding the entity's own cid means a row is
        // matched by the key it carries, so an entity whose cid is absent updates nothing.
        statement.bindLong(8, entity.getCid());
      }
    };
    // Shared statements run through __executeShared, which acquires and releases them around one
    // transaction.
    this.__preparedStmtOfDeleteHasSynData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete FROM SleepDbSyncEntity WHERE syncStatus=0";
        return _query;
      }
    };
    // No WHERE clause, so executing it deletes every row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete FROM SleepDbSyncEntity";
        return _query;
      }
    };
  }

  // Fills positions 1 to 7 in the column order used by both insert SQL strings and the SET part of
  // the update; reordering columns in any of those must be mirrored here.
  private static void __bindSleepDbSyncEntity(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SleepDbSyncEntity entity) {
    statement.bindLong(1, entity.getCid());
    statement.bindLong(2, entity.getSid());
    statement.bindLong(3, entity.getDataTime());
    statement.bindString(4, entity.getDate());
    statement.bindString(5, entity.getDataUrl());
    statement.bindLong(6, entity.getDelStatus());
    statement.bindLong(7, entity.getSyncStatus());
  }

  // Inserts the list in one transaction and returns one id per entity in input order; with OR
  // IGNORE a row skipped on conflict yields -1 rather than a row id.
  @Override
  public Object insertBatch(final List<SleepDbSyncEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepDbSyncEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same flow as insertBatch but with OR REPLACE, so conflicting rows are overwritten and every
  // entity gets an id.
  @Override
  public Object insertOrUpdate(final SleepDbSyncEntity[] mood,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepDbSyncEntity_1.insertAndReturnIdsList(mood);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity by cid in one transaction; the affected-row count from handleMultiple is
  // discarded and Unit is returned.
  @Override
  public Object delete(final SleepDbSyncEntity[] mood, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSleepDbSyncEntity.handleMultiple(mood);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the total rows changed across all entities; e.g. three entities of which two have
  // matching cids give 2. Any failure ends the transaction unmarked, so none of the updates
  // persist.
  @Override
  public Object updateBatch(final List<SleepDbSyncEntity> entities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfSleepDbSyncEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes only syncStatus = 0 rows, the complement of what queryUnSynData reads.
  @Override
  public Object deleteHasSynData(final Continuation<? super Unit> $completion) {
    return __executeShared(__preparedStmtOfDeleteHasSynData, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return __executeShared(__preparedStmtOfDeleteAll, $completion);
  }

  // Acquires the pooled statement before the transaction and releases it in the outer finally, so
  // it goes back to the pool even when the transaction or the delete throws.
  private Object __executeShared(final SharedSQLiteStatement _shared,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Runs inside the Callable, so the statement is taken on the database dispatcher rather
        // than the caller's thread.
        final SupportSQLiteStatement _stmt = _shared.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          _shared.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the IN list at run time because its length varies; e.g. cids 4, 9, 12 give "IN (?,?,?)"
  // bound in that order.
  @Override
  public Object deleteByCidList(final List<Long> cidList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The placeholder count equals cidList.size(), so the SQL string and the number of
        // bindings in the loop below always agree.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM SleepDbSyncEntity WHERE cid IN (");
        final int _inputSize = cidList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds from index 1 upward; a null id is bound as NULL, which equals no cid, so it
        // deletes nothing.
        for (Long _item : cidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Statement compiling and binding happen before the transaction starts; only the delete
        // itself is inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the first row whose date equals the argument, or null when none matches.
  @Override
  public Object querySleepDataByDate(final String date,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    final String _sql = "select * from SleepDbSyncEntity  where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    return __querySingle(_statement, $completion);
  }

  // Runs the same date lookup as querySleepDataByDate, with the same first-row-or-null result.
  @Override
  public Object queryByDate(final String date,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    return __querySingle(_statement, $completion);
  }

  // Returns the row with the largest dataTime at or after time; e.g. rows at 100, 200, 300 with
  // time 150 give the row at 300, and time 400 gives null.
  @Override
  public Object queryLast(final long time,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime >=? order by dataTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    return __querySingle(_statement, $completion);
  }

  // Returns every row with delStatus = 1 and dataTime at or after time, newest first.
  @Override
  public Object queryGreaterThanByEffective(final long time,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime>=? and delStatus=1 ORDER BY dataTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    return __queryList(_statement, $completion);
  }

  // Same filter and order, capped at count rows; in SQLite a negative limit means no cap, while 0
  // returns an empty list.
  @Override
  public Object queryGreaterThanByEffective(final long time, final int count,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE dataTime>=? and delStatus=1 ORDER BY dataTime DESC limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    return __queryList(_statement, $completion);
  }

  // Placeholders are sized to the list before binding, as in deleteByCidList; a null entry is
  // bound as NULL and so matches no row.
  @Override
  public Object queryByDateList(final List<String> dates,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SleepDbSyncEntity WHERE date IN (");
    final int _inputSize = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, since RoomSQLiteQuery sizes its binding
    // slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : dates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __queryList(_statement, $completion);
  }

  // Every row with delStatus = 1, newest dataTime first, without a limit.
  @Override
  public Object queryAllEffective(final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement, $completion);
  }

  // Same as the unbounded version but capped at count rows.
  @Override
  public Object queryAllEffective(final int count,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE delStatus=1 ORDER BY dataTime DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return __queryList(_statement, $completion);
  }

  // Reads up to count rows with syncStatus above 0, newest dataTime first; rows at 0 are the ones
  // deleteHasSynData removes.
  @Override
  public Object queryUnSynData(final int count,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepDbSyncEntity WHERE syncStatus>0 ORDER BY dataTime DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return __queryList(_statement, $completion);
  }

  // Counts rows with dataTime at or after time; e.g. rows at 100, 200, 300 with time 200 give 2.
  @Override
  public Object queryCount(final long time, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM SleepDbSyncEntity WHERE dataTime >=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT returns one row, so the null branches are reached only if the cursor is empty
            // or the value is NULL.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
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

  // Shared by every list query: runs the bound statement in a transaction, maps each row, and
  // returns an empty list when nothing matches.
  private Object __queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<SleepDbSyncEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepDbSyncEntity>>() {
      @Override
      @NonNull
      public List<SleepDbSyncEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getCount sizes the list up front; the loop still relies on moveToNext to stop.
            final List<SleepDbSyncEntity> _result = new ArrayList<SleepDbSyncEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityOfSleepDbSyncEntity(_cursor));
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

  // Shared by the single-row queries: maps only the first row and returns null for an empty
  // cursor, so extra matching rows are ignored.
  private Object __querySingle(final RoomSQLiteQuery _statement,
      final Continuation<? super SleepDbSyncEntity> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepDbSyncEntity>() {
      @Override
      @Nullable
      public SleepDbSyncEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final SleepDbSyncEntity _result;
            // moveToFirst returns false on an empty result, which is the null case callers see.
            if (_cursor.moveToFirst()) {
              _result = __entityOfSleepDbSyncEntity(_cursor);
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

  // Looks columns up by name on every call, so it works for any SELECT * order; a missing column
  // makes getColumnIndexOrThrow throw IllegalArgumentException.
  private SleepDbSyncEntity __entityOfSleepDbSyncEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
    final int _cursorIndexOfDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTime");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfDataUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dataUrl");
    final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
    final long _tmpCid;
    _tmpCid = _cursor.getLong(_cursorIndexOfCid);
    final long _tmpSid;
    _tmpSid = _cursor.getLong(_cursorIndexOfSid);
    final long _tmpDataTime;
    _tmpDataTime = _cursor.getLong(_cursorIndexOfDataTime);
    final String _tmpDate;
    _tmpDate = _cursor.getString(_cursorIndexOfDate);
    final String _tmpDataUrl;
    _tmpDataUrl = _cursor.getString(_cursorIndexOfDataUrl);
    final int _tmpDelStatus;
    _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
    final int _tmpSyncStatus;
    _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
    return new SleepDbSyncEntity(_tmpCid, _tmpSid, _tmpDataTime, _tmpDate, _tmpDataUrl, _tmpDelStatus, _tmpSyncStatus);
  }

  // Empty because every column maps directly to long, int or String, so no type converters are
  // declared.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
