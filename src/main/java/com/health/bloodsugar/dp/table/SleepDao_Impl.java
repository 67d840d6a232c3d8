/*
 * Stores and reads three tables through a Room database: SleepEntity rows,
 * SleepClassifyEventEntity rows and SleepUnDetectEntity rows, the last two grouped by a sleepId
 * column. Writes go through insertion, deletion and update adapters or shared delete statements
 * built once in the constructor and reused for every call. Reads acquire a pooled query, bind its
 * arguments, walk the cursor and copy each row's columns into a new entity. Almost every
 * suspending method runs on Room's transaction dispatcher inside an explicit begin,
 * mark-successful, end sequence, so an exception rolls the work back. Composite operations pass
 * this object to SleepDao.DefaultImpls inside withTransaction, while the unsynced counters run
 * blocking on the caller's thread.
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
 * One instance serves all callers of a given database. Every adapter and shared statement below is
 * bound to that database and kept for the instance's lifetime, so compiled SQL is reused across
 * calls instead of rebuilt on each one.
 */
public final class SleepDao_Impl implements SleepDao {
  /**
   * The one database every method reads and writes. All transaction calls (beginTransaction,
   * setTransactionSuccessful, endTransaction) go to this object, and withTransaction wraps it, so
   * work from different methods can share or join one transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes SleepClassifyEventEntity arrays using INSERT OR REPLACE. The three insertion adapters
   * all follow the same pattern: a column list in createQuery and a bind method that must fill the
   * placeholders in exactly that order.
   */
  private final EntityInsertionAdapter<SleepClassifyEventEntity> __insertionAdapterOfSleepClassifyEventEntity;

  /**
   * Insertion adapter for SleepUnDetectEntity. It converts the isUnDetect boolean to 1 or 0 before
   * binding.
   */
  private final EntityInsertionAdapter<SleepUnDetectEntity> __insertionAdapterOfSleepUnDetectEntity;

  /**
   * Insertion adapter for SleepEntity. Its column order differs from the other two tables: id is
   * the fourth column, not the fifth or sixth.
   */
  private final EntityInsertionAdapter<SleepEntity> __insertionAdapterOfSleepEntity;

  /**
   * Deletes SleepEntity rows by matching only their id. No other field of the passed entity
   * affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SleepEntity> __deletionAdapterOfSleepEntity;

  /**
   * Rewrites every column of the SleepEntity row whose id matches the entity's id. It is used by
   * update() for a single entity.
   */
  private final EntityDeletionOrUpdateAdapter<SleepEntity> __updateAdapterOfSleepEntity;

  /**
   * Shared compiled DELETE statements, one for each delete-by-key method. Each is acquired for one
   * call and released in a finally block so the cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepClassifyEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepUnDetectEntity;

  /**
   * Only builds the adapter objects. No SQL is compiled or run here: each statement is prepared
   * the first time it is acquired, so constructing the DAO costs nothing at the database.
   */
  public SleepDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepClassifyEventEntity = new EntityInsertionAdapter<SleepClassifyEventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes this an upsert. nullif(?, 0) turns an id of 0 into NULL, so a
        // fresh entity gets a key chosen by SQLite. Worked example, assuming id is the table's key
        // as the id-based update and delete assume: id 0 inserts a new row, while id 42 replaces
        // the existing row with id 42.
        return "INSERT OR REPLACE INTO `SleepClassifyEventEntity` (`sleepId`,`confidence`,`light`,`timestamp`,`motion`,`id`,`delStatus`,`syncStatus`,`syncCid`,`syncProcessStatus`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepClassifyEventEntity entity) {
        // Bind indexes are 1-based and follow the column list above: sleepId 1, confidence 2,
        // light 3, timestamp 4, motion 5, id 6, then the sync columns. Reordering either list
        // without the other would write values into the wrong columns.
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getConfidence());
        statement.bindLong(3, entity.getLight());
        statement.bindLong(4, entity.getTimestamp());
        statement.bindLong(5, entity.getMotion());
        // Index 6 lands inside nullif(?, 0), so binding 0 here is what triggers automatic key
        // assignment rather than storing a literal 0.
        statement.bindLong(6, entity.getId());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
        // syncCid is a nullable Long. A missing value must go through bindNull, because bindLong
        // takes a primitive and unboxing a null would throw a NullPointerException.
        if (entity.getSyncCid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getSyncCid());
        }
        statement.bindLong(10, entity.getSyncProcessStatus());
      }
    };
    this.__insertionAdapterOfSleepUnDetectEntity = new EntityInsertionAdapter<SleepUnDetectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same upsert shape as the classify table. Here the id sits at position 5, so nullif wraps
        // the fifth placeholder.
        return "INSERT OR REPLACE INTO `SleepUnDetectEntity` (`sleepId`,`startTime`,`endTime`,`isUnDetect`,`id`,`delStatus`,`syncStatus`,`syncCid`,`syncProcessStatus`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepUnDetectEntity entity) {
        statement.bindLong(1, entity.getSleepId());
        statement.bindLong(2, entity.getStartTime());
        statement.bindLong(3, entity.getEndTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read paths turn
        // any non-zero value back into true.
        final int _tmp = entity.isUnDetect() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getDelStatus());
        statement.bindLong(7, entity.getSyncStatus());
        if (entity.getSyncCid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSyncCid());
        }
        statement.bindLong(9, entity.getSyncProcessStatus());
      }
    };
    this.__insertionAdapterOfSleepEntity = new EntityInsertionAdapter<SleepEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // For SleepEntity, nullif wraps the fourth placeholder because id comes after startTime,
        // endTime and isEmptyEvent in this table's column list.
        return "INSERT OR REPLACE INTO `SleepEntity` (`startTime`,`endTime`,`isEmptyEvent`,`id`,`isLiked`,`isShort`,`addStatistics`,`delStatus`,`syncStatus`,`syncCid`,`syncProcessStatus`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepEntity entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        // isEmptyEvent, isLiked and isShort are each stored as 1 or 0. The count and report
        // queries filter on these stored values, for example isEmptyEvent == 0 and isShort == 0.
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isShort() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getAddStatistics());
        statement.bindLong(8, entity.getDelStatus());
        statement.bindLong(9, entity.getSyncStatus());
        // The null check on syncCid mirrors the one in the classify and undetect adapters. A row
        // synced with no cid keeps a SQL NULL, which IN lists and equality filters never match.
        if (entity.getSyncCid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncCid());
        }
        statement.bindLong(11, entity.getSyncProcessStatus());
      }
    };
    this.__deletionAdapterOfSleepEntity = new EntityDeletionOrUpdateAdapter<SleepEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes at most one row per entity, chosen by id alone. An entity whose id matches no
        // row is skipped silently.
        return "DELETE FROM `SleepEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSleepEntity = new EntityDeletionOrUpdateAdapter<SleepEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and throws if it would break a constraint. Because
        // that exception escapes before setTransactionSuccessful runs, the surrounding transaction
        // in update() rolls back.
        return "UPDATE OR ABORT `SleepEntity` SET `startTime` = ?,`endTime` = ?,`isEmptyEvent` = ?,`id` = ?,`isLiked` = ?,`isShort` = ?,`addStatistics` = ?,`delStatus` = ?,`syncStatus` = ?,`syncCid` = ?,`syncProcessStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepEntity entity) {
        statement.bindLong(1, entity.getStartTime());
        statement.bindLong(2, entity.getEndTime());
        final int _tmp = entity.isEmptyEvent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The id is written back into the SET list here and bound again at index 12 for the WHERE
        // clause. Both come from the same getter, so the row's id stays unchanged.
        statement.bindLong(4, entity.getId());
        final int _tmp_1 = entity.isLiked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isShort() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        statement.bindLong(7, entity.getAddStatistics());
        statement.bindLong(8, entity.getDelStatus());
        statement.bindLong(9, entity.getSyncStatus());
        if (entity.getSyncCid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSyncCid());
        }
        statement.bindLong(11, entity.getSyncProcessStatus());
        // The twelfth placeholder is the WHERE id. If no row has this id, the update changes
        // nothing and raises no error.
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteSleepClassifyEventEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every classify row carrying the given sleepId, not just one row.
        final String _query = "delete from SleepClassifyEventEntity where sleepId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSleepEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by primary id, the same row that __deletionAdapterOfSleepEntity would remove.
        // This statement takes a bare long instead of an entity.
        final String _query = "delete from SleepEntity where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSleepUnDetectEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every undetect row for the given sleepId.
        final String _query = "delete from SleepUnDetectEntity where sleepId =?";
        return _query;
      }
    };
  }

  /**
   * Upserts an array of classify entities in one transaction and returns the row ids. The returned
   * Object is either the result list or the coroutine suspension marker, and $completion later
   * receives the list.
   */
  @Override
  public Object insertOrUpdateSleepClassifyEvent(final SleepClassifyEventEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Passing true runs the callable on the database's transaction dispatcher. The caller suspends
    // instead of blocking while the write runs.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Every write follows the same order: begin, do the work, mark successful, and end in
        // finally. If anything throws before setTransactionSuccessful, endTransaction rolls back
        // the whole array, so a partial batch is never kept.
        __db.beginTransaction();
        try {
          // Returns one rowid per input element, in input order. Example: inserting entities with
          // ids 0, 0 and 7 might return [15, 16, 7], since the two zero ids receive new keys. An
          // empty array returns an empty list.
          final List<Long> _result = __insertionAdapterOfSleepClassifyEventEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs even when the insert throws, so the transaction is always closed. Whether it
          // commits or rolls back depends only on whether setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Upserts undetect spans atomically and returns their rowids in input order, following the same
   * steps as insertOrUpdateSleepClassifyEvent.
   */
  @Override
  public Object insertOrUpdateSleepUnDetectEntity(final SleepUnDetectEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepUnDetectEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Upserts SleepEntity rows. Callers that supply id 0 read the new keys from the returned list,
   * in the same positions as the input.
   */
  @Override
  public Object insertOrUpdateSleepEntity(final SleepEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each given entity by id inside one transaction, so either all matched rows go or none
   * do.
   */
  @Override
  public Object delete(final SleepEntity[] data, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element, reusing one compiled statement. Its
          // affected-row count is thrown away, so the caller cannot tell how many rows really
          // matched.
          __deletionAdapterOfSleepEntity.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Overwrites one SleepEntity row, matched by its id, inside a transaction.
   */
  @Override
  public Object update(final SleepEntity entity, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure here raises an exception that leaves the transaction unmarked, so
          // nothing from this call is committed.
          __updateAdapterOfSleepEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * withTransaction opens one suspending transaction and runs the interface's default body inside
   * it, with this DAO as receiver. Every DAO call that body makes through this object joins the
   * same transaction, so they commit or roll back together.
   */
  @Override
  public Object insetSleepEntityWithLimit(final SleepEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // __cont is the continuation withTransaction supplies for the inner block. It is passed on
    // unchanged, so the default body suspends within the transaction's coroutine context.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.insetSleepEntityWithLimit(SleepDao_Impl.this, data, __cont), $completion);
  }

  /**
   * Takes no arguments and runs the default body inside one transaction, so any reads and writes
   * it performs through this DAO see each other's changes and commit together.
   */
  @Override
  public Object setUnDetectStartEvent(@NonNull final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.setUnDetectStartEvent(SleepDao_Impl.this, __cont), $completion);
  }

  /**
   * Uses the same transactional delegation as setUnDetectStartEvent. The two bodies run
   * separately, and each gets its own transaction.
   */
  @Override
  public Object setUnDetectEndEvent(@NonNull final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.setUnDetectEndEvent(SleepDao_Impl.this, __cont), $completion);
  }

  /**
   * Takes a list of SleepSyncClassifyEventEntity rather than the stored type and hands it
   * unchanged to the default body. Any conversion or comparison happens in that body, all inside
   * one transaction.
   */
  @Override
  public Object insertOrUpdateClassifyWithTimeCheck(
      final List<SleepSyncClassifyEventEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.insertOrUpdateClassifyWithTimeCheck(SleepDao_Impl.this, entities, __cont), $completion);
  }

  /**
   * The undetect version of the time-checked upsert. The whole list is processed inside one
   * transaction, so a failure on any element discards the work done for the earlier ones.
   */
  @Override
  public Object insertOrUpdateUnDetectWithTimeCheck(final List<SleepSyncUnDetectEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.insertOrUpdateUnDetectWithTimeCheck(SleepDao_Impl.this, entities, __cont), $completion);
  }

  /**
   * The SleepEntity version of the time-checked upsert. It returns the List<Long> the default body
   * produces.
   */
  @Override
  public Object insertOrUpdateSleepWithTimeCheck(final List<SleepSyncEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.insertOrUpdateSleepWithTimeCheck(SleepDao_Impl.this, entities, __cont), $completion);
  }

  /**
   * All four arguments are forwarded as given. Whatever deletes or updates the default body
   * chooses from id, endTime and the two flags are applied atomically.
   */
  @Override
  public Object deleteOrUpdateSleepEntity(final long id, final long endTime,
      final boolean isOver30Minute, final boolean saveShort,
      @NonNull final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepDao.DefaultImpls.deleteOrUpdateSleepEntity(SleepDao_Impl.this, id, endTime, isOver30Minute, saveShort, __cont), $completion);
  }

  /**
   * Deletes all classify rows with the given sleepId through the shared statement. Running it for
   * a sleepId with no rows is a no-op.
   */
  @Override
  public Object deleteSleepClassifyEventEntity(final long sleepId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the cached compiled DELETE. It must be paired with the release in the
        // outer finally, or the cached statement stays locked and later calls must compile a new
        // one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepClassifyEventEntity.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction begins. Binding does not touch the
        // database, so this ordering changes nothing about atomicity.
        _stmt.bindLong(_argIndex, sleepId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but the value is ignored and
            // the method always completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally releases the statement even if beginTransaction or the delete
          // throws. This nesting is why release runs after endTransaction.
          __preparedStmtOfDeleteSleepClassifyEventEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes the single SleepEntity row with this id. Rows in the other two tables that carry it as
   * sleepId are left alone unless deleted separately.
   */
  @Override
  public Object deleteSleepEntity(final long id, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepEntity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteSleepEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes all undetect spans for a sleepId. It follows the same acquire, transaction, release
   * nesting as deleteSleepClassifyEventEntity.
   */
  @Override
  public Object deleteSleepUnDetectEntity(final long sleepId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepUnDetectEntity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sleepId);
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
          __preparedStmtOfDeleteSleepUnDetectEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Counts SleepEntity rows not flagged as empty events, short ones included. The query runs
   * inside a transaction on the transaction dispatcher.
   */
  @Override
  public Object loadCountAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0";
    // Gets a pooled query object with zero arguments. It has to be released after use, which the
    // inner finally does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom so that cancelling the calling coroutine can cancel
    // the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The false argument means the cursor is not copied into memory first. Rows are read
          // straight from the query as the loop advances.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) always yields one row, so the first branch is taken. A zero count comes
            // back as Integer 0, not null.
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
            // The cursor is closed before the pooled query is released, and both happen even if
            // reading throws.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Like loadCountAll, but it also drops rows with isShort set. Example: 5 non-empty rows, 2 of
   * them short, gives loadCountAll 5 and loadCount 3.
   */
  @Override
  public Object loadCount(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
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

  /**
   * Returns every SleepEntity row, empty and short ones included, newest startTime first.
   */
  @Override
  public Object queryAllContainShort(@NonNull final Continuation<? super List<SleepEntity>> $completion) {
    final String _sql = "select * from SleepEntity order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks any of these columns, so the entity and the table schema
            // must stay in step.
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            // getCount sizes the list up front. An empty table returns an empty list, never null.
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop ends after the last row.
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              // Any non-zero stored value reads back as true, and only 0 reads as false.
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              // NULL in syncCid becomes a null Long. getLong on a NULL column would return 0
              // instead, which could not be told apart from a real cid of 0.
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              // Constructor arguments follow the entity's field order, which differs from the
              // cursor's column order. A schema change must update both the index lookups and this
              // argument list.
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns SleepEntity rows whose isShort equals the given int, newest start first. Because the
   * flag is stored as 1 or 0, passing 1 returns short rows, 0 returns the rest, and any other
   * value matches nothing.
   */
  @Override
  public Object queryAll(final int isShort, @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    final String _sql = "select * from SleepEntity WHERE isShort == ? order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // isShort is bound as a raw long. The int is not converted to a boolean, so the caller must
    // pass exactly 1 or 0.
    _statement.bindLong(_argIndex, isShort);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns classify rows whose timestamp lies in [startTime, endTime], both ends included.
   * Example: a range of 100 to 200 includes rows stamped 100 and 200.
   */
  @Override
  public Object queryClassifyDataByDate(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    // There is no ORDER BY, so the rows come back in whatever order SQLite produces. Callers
    // needing chronological order must sort the list themselves.
    final String _sql = "select * from SleepClassifyEventEntity  where timestamp >= ? AND timestamp <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query is read-only but still runs on the transaction dispatcher, and the explicit
    // transaction gives the cursor one consistent view while it reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepClassifyEventEntity>>() {
      @Override
      @NonNull
      public List<SleepClassifyEventEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
            final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "light");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepClassifyEventEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              final int _tmpLight;
              _tmpLight = _cursor.getInt(_cursorIndexOfLight);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpMotion;
              _tmpMotion = _cursor.getInt(_cursorIndexOfMotion);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Selects sleeps by endTime rather than startTime, with both ends included. A sleep that starts
   * before startTime but ends inside the range is returned.
   */
  @Override
  public Object querySleepDataByDate(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    // Example: a range of 1000 to 2000 returns a row with startTime 500 and endTime 1500, but not
    // one with endTime 2001.
    final String _sql = "select * from SleepEntity  where endTime >= ? AND endTime <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns undetect spans whose endTime falls within the inclusive range. An open span stored
   * with endTime 0 is returned only if 0 lies in the range.
   */
  @Override
  public Object queryUnDetectDataByDate(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    final String _sql = "select * from SleepUnDetectEntity where endTime >= ? AND endTime <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepUnDetectEntity>>() {
      @Override
      @NonNull
      public List<SleepUnDetectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsUnDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnDetect");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepUnDetectEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsUnDetect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsUnDetect);
              _tmpIsUnDetect = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Fetches SleepEntity rows whose id is in the list. Ids with no row are skipped, so the result
   * can be shorter than the input, and there is no ORDER BY, so its order is not tied to the
   * list's order.
   */
  @Override
  public Object querySleepDataByIds(final List<Long> ids,
      @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepEntity WHERE id in (");
    final int _inputSize = ids.size();
    // Adds one ? for each id, joined by commas. Example: three ids build "select * from
    // SleepEntity WHERE id in (?,?,?)". An empty list gives "in ()", which SQLite accepts as
    // matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders. A very long list can exceed
    // SQLite's host-parameter limit, and then preparing the statement fails.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL. NULL never compares equal under IN, so it simply
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item_1;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item_1 = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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
    }, $completion);
  }

  /**
   * Returns every undetect span for a sleepId, highest id first. With ids assigned in increasing
   * order, that usually puts the most recently inserted span first.
   */
  @Override
  public Object querySleepUnDetectEntity(final long sleepId,
      @NonNull final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    // Example: spans with ids 3, 9 and 5 for the same sleepId come back in the order 9, 5, 3.
    final String _sql = "select * from SleepUnDetectEntity where sleepId =? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepUnDetectEntity>>() {
      @Override
      @Nullable
      public List<SleepUnDetectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsUnDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnDetect");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepUnDetectEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsUnDetect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsUnDetect);
              _tmpIsUnDetect = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Filters a sleep's undetect spans by the isUnDetect flag, with no ordering.
   */
  @Override
  public Object querySleepUnDetect(final long sleepId, final boolean isUnDetect,
      @NonNull final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    final String _sql = "select * from SleepUnDetectEntity where sleepId =? and isUnDetect =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    _argIndex = 2;
    // The boolean becomes 1 or 0 to match the stored encoding, so this comparison agrees with how
    // the insertion adapter wrote the flag.
    final int _tmp = isUnDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepUnDetectEntity>>() {
      @Override
      @NonNull
      public List<SleepUnDetectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsUnDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnDetect");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepUnDetectEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsUnDetect;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnDetect);
              _tmpIsUnDetect = _tmp_1 != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns all classify rows for one sleepId, unordered. The list is empty when the sleep has
   * none.
   */
  @Override
  public Object querySleepClassifyEvent(final long sleepId,
      @NonNull final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    final String _sql = "select * from SleepClassifyEventEntity where sleepId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepClassifyEventEntity>>() {
      @Override
      @NonNull
      public List<SleepClassifyEventEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
            final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "light");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepClassifyEventEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              final int _tmpLight;
              _tmpLight = _cursor.getInt(_cursorIndexOfLight);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpMotion;
              _tmpMotion = _cursor.getInt(_cursorIndexOfMotion);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Suspending count of classify rows for a sleepId. A sleep with no rows yields 0, because
   * COUNT(*) still returns one row.
   */
  @Override
  public Object count(final long sleepId, @NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from SleepClassifyEventEntity where sleepId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // COUNT never produces NULL, so in practice this branch is never taken and the
              // non-null path supplies the Integer.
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

  /**
   * Blocking version of count(sleepId) that runs on the calling thread. It returns a primitive
   * int, so callers get 0, never null.
   */
  @Override
  public int countInWorkThread(final long sleepId) {
    final String _sql = "select count(*) from SleepClassifyEventEntity where sleepId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    // Fails immediately if the current thread is inside a suspending transaction, because running
    // a blocking query there would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          // This fallback is used only if the cursor has no row, which COUNT(*) does not produce.
          // The result therefore equals the number of matching rows.
          _result = 0;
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

  /**
   * Blocking count of classify rows whose syncStatus is exactly 1. Unlike countInWorkThread, it
   * opens no explicit transaction.
   */
  @Override
  public int countClassifyEventUnSynced() {
    // This matches syncStatus = 1 only, while queryUnSyncClassifyData selects syncStatus > 0. If
    // rows hold values above 1, this count is smaller than what that query can return.
    final String _sql = "SELECT COUNT(*) FROM SleepClassifyEventEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly, outside any transaction this method starts. If the caller
    // already holds one on this thread, the query runs inside it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * Counts undetect spans with syncStatus 1 and a non-zero endTime. Spans still open with endTime
   * 0 are not counted.
   */
  @Override
  public int countUnDetectUnSynced() {
    // Example: three spans with syncStatus 1 and endTimes 500, 0 and 800 give a count of 2.
    final String _sql = "SELECT COUNT(*) FROM SleepUnDetectEntity WHERE syncStatus = 1 And endTime != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * The SleepEntity counterpart. It also leaves out rows whose endTime is still 0 and only counts
   * syncStatus exactly 1.
   */
  @Override
  public int countSleepUnSynced() {
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE syncStatus = 1  And endTime != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * Looks up one SleepEntity by id and completes with null when no row has that id.
   */
  @Override
  public Object query(final long id, @NonNull final Continuation<? super SleepEntity> $completion) {
    final String _sql = "select * from SleepEntity where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepEntity>() {
      @Override
      @Nullable
      public SleepEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final SleepEntity _result;
            // moveToFirst fails on an empty result, which sends the method to the null branch.
            // Only the first row is ever read.
            if (_cursor.moveToFirst()) {
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
            } else {
              // The null result is still returned after setTransactionSuccessful, so a miss
              // commits the empty read transaction normally.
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

  /**
   * Finds an undetect span covering the instant time, with both ends included, and returns null if
   * none covers it.
   */
  @Override
  public Object querySleepUnDetectEntityWithTime(final long time,
      @NonNull final Continuation<? super SleepUnDetectEntity> $completion) {
    // time is bound twice, once against startTime and once against endTime. Example: time 150
    // matches a span from 100 to 200, and time 200 also matches because of the <=.
    final String _sql = "SELECT * FROM SleepUnDetectEntity WHERE startTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepUnDetectEntity>() {
      @Override
      @Nullable
      public SleepUnDetectEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsUnDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnDetect");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final SleepUnDetectEntity _result;
            // There is no ORDER BY, so when several spans cover the same instant, which one is
            // returned is not fixed.
            if (_cursor.moveToFirst()) {
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsUnDetect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsUnDetect);
              _tmpIsUnDetect = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _result = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns up to limit classify rows with any positive syncStatus, latest timestamp first.
   */
  @Override
  public Object queryUnSyncClassifyData(final int limit,
      @NonNull final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    // Ordering by timestamp descending means that with more pending rows than limit, the newest
    // are picked and older ones wait for a later call.
    final String _sql = "select * from SleepClassifyEventEntity  where syncStatus>0 order by timestamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows. Example: limit 50 with
    // 120 pending rows returns the 50 newest.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepClassifyEventEntity>>() {
      @Override
      @Nullable
      public List<SleepClassifyEventEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
            final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "light");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepClassifyEventEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              final int _tmpLight;
              _tmpLight = _cursor.getInt(_cursorIndexOfLight);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpMotion;
              _tmpMotion = _cursor.getInt(_cursorIndexOfMotion);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns pending undetect spans that have a non-zero endTime, latest endTime first, up to
   * limit.
   */
  @Override
  public Object queryUnSyncUnDetectData(final int limit,
      @NonNull final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    // endTime != 0 keeps spans that have not yet been closed out of the batch, matching the filter
    // in countUnDetectUnSynced.
    final String _sql = "select * from SleepUnDetectEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepUnDetectEntity>>() {
      @Override
      @Nullable
      public List<SleepUnDetectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsUnDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnDetect");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepUnDetectEntity _item;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsUnDetect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsUnDetect);
              _tmpIsUnDetect = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * The SleepEntity batch of pending rows. Only finished rows (endTime not 0) with syncStatus
   * above 0 are returned, latest end first.
   */
  @Override
  public Object queryUnSyncSleepData(final int limit,
      @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    // Because the selection uses syncStatus > 0, a row with syncStatus 2 appears here even though
    // countSleepUnSynced does not count it.
    final String _sql = "select * from SleepEntity  where syncStatus>0 And endTime != 0 order by endTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @Nullable
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Lists non-empty, non-short sleeps, newest startTime first, capped at limit. These are the same
   * rows loadCount counts.
   */
  @Override
  public Object queryReport(final int limit, @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    // Example: with limit 7 and ten qualifying rows, the seven with the largest startTime are
    // returned in descending order.
    final String _sql = "SELECT * FROM SleepEntity WHERE isEmptyEvent == 0 AND isShort == 0 ORDER BY startTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns the sleep with the greatest endTime in [startTime, endTime), short and empty rows
   * included, or null if none.
   */
  @Override
  public Object queryLatestSleepDataByEndTimeAll(final long startTime, final long endTime,
      @NonNull final Continuation<? super SleepEntity> $completion) {
    // There is no LIMIT clause, so every matching row is fetched, but only the first one, the
    // latest end, is read into the result.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? ORDER BY endTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepEntity>() {
      @Override
      @Nullable
      public SleepEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final SleepEntity _result;
            // Because of ORDER BY endTime DESC, the first row has the largest endTime. Rows that
            // tie on endTime have no fixed order among themselves.
            if (_cursor.moveToFirst()) {
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns up to limitCount sleeps whose endTime lies in the half-open range [startTime, endTime)
   * and whose isShort equals the given int, latest end first.
   */
  @Override
  public Object queryLatestSleepDataByEndTime(final long startTime, final long endTime,
      final int limitCount, final int isShort, @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    // The upper bound is exclusive here, unlike querySleepDataByDate. Example: a range of 100 to
    // 200 keeps a row ending at 100 but drops one ending at 200.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? AND isShort == ? ORDER BY endTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // Placeholders are bound in the order they appear in the SQL: start, end, isShort, then limit.
    // That is why limitCount, though it comes before isShort in the parameter list, is bound last.
    _statement.bindLong(_argIndex, isShort);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limitCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Same window and ordering as queryLatestSleepDataByEndTime, but with isShort fixed at 1 in the
   * SQL, so only short sleeps are returned.
   */
  @Override
  public Object queryLatestSleepDataByEndTimeShort(final long startTime, final long endTime,
      final int limitCount, @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    // Only three arguments are bound because the short flag is a literal 1 in the SQL, not a
    // placeholder.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? AND isShort == 1 ORDER BY endTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limitCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns up to limitCount sleeps ending in [startTime, endTime), latest end first.
   */
  @Override
  public Object queryLatestSleepDataByEndTimeWithoutShort(final long startTime, final long endTime,
      final int limitCount, @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    // The SQL has no isShort condition, so short and non-short rows are both eligible and count
    // toward limitCount.
    final String _sql = "SELECT * FROM SleepEntity WHERE endTime >= ? AND endTime < ? ORDER BY endTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limitCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Returns the non-short sleep with the latest startTime in [startTime, endTime), or null if
   * there is none.
   */
  @Override
  public Object queryLatestSleepDataByStartTime(final long startTime, final long endTime,
      @NonNull final Continuation<? super SleepEntity> $completion) {
    // LIMIT 1 makes the database return at most one row, so, unlike
    // queryLatestSleepDataByEndTimeAll, no extra rows are fetched.
    final String _sql = "SELECT * FROM SleepEntity WHERE startTime >= ? AND startTime < ? AND isShort == 0 ORDER BY startTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepEntity>() {
      @Override
      @Nullable
      public SleepEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final SleepEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _result = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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

  /**
   * Counts non-short sleeps ending strictly after time. A positive result means a later sleep
   * exists.
   */
  @Override
  public Object hasNextCount(final long time, @NonNull final Continuation<? super Integer> $completion) {
    // Strict > means a sleep ending exactly at time is not counted. Example: time 500 counts
    // endTimes 501 and 900 but not 500.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE endTime > ? AND isShort == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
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

  /**
   * Counts non-short sleeps starting strictly before time. Together with hasNextCount, it shows
   * whether a record exists on either side of an instant.
   */
  @Override
  public Object hasPrevCount(final long time, @NonNull final Continuation<? super Integer> $completion) {
    // This compares startTime, whereas hasNextCount compares endTime. A sleep that spans time
    // (start 400, end 600, time 500) is counted by both.
    final String _sql = "SELECT COUNT(*) FROM SleepEntity WHERE startTime < ? AND isShort == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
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

  /**
   * Returns classify rows whose syncCid is in the list. Rows with a NULL syncCid never match, even
   * if the list contains null.
   */
  @Override
  public Object queryClassifyBySyncCidList(final List<Long> syncCidList,
      @NonNull final Continuation<? super List<SleepClassifyEventEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SleepClassifyEventEntity WHERE syncCid IN (");
    final int _inputSize = syncCidList.size();
    // Placeholder count equals the list size, as in querySleepDataByIds. Example: two cids build
    // "IN (?,?)", and an empty list matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : syncCidList) {
      // null elements are bound as SQL NULL and match no row, so a list made entirely of nulls
      // returns an empty result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepClassifyEventEntity>>() {
      @Override
      @NonNull
      public List<SleepClassifyEventEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
            final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "light");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepClassifyEventEntity> _result = new ArrayList<SleepClassifyEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepClassifyEventEntity _item_1;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final int _tmpConfidence;
              _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
              final int _tmpLight;
              _tmpLight = _cursor.getInt(_cursorIndexOfLight);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final int _tmpMotion;
              _tmpMotion = _cursor.getInt(_cursorIndexOfMotion);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item_1 = new SleepClassifyEventEntity(_tmpSleepId,_tmpConfidence,_tmpLight,_tmpTimestamp,_tmpMotion,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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
    }, $completion);
  }

  /**
   * Returns undetect spans whose syncCid is in the list. Duplicate cids in the input do not
   * duplicate rows, since IN only tests membership.
   */
  @Override
  public Object queryUnDetectByCidList(final List<Long> syncCidList,
      @NonNull final Continuation<? super List<SleepUnDetectEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SleepUnDetectEntity WHERE syncCid IN (");
    final int _inputSize = syncCidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : syncCidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepUnDetectEntity>>() {
      @Override
      @NonNull
      public List<SleepUnDetectEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsUnDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnDetect");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepUnDetectEntity> _result = new ArrayList<SleepUnDetectEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepUnDetectEntity _item_1;
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsUnDetect;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsUnDetect);
              _tmpIsUnDetect = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item_1 = new SleepUnDetectEntity(_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpIsUnDetect,_tmpId,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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
    }, $completion);
  }

  /**
   * Returns SleepEntity rows whose syncCid is in the list. The rows come back in no defined order,
   * and cids with no matching row are left out.
   */
  @Override
  public Object querySleepBySyncCidList(final List<Long> syncCidList,
      @NonNull final Continuation<? super List<SleepEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SleepEntity WHERE syncCid IN (");
    final int _inputSize = syncCidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : syncCidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      @NonNull
      public List<SleepEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsEmptyEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyEvent");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfIsShort = CursorUtil.getColumnIndexOrThrow(_cursor, "isShort");
            final int _cursorIndexOfAddStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "addStatistics");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepEntity _item_1;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final boolean _tmpIsEmptyEvent;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsEmptyEvent);
              _tmpIsEmptyEvent = _tmp != 0;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsLiked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
              _tmpIsLiked = _tmp_1 != 0;
              final boolean _tmpIsShort;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort);
              _tmpIsShort = _tmp_2 != 0;
              final int _tmpAddStatistics;
              _tmpAddStatistics = _cursor.getInt(_cursorIndexOfAddStatistics);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item_1 = new SleepEntity(_tmpStartTime,_tmpEndTime,_tmpIsEmptyEvent,_tmpId,_tmpIsLiked,_tmpIsShort,_tmpAddStatistics,_tmpDelStatus,_tmpSyncStatus,_tmpSyncCid,_tmpSyncProcessStatus);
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
    }, $completion);
  }

  /**
   * Calls the interface's default body directly, with this DAO as receiver. No surrounding
   * transaction is opened here, so each DAO call that body makes runs in its own transaction.
   */
  @Override
  public Object loadAllLongSleepData(@NonNull final Continuation<? super List<SleepEntity>> $completion) {
    return SleepDao.DefaultImpls.loadAllLongSleepData(SleepDao_Impl.this, $completion);
  }

  /**
   * Also delegates straight to the default body without withTransaction. Any grouping of the rows
   * into lists is done there, not in SQL.
   */
  @Override
  public Object loadAllLongSleepDataBy7DayGroup(
      @NonNull final Continuation<? super List<? extends List<SleepEntity>>> $completion) {
    return SleepDao.DefaultImpls.loadAllLongSleepDataBy7DayGroup(SleepDao_Impl.this, $completion);
  }

  /**
   * Every column handled here is a primitive, a boxed Long, or a boolean stored as an integer, so
   * no type converters are required and the list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
