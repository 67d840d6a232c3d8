/*
 * Stores, reads and deletes heart-rate rows in the Room table HeartRateEntity through a Room
 * database handle held by the DAO. Writes use prepared adapters built once in the constructor: an
 * insert that replaces conflicts, an insert that skips them, an update keyed on cid, and a shared
 * delete-by-cid statement. Most methods return a suspending result by handing a Callable to
 * CoroutinesRoom.execute, which runs it on Room's executor and resumes the given Continuation with
 * the value. countUnSynced and deleteByCids instead block the calling thread. Each query maps
 * cursor columns to a HeartRateEntity with the constructor order cid, sid, bpm, status, addTime,
 * delStatus, syncStatus.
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

/**
 * Implements HeartRateDao by running fixed or placeholder-built SQL against one RoomDatabase;
 * every adapter and statement is bound to that same database, so all work shares its connection
 * pool and transaction state.
 */
public final class HeartRateDao_Impl implements HeartRateDao {
  /**
   * Database every method runs against; also supplies beginTransaction, setTransactionSuccessful
   * and endTransaction, which must always be paired as the finally blocks below do.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL replaces any conflicting row; used only by insertOrUpdate.
   */
  private final EntityInsertionAdapter<HeartRateEntity> __insertionAdapterOfHeartRateEntity;

  /**
   * Insert adapter whose SQL skips conflicting rows; used only by insertBatch.
   */
  private final EntityInsertionAdapter<HeartRateEntity> __insertionAdapterOfHeartRateEntity_1;

  /**
   * Update adapter matching rows by cid; used only by updateBatch.
   */
  private final EntityDeletionOrUpdateAdapter<HeartRateEntity> __updateAdapterOfHeartRateEntity;

  /**
   * Pooled DELETE-by-cid statement; acquire and release must be paired so the compiled statement
   * can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCid;

  /**
   * Builds every adapter once against the given database; the SQL text of each is compiled lazily
   * by Room, so constructing the DAO does no database work.
   */
  public HeartRateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRateEntity = new EntityInsertionAdapter<HeartRateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the old row and inserts the new one, so the
        // stored row ends up with exactly the values bound here.
        return "INSERT OR REPLACE INTO `HeartRateEntity` (`cid`,`sid`,`bpm`,`status`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        // Placeholder indexes are 1-based and follow the column list in the SQL above, so adding
        // or reordering a column means changing both together.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
      }
    };
    this.__insertionAdapterOfHeartRateEntity_1 = new EntityInsertionAdapter<HeartRateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict the new row is dropped and the existing one kept unchanged; the
        // statement does not fail.
        return "INSERT OR IGNORE INTO `HeartRateEntity` (`cid`,`sid`,`bpm`,`status`,`addTime`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        // Same binding order as the replacing adapter; the two must stay in step with the shared
        // column list.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
      }
    };
    this.__updateAdapterOfHeartRateEntity = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders: seven for SET and the eighth for the WHERE match; OR ABORT rolls
        // back this one statement on a constraint error and raises it to the caller.
        return "UPDATE OR ABORT `HeartRateEntity` SET `cid` = ?,`sid` = ?,`bpm` = ?,`status` = ?,`addTime` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HeartRateEntity entity) {
        // Indexes 1 to 7 fill the SET list in column order; the entity's cid is written back
        // unchanged, since the same cid also selects the row.
        statement.bindLong(1, entity.getCid());
        statement.bindLong(2, entity.getSid());
        statement.bindLong(3, entity.getBpm());
        statement.bindLong(4, entity.getStatus());
        statement.bindLong(5, entity.getAddTime());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        // The entity's own cid picks the row, so an entity with no stored match updates nothing
        // and contributes 0 to the count.
        statement.bindLong(8, entity.getCid());
      }
    };
    this.__preparedStmtOfDeleteByCid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Single-parameter delete; the cid is bound per call in deleteByCid before execution.
        final String _query = "DELETE FROM HeartRateEntity WHERE cid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final HeartRateEntity[] mood,
      final Continuation<? super List<Long>> arg1) {
    // Passing true makes Room run the Callable on its transaction executor; the explicit begin/end
    // pair then makes the whole array atomic, so a failure midway leaves no partial writes.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input entity, in input order; an empty array gives an empty
          // list.
          final List<Long> _result = __insertionAdapterOfHeartRateEntity.insertAndReturnIdsList(mood);
          // Marking success before endTransaction is what commits; if the insert throws, this line
          // is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertBatch(final List<HeartRateEntity> entities,
      final Continuation<? super List<Long>> arg1) {
    // Same transaction pattern as insertOrUpdate, but through the skipping adapter, so existing
    // rows keep their stored values.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // For a row skipped because of a conflict, SQLite's insert reports -1, so the list can
          // mix new row ids with -1 entries at the positions of skipped entities.
          final List<Long> _result = __insertionAdapterOfHeartRateEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateBatch(final List<HeartRateEntity> entities,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Accumulates rows changed; handleMultiple runs the update once per entity and sums the
        // affected counts.
        int _total = 0;
        __db.beginTransaction();
        try {
          // Example: three entities where only two cids exist in the table give a total of 2.
          _total += __updateAdapterOfHeartRateEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertOrUpdateWithTimeCheck(final List<HeartRateEntity> entities,
      final Continuation<? super List<Long>> arg1) {
    // Runs the interface's default body inside withTransaction, so every DAO call it makes joins
    // one transaction and commits or rolls back together; the body's logic lives in HeartRateDao,
    // not here.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HeartRateDao.DefaultImpls.insertOrUpdateWithTimeCheck(HeartRateDao_Impl.this, entities, __cont), arg1);
  }

  @Override
  public Object deleteByCid(final long cid, final Continuation<? super Integer> arg1) {
    // The statement is acquired and bound inside the Callable, so the pooled statement is only
    // held while the delete actually runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cid);
        try {
          __db.beginTransaction();
          try {
            // Number of rows removed; 0 when no row has this cid.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released even on failure so the next deleteByCid can reuse the compiled statement.
          __preparedStmtOfDeleteByCid.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object queryByTime(final long time,
      final Continuation<? super List<HeartRateEntity>> arg1) {
    // Rows with addTime at or after the bound time and delStatus equal to 1, newest first.
    final String _sql = "select * from HeartRateEntity where addTime>=? and delStatus=1 order by addTime desc";
    // Taken from Room's query pool with room for one argument; it is bound here on the caller's
    // thread and released inside the Callable once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    // Lets cancelling the calling coroutine interrupt the running SQLite query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @Nullable
      public List<HeartRateEntity> call() throws Exception {
        // The read runs in a transaction so all rows come from one consistent snapshot, even if
        // writes happen on other connections.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are resolved once by column name before the loop; a missing column throws
            // rather than reading the wrong field.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Pre-sized to the row count; an empty result gives an empty list, never null.
            final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HeartRateEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final int _tmpBpm;
              _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              // Constructor argument order must match the entity's field order; a swap of two
              // same-typed columns would compile and silently store values in the wrong fields.
              _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Committing only closes the read transaction; the query changed nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor and pooled statement are freed before endTransaction, in the inner finally,
            // so both are released even if mapping a row throws.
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
      final Continuation<? super List<HeartRateEntity>> arg2) {
    // Like the one-argument queryByTime but capped at count rows, still taking the newest first.
    final String _sql = "select * from HeartRateEntity where addTime>=? and delStatus=1 order by addTime desc limit ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows, so count = -1 returns
    // everything and count = 0 returns an empty list.
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @Nullable
      public List<HeartRateEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HeartRateEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final int _tmpBpm;
              _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
  public Object query(final long startTime, final long endTime,
      final Continuation<? super List<HeartRateEntity>> arg2) {
    // Half-open range: startTime is included and endTime excluded, so start = 100 and end = 200
    // match addTime 100 to 199; end at or below start yields an empty list.
    final String _sql = "select * from HeartRateEntity where addTime>=? and addTime<? and delStatus=1 order by addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @Nullable
      public List<HeartRateEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HeartRateEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final int _tmpBpm;
              _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
  public Object query(final long cid, final Continuation<? super List<HeartRateEntity>> arg1) {
    // Filters on a single cid yet returns a list, with any matching rows newest first; rows whose
    // delStatus is not 1 are left out.
    final String _sql = "select * from HeartRateEntity where cid=? and delStatus=1 order by addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @Nullable
      public List<HeartRateEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HeartRateEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final int _tmpBpm;
              _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
  public Object queryCount(final long time, final Continuation<? super Integer> arg1) {
    // Unlike count, this has no delStatus condition, so every row with addTime at or after time is
    // counted.
    final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE addTime >=?";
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
            // COUNT(*) always yields exactly one non-null row, so the result is the count itself
            // and 0 when nothing matches.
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
    }, arg1);
  }

  @Override
  public Object count(final Continuation<? super Integer> arg0) {
    // Counts only rows whose delStatus equals 1, across all times.
    final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE delStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            // One aggregate row always comes back, so the Integer is the row count, 0 on an empty
            // table.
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
    }, arg0);
  }

  /**
   * Non-suspending: runs on the calling thread and blocks it until the count is read, with no
   * transaction.
   */
  @Override
  public int countUnSynced() {
    // Counts rows whose syncStatus equals 1, with no delStatus condition.
    final String _sql = "SELECT COUNT(*) FROM HeartRateEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when the current thread is inside a suspending Room transaction such as
    // withTransaction, so this cannot be called from the body run by insertOrUpdateWithTimeCheck.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the COUNT(*) value; the else branch gives 0 if no row came back.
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
  public Object queryAllRate(final Continuation<? super List<HeartRateEntity>> arg0) {
    // Returns every row, whatever its delStatus or syncStatus, newest first.
    final String _sql = "select * from HeartRateEntity order by addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @Nullable
      public List<HeartRateEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HeartRateEntity _item;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final int _tmpBpm;
              _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
    }, arg0);
  }

  @Override
  public Object queryLast(final Continuation<? super HeartRateEntity> arg0) {
    // Returns only the single newest row with delStatus equal to 1.
    final String _sql = "SELECT * FROM HeartRateEntity where delStatus=1 ORDER BY addTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction; a single-row read needs no snapshot
    // spanning several steps.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HeartRateEntity>() {
      @Override
      @Nullable
      public HeartRateEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final HeartRateEntity _result;
          // Only the first row is mapped; the LIMIT 1 guarantees there is no second.
          if (_cursor.moveToFirst()) {
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final int _tmpBpm;
            _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _result = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
          } else {
            // An empty table or no matching row resumes the caller with null.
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
  public Object queryRateBySyncStatus(final int syncStatus, final int limit,
      final Continuation<? super List<HeartRateEntity>> arg2) {
    // Newest rows with the given syncStatus, at most limit of them, with no delStatus condition;
    // LIMIT follows the same negative and zero rules as queryByTime with a count.
    final String _sql = "SELECT * FROM HeartRateEntity where syncStatus=? ORDER BY addTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction, like queryLast.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @Nullable
      public List<HeartRateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HeartRateEntity _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final int _tmpBpm;
            _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
  public Object queryByCidList(final List<Long> cidList,
      final Continuation<? super List<HeartRateEntity>> arg1) {
    // The IN list is sized at call time, so the SQL is built per call rather than kept as a fixed
    // string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM HeartRateEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    // Writes one comma-separated placeholder per id: three ids give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the id count because this query has no other parameters; it must match
    // the placeholders or binding fails.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : cidList) {
      // A null id is bound as SQL NULL, and cid IN (NULL) is never true, so null entries match no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The SQL has no ORDER BY, so the result's order is whatever SQLite returns, not the order of
    // cidList; duplicate ids still return each matching row once.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HeartRateEntity>>() {
      @Override
      @NonNull
      public List<HeartRateEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HeartRateEntity _item_1;
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSid;
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
              final int _tmpBpm;
              _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new HeartRateEntity(_tmpCid,_tmpSid,_tmpBpm,_tmpStatus,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus);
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
  public void deleteByCids(final long... cids) {
    // Blocking variant: runs on the calling thread and throws if called from inside a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM HeartRateEntity WHERE cid IN (");
    final int _inputSize = cids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the placeholder count changes with the array length, so
    // a shared statement cannot be reused.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in array order to placeholders 1..n; primitive longs cannot be null, so no null
    // branch is needed here.
    for (long _item : cids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Wraps the single DELETE so it commits as one unit; the affected-row count is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteByCidList(final List<Long> cidList, final Continuation<? super Unit> arg1) {
    // Unlike queryByCidList, the SQL is built inside the Callable, so string building and
    // compiling happen on Room's executor, not the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM HeartRateEntity WHERE cid IN (");
        final int _inputSize = cidList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : cidList) {
          // As in queryByCidList, a null entry is bound as NULL and deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The number of rows deleted is not returned; callers only learn that the delete
          // finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit is the value a suspending Kotlin function returns when it has no result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a long or int that SQLite stores directly, so no type converters are listed.
    return Collections.emptyList();
  }
}
