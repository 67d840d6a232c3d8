/*
 * Keeps blood-glucose readings in BloodGlucoseEntity rows keyed by cid; the queries filter on the
 * delStatus and syncStatus flags. Two insertion adapters differ only in conflict handling, IGNORE
 * for insertBatch and REPLACE for insertOrUpdate, and an update adapter rewrites rows by cid.
 * Deletes use either a pooled single-cid statement or SQL built with one placeholder per cid. Most
 * methods are suspend calls run through CoroutinesRoom.execute, some in their own transaction and
 * some without, while countUnSynced and deleteByCids block the calling thread.
 * insertOrUpdateWithTimeCheck runs the interface's default body inside withTransaction, so all its
 * calls commit or roll back together.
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
import androidx.room.RoomDatabaseKt;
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

public final class BloodGlucoseDao_Impl implements BloodGlucoseDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter behind insertBatch. A row whose key is already taken is skipped and
   * the stored row is kept unchanged.
   */
  private final EntityInsertionAdapter<BloodGlucoseEntity> __insertionAdapterOfBloodGlucoseEntity;

  /**
   * INSERT OR REPLACE adapter behind insertOrUpdate. A conflicting stored row is replaced by the
   * new entity.
   */
  private final EntityInsertionAdapter<BloodGlucoseEntity> __insertionAdapterOfBloodGlucoseEntity_1;

  /**
   * Update adapter behind updateBatch. It matches rows by cid only.
   */
  private final EntityDeletionOrUpdateAdapter<BloodGlucoseEntity> __updateAdapterOfBloodGlucoseEntity;

  /**
   * Pooled compiled DELETE for a single cid. deleteByCid acquires and releases it around each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCid;

  public BloodGlucoseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodGlucoseEntity = new EntityInsertionAdapter<BloodGlucoseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `BloodGlucoseEntity` (`cid`,`sid`,`value`,`statusId`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BloodGlucoseEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        // Value is bound as a double, and every read takes it back with getFloat into the entity's
        // float.
        statement.bindDouble(3, entity.getValue());
        statement.bindLong(4, entity.getStatusId());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
      }
    };
    this.__insertionAdapterOfBloodGlucoseEntity_1 = new EntityInsertionAdapter<BloodGlucoseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BloodGlucoseEntity` (`cid`,`sid`,`value`,`statusId`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BloodGlucoseEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindDouble(3, entity.getValue());
        statement.bindLong(4, entity.getStatusId());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
      }
    };
    this.__updateAdapterOfBloodGlucoseEntity = new EntityDeletionOrUpdateAdapter<BloodGlucoseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the transaction in
        // updateBatch then rolls back the whole batch.
        return "UPDATE OR ABORT `BloodGlucoseEntity` SET `cid` = ?,`sid` = ?,`value` = ?,`statusId` = ?,`addTime` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BloodGlucoseEntity entity) {
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindDouble(3, entity.getValue());
        statement.bindLong(4, entity.getStatusId());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        // Cid is bound twice, once as a SET value at index 1 and once as the WHERE key at index 8,
        // so this update never changes a row's key.
        statement.bindLong(8, entity.getCid());
      }
    };
    this.__preparedStmtOfDeleteByCid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BloodGlucoseEntity WHERE cid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertBatch(final List<BloodGlucoseEntity> entities,
      final Continuation<? super List<Long>> arg1) {
    // The batch runs in its own transaction. A thrown error keeps none of it, while rows skipped
    // by IGNORE are not errors.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in input order. For an entity skipped by IGNORE, the reported id is -1
          // rather than a row id.
          final List<Long> _result = __insertionAdapterOfBloodGlucoseEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertOrUpdate(final BloodGlucoseEntity[] mood,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // With REPLACE every entity ends up stored, so each gets a row id. Entities that share a
          // cid leave only the last one in the array.
          final List<Long> _result = __insertionAdapterOfBloodGlucoseEntity_1.insertAndReturnIdsList(mood);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateBatch(final List<BloodGlucoseEntity> entities,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity and sums the changed-row counts. For
          // three entities where one cid is not stored, the result is 2.
          _total += __updateAdapterOfBloodGlucoseEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertOrUpdateWithTimeCheck(final List<BloodGlucoseEntity> entities,
      final Continuation<? super List<Long>> arg1) {
    // withTransaction lets the default body suspend and call other methods of this DAO. Those
    // inner calls join the one outer transaction instead of committing separately, so a failure
    // anywhere undoes all of them.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BloodGlucoseDao.DefaultImpls.insertOrUpdateWithTimeCheck(BloodGlucoseDao_Impl.this, entities, __cont), arg1);
  }

  @Override
  public Object deleteByCid(final long cid, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Arguments are bound before the transaction opens. The outer finally returns the pooled
        // statement even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cid);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, so 0 tells the caller that
            // no reading had this cid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByCid.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object query(final long startTime, final long endTime,
      final Continuation<? super List<BloodGlucoseEntity>> arg2) {
    // The time range is half-open and sorted newest first. With startTime 1000 and endTime 2000, a
    // reading at 1000 is returned and one at 2000 is not. Only rows with delStatus 1 are included.
    final String _sql = "select * from BloodGlucoseEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @NonNull
      public List<BloodGlucoseEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The seven columns map one-to-one, in table order, into the BloodGlucoseEntity
            // constructor.
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BloodGlucoseEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              final int _tmpStatusId;
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
    }, arg2);
  }

  @Override
  public Object queryByTime(final long time,
      final Continuation<? super List<BloodGlucoseEntity>> arg1) {
    // Open-ended form: every delStatus 1 reading at or after time, newest first.
    final String _sql = "select * from BloodGlucoseEntity where addTime>=? and delStatus=1 order by addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @NonNull
      public List<BloodGlucoseEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BloodGlucoseEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              final int _tmpStatusId;
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
    }, arg1);
  }

  @Override
  public Object queryByTime(final long time, final int count,
      final Continuation<? super List<BloodGlucoseEntity>> arg2) {
    // LIMIT keeps only the newest count matches. In SQLite a negative limit means no limit, and 0
    // returns nothing.
    final String _sql = "select * from BloodGlucoseEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @NonNull
      public List<BloodGlucoseEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BloodGlucoseEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              final int _tmpStatusId;
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
    }, arg2);
  }

  @Override
  public Object queryByTime(final long startTime, final long endTime, final int pageSize,
      final int offset, final Continuation<? super List<BloodGlucoseEntity>> arg4) {
    // LIMIT and OFFSET page through the newest-first range. pageSize 20 with offset 40 skips the
    // 40 newest matches and returns the next 20, which is the third page.
    final String _sql = "select * from BloodGlucoseEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @NonNull
      public List<BloodGlucoseEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BloodGlucoseEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              final int _tmpStatusId;
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
    }, arg4);
  }

  @Override
  public Object queryBySyncStatus(final int syncStatus, final int limit,
      final Continuation<? super List<BloodGlucoseEntity>> arg2) {
    // Filters on syncStatus alone, so rows of any delStatus are returned, newest first, capped at
    // limit.
    final String _sql = "SELECT * FROM BloodGlucoseEntity where syncStatus=? ORDER BY addTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passed false and never calls beginTransaction, so this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @NonNull
      public List<BloodGlucoseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BloodGlucoseEntity _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public int countUnSynced() {
    // Counts every row with syncStatus 1, including rows whose delStatus is not 1.
    final String _sql = "SELECT COUNT(*) FROM BloodGlucoseEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking call on the caller's thread. The assert fails if it is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) always returns one row, so the 0 in the else branch is only a guard.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object queryLast(final Continuation<? super BloodGlucoseEntity> arg0) {
    // Returns the single newest delStatus 1 reading by addTime, or null when there is none. Among
    // equal addTime values, SQLite picks which row comes first.
    final String _sql = "SELECT * FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs without a transaction. The cursor closes and the query is released in
    // finally, whether or not a row was found.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BloodGlucoseEntity>() {
      @Override
      @Nullable
      public BloodGlucoseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BloodGlucoseEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _result = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object queryAllGlucose(final Continuation<? super List<BloodGlucoseEntity>> arg0) {
    // Every delStatus 1 reading, newest first, read without a transaction and without any limit.
    final String _sql = "SELECT * FROM BloodGlucoseEntity where delStatus=1 ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @Nullable
      public List<BloodGlucoseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BloodGlucoseEntity _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object queryByCidList(final List<Long> cidList,
      final Continuation<? super List<BloodGlucoseEntity>> arg1) {
    // The IN list gets one placeholder per element, so three cids give IN (?,?,?). New SQL is
    // built on each call, and a very long list can exceed SQLite's limit on bound parameters.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BloodGlucoseEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : cidList) {
      // A null element is bound as NULL, which never equals any cid, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BloodGlucoseEntity>>() {
      @Override
      @NonNull
      public List<BloodGlucoseEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Unlike the time queries, this one filters neither on delStatus nor on order, so
            // deleted readings are returned too, in SQLite's order.
            final List<BloodGlucoseEntity> _result = new ArrayList<BloodGlucoseEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BloodGlucoseEntity _item_1;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              final int _tmpStatusId;
              _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new BloodGlucoseEntity(_tmpCid,_tmpSid,_tmpValue,_tmpStatusId,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
    }, arg1);
  }

  @Override
  public Object deleteByCidList(final List<Long> cidList, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built inside the callable, so cidList is read when the call runs, not when it
        // is scheduled. An empty list gives IN (), which deletes nothing.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM BloodGlucoseEntity WHERE cid IN (");
        final int _inputSize = cidList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call because the placeholder count varies.
        // Arguments are bound before the transaction opens.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : cidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of removed rows is dropped, and the caller gets only Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteByCids(final long... cids) {
    // Blocking variant that takes primitive longs, so no null branch is needed. It runs on the
    // calling thread, and the assert rejects use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BloodGlucoseEntity WHERE cid IN (");
    final int _inputSize = cids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : cids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The delete of all listed cids is one transaction, so it either removes every match or, on an
    // error, none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
