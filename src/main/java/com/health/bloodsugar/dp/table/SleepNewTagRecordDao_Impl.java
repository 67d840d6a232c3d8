/*
 * Stores and reads SleepNewTagRecordEntity rows in one SQLite table through a Room database,
 * turning each DAO call into bound SQL and mapping each result row back into an entity by column
 * name. Three statement adapters built once in the constructor hold the write SQL: an insert that
 * replaces on conflict, an insert that ignores conflicts, and an update matched on cid. Suspend
 * methods hand their work to CoroutinesRoom.execute, which runs it off the caller's thread and
 * resumes the given Continuation with the result. Most reads and writes open an explicit
 * transaction and mark it successful only after the statement or cursor loop finishes, so an
 * exception midway ends in rollback. countUnSynced is the one blocking method and refuses to run
 * inside a suspending transaction.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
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
 * Implements SleepNewTagRecordDao over a single RoomDatabase; apart from the adapters built in the
 * constructor it keeps no state, so every method gets its data from the table at call time.
 */
public final class SleepNewTagRecordDao_Impl implements SleepNewTagRecordDao {
  /**
   * Database handle shared by every method: queries, statement compilation, transactions and the
   * coroutine executors all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE on conflict, used only by insertOrUpdateTags: a row that collides
   * on a unique or primary key is deleted and the new values are inserted in its place.
   */
  private final EntityInsertionAdapter<SleepNewTagRecordEntity> __insertionAdapterOfSleepNewTagRecordEntity;

  /**
   * Insert adapter with IGNORE on conflict, used only by insertBatch: a colliding row is skipped
   * and its slot in the returned id list holds -1 instead of a row id.
   */
  private final EntityInsertionAdapter<SleepNewTagRecordEntity> __insertionAdapterOfSleepNewTagRecordEntity_1;

  /**
   * Update adapter used by updateBatch and updateEntity; it finds the row by cid and overwrites
   * all eight columns, writing cid back with the same value.
   */
  private final EntityDeletionOrUpdateAdapter<SleepNewTagRecordEntity> __updateAdapterOfSleepNewTagRecordEntity;

  /**
   * Builds the three write adapters once, so each write method reuses them instead of assembling
   * its SQL again on every call.
   */
  public SleepNewTagRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepNewTagRecordEntity = new EntityInsertionAdapter<SleepNewTagRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind indices 1 to 8 in bind() below; reordering the list
        // without reordering the binds would put values into the wrong columns.
        return "INSERT OR REPLACE INTO `SleepNewTagRecordEntity` (`tags`,`reportId`,`updateTime`,`date`,`cid`,`delStatus`,`syncStatus`,`syncReportId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement. Only tags and date are checked for null; the six
      // numeric getters go straight to bindLong, so they always produce a value.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepNewTagRecordEntity entity) {
        // A null string has to go through bindNull because bindString rejects null; this keeps
        // NULL in the column, and the readers below turn it back into null.
        if (entity.getTags() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTags());
        }
        statement.bindLong(2, entity.getReportId());
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        // delStatus and syncStatus are widened to long here but read back with getInt, so stored
        // values are expected to fit in an int.
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        statement.bindLong(8, entity.getSyncReportId());
      }
    };
    this.__insertionAdapterOfSleepNewTagRecordEntity_1 = new EntityInsertionAdapter<SleepNewTagRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and bind order as the REPLACE adapter; only the conflict clause differs,
        // and that decides whether an existing row is overwritten or kept.
        return "INSERT OR IGNORE INTO `SleepNewTagRecordEntity` (`tags`,`reportId`,`updateTime`,`date`,`cid`,`delStatus`,`syncStatus`,`syncReportId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Must stay index-for-index identical to the REPLACE adapter's bind, because both SQL
      // strings list the columns in the same order.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepNewTagRecordEntity entity) {
        if (entity.getTags() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTags());
        }
        statement.bindLong(2, entity.getReportId());
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        statement.bindLong(8, entity.getSyncReportId());
      }
    };
    this.__updateAdapterOfSleepNewTagRecordEntity = new EntityDeletionOrUpdateAdapter<SleepNewTagRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders: eight for SET, then cid again for WHERE. OR ABORT makes a constraint
        // failure throw, which skips setTransactionSuccessful in the caller and rolls the batch
        // back.
        return "UPDATE OR ABORT `SleepNewTagRecordEntity` SET `tags` = ?,`reportId` = ?,`updateTime` = ?,`date` = ?,`cid` = ?,`delStatus` = ?,`syncStatus` = ?,`syncReportId` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepNewTagRecordEntity entity) {
        if (entity.getTags() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTags());
        }
        statement.bindLong(2, entity.getReportId());
        statement.bindLong(3, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDate());
        }
        statement.bindLong(5, entity.getCid());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        statement.bindLong(8, entity.getSyncReportId());
        // Index 9 feeds the WHERE clause. An entity whose cid matches no row changes nothing and
        // adds 0 to the count that handleMultiple returns.
        statement.bindLong(9, entity.getCid());
      }
    };
  }

  /**
   * Inserts the whole array in one transaction with REPLACE semantics and returns one row id per
   * element, in array order. For example, two entities where one collides with a stored row both
   * get new row ids, because the old row is removed first.
   */
  @Override
  public Object insertOrUpdateTags(final SleepNewTagRecordEntity[] sleepTag,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Passing true makes CoroutinesRoom.execute treat the Callable as transaction work and run it
    // on Room's transaction executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // beginTransaction, then setTransactionSuccessful only after every insert succeeds, and
        // endTransaction in finally: if one element fails, none of the array is kept.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepNewTagRecordEntity.insertAndReturnIdsList(sleepTag);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts a list with IGNORE semantics in one transaction. For three entities where the second
   * collides with an existing row, the result looks like [id1, -1, id3], so callers can spot
   * skipped rows by -1.
   */
  @Override
  public Object insertBatch(final List<SleepNewTagRecordEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the _1 (IGNORE) adapter, not the REPLACE one, so rows already in the table keep
          // their stored values.
          final List<Long> _result = __insertionAdapterOfSleepNewTagRecordEntity_1.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each entity's row by cid in one transaction and returns how many rows changed. With
   * three entities of which two cids exist, the result is 2.
   */
  @Override
  public Object updateBatch(final List<SleepNewTagRecordEntity> entities,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total starts at 0 and is added to once with the summed count from handleMultiple; an
        // empty list leaves it at 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfSleepNewTagRecordEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates a single row by cid inside a transaction. The changed-row count from handle is dropped
   * and Unit is returned, so a cid with no matching row passes silently.
   */
  @Override
  public Object updateEntity(final SleepNewTagRecordEntity aiDoctorMessageEntity,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSleepNewTagRecordEntity.handle(aiDoctorMessageEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The update logic lives in the interface's DefaultImpls; this override runs it inside
   * withTransaction and passes this DAO in, so every call that logic makes back into this class
   * joins one transaction and commits or rolls back as a whole.
   */
  @Override
  public Object insertOrUpdateWithTimeCheck(final List<SleepNewTagRecordEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepNewTagRecordDao.DefaultImpls.insertOrUpdateWithTimeCheck(SleepNewTagRecordDao_Impl.this, entities, __cont), $completion);
  }

  /**
   * Returns every row whose date equals the given string exactly. A null date binds NULL, and
   * date=NULL is never true in SQL, so null gives an empty list rather than the rows with no date.
   */
  @Override
  public Object queryByDate(final String date,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity  where date=?";
    // acquire hands out a pooled query with one argument slot; it goes back to the pool through
    // release() in the finally block below, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The signal goes to CoroutinesRoom.execute, which ties it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // The read runs inside an explicit transaction that is marked successful after the loop;
        // nothing is written, so commit or rollback leave the data unchanged.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indices are looked up by name once, before the loop, so the table's physical
            // column order does not matter; getColumnIndexOrThrow throws if a column is missing
            // from the result.
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
            // The list is presized to the cursor's row count, and each row becomes exactly one
            // entity, in the order SQLite returns them.
            final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagRecordEntity _item;
              final String _tmpTags;
              // tags and date are the only columns checked with isNull, mirroring the bind side
              // where they are the only nullable fields.
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final long _tmpReportId;
              _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final long _tmpSyncReportId;
              _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
              // Constructor arguments follow the same order as the insert column lists: tags,
              // reportId, updateTime, date, cid, delStatus, syncStatus, syncReportId.
              _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the pooled query sit in finally, so both happen
            // even if mapping a row throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns at most limit rows whose syncStatus is above 0, newest updateTime first. With limit 50
   * and 120 such rows, the 50 latest come back. countUnSynced counts only syncStatus = 1, so the
   * two can disagree when other positive values are stored.
   */
  @Override
  public Object queryUnSyncData(final int limit,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity  where syncStatus>0 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a long parameter. In SQLite, LIMIT 0 returns no rows and a negative LIMIT
    // removes the cap.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // Same read-in-transaction pattern as queryByDate; the transaction is committed only after
        // every row is mapped.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Name-based index lookup, as in the other readers; a schema missing any of these
            // eight columns makes the call throw before any row is read.
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
            final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagRecordEntity _item;
              final String _tmpTags;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final long _tmpReportId;
              _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final long _tmpSyncReportId;
              _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
              _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
              _result.add(_item);
            }
            // Reached only after the loop completes; an exception while mapping skips it, and
            // endTransaction then rolls back the read-only transaction.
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

  /**
   * Returns rows whose date is any of the given strings. The IN list gets one placeholder per
   * element, built at call time; for three dates the SQL ends in "in (?,?,?)".
   */
  @Override
  public Object queryByDates(final List<String> dates,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepNewTagRecordEntity where date in (");
    final int _inputSize = dates.size();
    // An empty list produces "in ()", which SQLite treats as matching nothing, so the result is
    // empty. Very long lists can go past SQLite's limit on bound parameters and fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so acquire reserves exactly one slot
    // per date.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order from index 1 upward. A null entry binds NULL, which matches no row; a
    // duplicate date adds a placeholder but not duplicate rows, because IN only tests membership.
    for (String _item : dates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // Read-in-transaction pattern again; statement building and binding already happened on
        // the caller's thread before execute was called.
        __db.beginTransaction();
        try {
          // The cursor reads the statement bound above; rows come back in whatever order SQLite
          // chooses, since this query has no ORDER BY.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
            final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagRecordEntity _item_1;
              final String _tmpTags;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final long _tmpReportId;
              _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final long _tmpSyncReportId;
              _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
              _item_1 = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
              _result.add(_item_1);
            }
            // Commits the read-only transaction once the list is complete; the pooled query is
            // released in the finally block that follows.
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

  /**
   * Blocking count of rows with syncStatus exactly 1, run on the calling thread. Unlike the other
   * methods it is not suspending and does not go through CoroutinesRoom.
   */
  @Override
  public int countUnSynced() {
    final String _sql = "SELECT COUNT(*) FROM SleepNewTagRecordEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, such as a withTransaction block,
    // because a blocking query there could deadlock with the transaction thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor with no rows at
      // all.
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns rows whose cid is in the list, with one placeholder per element. As with queryByDates,
   * an empty list gives "IN ()" and no rows, a null element binds NULL and matches nothing, and
   * duplicate cids do not duplicate rows.
   */
  @Override
  public Object queryByCidList(final List<Long> cidList,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SleepNewTagRecordEntity WHERE cid IN (");
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : cidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Long elements are unboxed for bindLong; the null check just above keeps a null element
        // from throwing here.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // Same read-in-transaction structure; the result order is not fixed because the query has
        // no ORDER BY.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
            final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagRecordEntity _item_1;
              final String _tmpTags;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final long _tmpReportId;
              _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final long _tmpSyncReportId;
              _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
              _item_1 = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
              _result.add(_item_1);
            }
            // Committed only after every matching cid's row has been mapped into the list.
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

  /**
   * Returns one page of the whole table in ascending updateTime. With pageSize 20 and offset 40,
   * rows 41 to 60 of that order come back. The order among rows with equal updateTime is not
   * fixed, so such rows can appear on different pages across calls.
   */
  @Override
  public Object getPagedEntities(final int pageSize, final int offset,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepNewTagRecordEntity ORDER BY updateTime ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 is LIMIT (pageSize) and slot 2 is OFFSET, matching the order of the placeholders in
    // the SQL.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // Read-in-transaction pattern as in the other paged and filtered readers.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
            final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagRecordEntity _item;
              final String _tmpTags;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final long _tmpReportId;
              _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final long _tmpSyncReportId;
              _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
              _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
              _result.add(_item);
            }
            // An offset beyond the row count gives an empty list, which reaches this line after
            // zero loop passes.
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

  /**
   * Returns every row carrying this reportId, which can be several. Passing false means
   * CoroutinesRoom.execute runs it as a plain query, and the Callable opens no transaction of its
   * own.
   */
  @Override
  public Object queryRecordByReportId(final long reportId,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity where reportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // No beginTransaction here, unlike the queries above; the cursor and pooled query are
        // still cleaned up in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
          final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SleepNewTagRecordEntity _item;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSyncReportId;
            _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
            _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
            _result.add(_item);
          }
          // Returned directly, with no transaction to commit; an empty list means no row has this
          // reportId.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns rows with updateTime in the closed range startTime to endTime, newest first. With 1000
   * and 2000, rows stamped exactly 1000 or 2000 are included; if startTime is greater than endTime
   * the result is empty.
   */
  @Override
  public Object queryRecordByTime(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepNewTagRecordEntity>> $completion) {
    final String _sql = "select * from SleepNewTagRecordEntity where updateTime >= ? and updateTime <= ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the >= bound and endTime the <= bound; swapping them would empty the range.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepNewTagRecordEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagRecordEntity> call() throws Exception {
        // Runs outside any transaction, like queryRecordByReportId, because execute was given
        // false.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSyncReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncReportId");
          final List<SleepNewTagRecordEntity> _result = new ArrayList<SleepNewTagRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SleepNewTagRecordEntity _item;
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final long _tmpReportId;
            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSyncReportId;
            _tmpSyncReportId = _cursor.getLong(_cursorIndexOfSyncReportId);
            _item = new SleepNewTagRecordEntity(_tmpTags,_tmpReportId,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpDelStatus,_tmpSyncStatus,_tmpSyncReportId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose cid is in the list and returns Unit, dropping the count of deleted
   * rows. The SQL is built inside the Callable because the placeholder count changes with the list
   * size.
   */
  @Override
  public Object deleteByCidList(final List<Long> cidList, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM SleepNewTagRecordEntity WHERE cid IN (");
        final int _inputSize = cidList.size();
        // An empty list yields "IN ()", which deletes nothing; a null element binds NULL and
        // matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement returns a statement made for this call rather than a pooled
        // RoomSQLiteQuery, so no release step follows.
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
        // The statement is compiled and bound before the transaction opens; only the delete itself
        // runs inside, so a failure rolls back the whole delete.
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

  /**
   * Returns an empty list because every entity column maps straight to a SQLite string or integer,
   * so this DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
