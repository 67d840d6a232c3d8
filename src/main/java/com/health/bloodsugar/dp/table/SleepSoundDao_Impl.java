/*
 * Stores and reads three kinds of rows in SQLite through Room: sound rows carrying a sleepId,
 * sound-file rows carrying a soundId, and volume rows carrying a soundFileId and a sleepId. Writes
 * go through three insertion adapters that replace any row with a clashing key. Deletes go through
 * four reusable statements, each bound to one id value. Most reads bind their arguments, open a
 * transaction on Room's coroutine executor and turn each cursor row into an entity. A few helpers
 * run a body defined on SleepSoundDao inside withTransaction, so any calls that body makes on this
 * DAO share one transaction. The path lookup and the three unsynced counts run blocking on the
 * caller's thread.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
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
import kotlin.jvm.functions.Function1;

/**
 * Implements SleepSoundDao over one RoomDatabase. Its only fields are the database and the
 * adapters and statements built once in the constructor, so one instance serves every call. Each
 * suspending method takes a Continuation and returns Object, which is how a Kotlin suspend
 * function appears from Java: the value is either the result or a marker that the call has
 * suspended.
 */
public final class SleepSoundDao_Impl implements SleepSoundDao {
  /**
   * Every method runs its SQL through this database. beginTransaction, setTransactionSuccessful
   * and endTransaction must be called as a group on the same thread, so each callable below makes
   * all three calls itself.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused by every insertSleepSound call. Its createQuery and bind below map a
   * SleepSoundEntity onto eight columns in a fixed order.
   */
  private final EntityInsertionAdapter<SleepSoundEntity> __insertionAdapterOfSleepSoundEntity;

  /**
   * Used by insertSleepSoundFile. It maps a SleepSoundFileEntity onto seventeen columns, and the
   * bind positions must stay in step with the column list in its INSERT.
   */
  private final EntityInsertionAdapter<SleepSoundFileEntity> __insertionAdapterOfSleepSoundFileEntity;

  /**
   * Used by insertSleepSoundVolume. It maps a SleepSoundVolumeEntity onto eleven columns in the
   * order of its INSERT.
   */
  private final EntityInsertionAdapter<SleepSoundVolumeEntity> __insertionAdapterOfSleepSoundVolumeEntity;

  /**
   * These four delete statements are shared. acquire() lends out a compiled statement and
   * release() takes it back, so the SQL is compiled once and reused. If a statement were not
   * released, later calls would compile a fresh copy each time instead of reusing the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepEntity;

  /**
   * Holds the delete keyed on soundId in SleepSoundFileEntity. deleteSleepFileEntity uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepFileEntity;

  /**
   * Holds the delete keyed on the file row's id. Both deleteSleepFileEntityById and
   * deleteSleepFileEntityWithId use it, so those two methods remove exactly the same rows for the
   * same argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepFileEntityById;

  /**
   * Holds the delete keyed on soundFileId in SleepSoundVolumeEntity. deleteSleepVolumeEntity uses
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepVolumeEntity;

  /**
   * Only builds the adapters and statements; nothing touches the database here. Each createQuery
   * is called only when its statement is first compiled, which happens on first use.
   */
  public SleepSoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter for SleepSoundEntity. It supplies the INSERT text and copies entity fields into the
    // numbered parameters.
    this.__insertionAdapterOfSleepSoundEntity = new EntityInsertionAdapter<SleepSoundEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that when the new row clashes with an existing one on the primary key
        // or a unique constraint, SQLite deletes the old row and inserts the new one. Saving an
        // entity whose id already exists therefore overwrites all eight columns instead of
        // failing.
        return "INSERT OR REPLACE INTO `SleepSoundEntity` (`id`,`sleepId`,`startTime`,`endTime`,`syncCid`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Parameter numbers follow the column order in the INSERT above: 1 is id and 8 is
      // syncStatus. Adding or moving a column means renumbering both the SQL and these binds.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepSoundEntity entity) {
        // A null id is bound as SQL NULL. If id is the table's integer primary key, SQLite then
        // assigns a new key, and insertAndReturnIdsList reports it back to the caller.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // sleepId and startTime are primitive longs on the entity, so they are always bound as
        // numbers and never as NULL.
        statement.bindLong(2, entity.getSleepId());
        statement.bindLong(3, entity.getStartTime());
        // endTime may be null and is then stored as NULL. queryUnSyncSoundData and
        // countSoundUnSynced require endTime IS NOT NULL, and querySoundDataByDate compares
        // endTime with >=, which is not true for NULL, so a row saved without an endTime is left
        // out of all three.
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEndTime());
        }
        // syncCid may be null. A NULL syncCid never equals any value in
        // querySoundDataBySyncCidList, even when that list contains null, so such a row cannot be
        // found that way.
        if (entity.getSyncCid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSyncCid());
        }
        // The three status ints go in as whole numbers. The unsynced queries select syncStatus >
        // 0, while countSoundUnSynced counts only syncStatus = 1.
        statement.bindLong(6, entity.getSyncProcessStatus());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncStatus());
      }
    };
    // Adapter for SleepSoundFileEntity. It maps seventeen fields, including four booleans and one
    // float, onto the columns of one INSERT.
    this.__insertionAdapterOfSleepSoundFileEntity = new EntityInsertionAdapter<SleepSoundFileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same replace-on-conflict rule as the sound adapter. Inserting a file entity whose id is
        // already stored overwrites every column of that row, including its flags and sync fields.
        return "INSERT OR REPLACE INTO `SleepSoundFileEntity` (`id`,`soundId`,`filePath`,`createTime`,`snoreScore`,`isUpload`,`originSnoreType`,`snoreType`,`isDetect`,`isCollect`,`isRead`,`syncCid`,`syncSoundCid`,`syncUploadUrl`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 17 follow the column list above. The index-based reader in
      // querySleepSoundFileAll depends on the same order, so a reorder here must be matched there
      // as well.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepSoundFileEntity entity) {
        // A null id is bound as NULL so that, with an integer primary key, SQLite picks the key
        // and the returned id list shows it.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // soundId is a primitive long, so every file row gets a number. The delete by soundId and
        // the soundId filters in the queries therefore always have a value to compare against.
        statement.bindLong(2, entity.getSoundId());
        // A null filePath is stored as NULL. querySleepSoundFileByPath compares with =, which is
        // never true against NULL, so a row stored without a path cannot be found by path.
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilePath());
        }
        // createTime is a primitive long. querySoundFileDataByDate and
        // querySoundFileDataByDateAndUploaded filter on it with inclusive bounds.
        statement.bindLong(4, entity.getCreateTime());
        // The float score is widened to double for SQLite's REAL storage and narrowed back with
        // getFloat when read. For example, 0.1f is stored as about 0.10000000149 and reads back as
        // 0.1f, so a value survives a save and load unchanged.
        statement.bindDouble(5, entity.getSnoreScore());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // nonzero value as true, and the queries compare isDetect with 1 or with a bound 1/0.
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getOriginSnoreType());
        statement.bindLong(8, entity.getSnoreType());
        final int _tmp_1 = entity.isDetect() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isCollect() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.isRead() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        // syncCid may be null, and a NULL value never matches the IN list in
        // querySoundFileDataBySyncCidList.
        if (entity.getSyncCid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getSyncCid());
        }
        // syncSoundCid is a primitive long and is always stored as a number.
        statement.bindLong(13, entity.getSyncSoundCid());
        // A null syncUploadUrl is stored as NULL. querySoundFileDataByDateAndUploaded keeps only
        // rows where this column IS NOT NULL, so such a row is left out there.
        if (entity.getSyncUploadUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSyncUploadUrl());
        }
        // The status ints are stored as given. The unsynced file query keeps rows whose syncStatus
        // is above 0 and whose isDetect is 1.
        statement.bindLong(15, entity.getSyncProcessStatus());
        statement.bindLong(16, entity.getDelStatus());
        statement.bindLong(17, entity.getSyncStatus());
      }
    };
    // Adapter for SleepSoundVolumeEntity. It maps eleven fields, four of them nullable Longs, onto
    // one INSERT.
    this.__insertionAdapterOfSleepSoundVolumeEntity = new EntityInsertionAdapter<SleepSoundVolumeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Replace-on-conflict again: a volume entity whose id already exists replaces the stored
        // row in full.
        return "INSERT OR REPLACE INTO `SleepSoundVolumeEntity` (`id`,`soundFileId`,`sleepId`,`volume`,`sleepIndex`,`time`,`syncCid`,`syncFileCid`,`syncProcessStatus`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 11 match the column list above and the fixed indexes 0 to 10 read back in
      // querySleepSoundVolumeAll.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepSoundVolumeEntity entity) {
        // A null id becomes NULL, which lets SQLite assign the key when id is an integer primary
        // key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // soundFileId may be null. Such a row is never matched by querySleepSoundVolume,
        // querySleepSoundVolumes or the soundFileId delete, because = and IN do not match NULL.
        if (entity.getSoundFileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSoundFileId());
        }
        // sleepId may be null on volume rows, unlike on sound rows. A null here keeps the row out
        // of both sleepId queries.
        if (entity.getSleepId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSleepId());
        }
        // volume, sleepIndex and time are primitives and are always stored as numbers.
        // querySoundVolumeDataByDate filters on time, and the unsynced volume query sorts on it.
        statement.bindLong(4, entity.getVolume());
        statement.bindLong(5, entity.getSleepIndex());
        statement.bindLong(6, entity.getTime());
        // syncCid may be null and is then stored as NULL. Such a row is never matched by
        // querySoundVolumeDataBySyncCidList.
        if (entity.getSyncCid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSyncCid());
        }
        // syncFileCid and the three status ints are primitives and are always bound as numbers.
        statement.bindLong(8, entity.getSyncFileCid());
        statement.bindLong(9, entity.getSyncProcessStatus());
        statement.bindLong(10, entity.getDelStatus());
        statement.bindLong(11, entity.getSyncStatus());
      }
    };
    // Removes every sound row with the bound sleepId, which may be several rows or none. File and
    // volume rows are not touched by this statement.
    this.__preparedStmtOfDeleteSleepEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single ? is bound as a long in deleteSleepEntity, just before the statement runs.
        final String _query = "delete from SleepSoundEntity where sleepId =?";
        return _query;
      }
    };
    // Removes every file row with the bound soundId. Volume rows that point at those files stay in
    // place unless deleteSleepVolumeEntity is also called.
    this.__preparedStmtOfDeleteSleepFileEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SleepSoundFileEntity where soundId =?";
        return _query;
      }
    };
    // Removes the file row whose id matches. Since id identifies one row, this deletes at most one
    // row.
    this.__preparedStmtOfDeleteSleepFileEntityById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SleepSoundFileEntity where id =?";
        return _query;
      }
    };
    // Removes every volume row with the bound soundFileId. Rows whose soundFileId is NULL are
    // never matched.
    this.__preparedStmtOfDeleteSleepVolumeEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SleepSoundVolumeEntity where soundFileId =?";
        return _query;
      }
    };
  }

  /**
   * Runs the body that SleepSoundDao itself defines for this method and passes this instance, so
   * that body can call the other methods here. Unlike the withTransaction helpers below, no
   * transaction is opened around it at this level.
   */
  @Override
  public Object deleteSoundSceneFile(final List<Integer> ids,
      @NonNull final Continuation<? super Unit> $completion) {
    return SleepSoundDao.DefaultImpls.deleteSoundSceneFile(SleepSoundDao_Impl.this, ids, $completion);
  }

  /**
   * Deletes sound rows by sleepId on a coroutine. The result is Unit, and the count of deleted
   * rows is dropped.
   */
  @Nullable
  @Override
  public Object deleteSleepEntity(final long sleepId, @NonNull final Continuation<? super Unit> $completion) {
    // Passing true asks CoroutinesRoom.execute to run the callable on Room's transaction executor.
    // If the calling thread is already inside a transaction on this database, the callable runs
    // directly and joins that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction starts and bound at once. The outer
        // finally then gives it back whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepEntity.acquire();
        _stmt.bindLong(1, sleepId);
        try {
          // An explicit transaction around the single delete keeps it atomic and lets it nest
          // inside a caller's transaction.
          __db.beginTransaction();
          try {
            // The return value (rows removed) is ignored. A sleepId that matches nothing deletes
            // zero rows and still completes normally.
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction would roll back, and the delete would leave no
            // effect on the database.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Runs on both success and failure. After an exception it ends the transaction without
            // the success mark, which undoes any partial change.
            __db.endTransaction();
          }
        } finally {
          // Returning the statement in the outer finally means a failed delete does not leave the
          // cached statement locked, which would otherwise force a new compile on every later
          // call.
          __preparedStmtOfDeleteSleepEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes file rows by soundId using the same acquire, bind, transaction and release pattern as
   * deleteSleepEntity.
   */
  @Nullable
  @Override
  public Object deleteSleepFileEntity(final long soundId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the soundId delete. It must be released below whatever happens inside the try.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepFileEntity.acquire();
        _stmt.bindLong(1, soundId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Commits the delete. Leaving this out would make endTransaction roll it back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its holder so the next call can reuse the compiled SQL.
          __preparedStmtOfDeleteSleepFileEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes one file row by primary key. It shares its statement with deleteSleepFileEntityWithId.
   */
  @Nullable
  @Override
  public Object deleteSleepFileEntityById(final long id,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Both by-id delete methods acquire this same holder. If two calls overlap, the second
        // gets a newly compiled copy instead of waiting.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepFileEntityById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // The delete is committed only when it finished without an exception.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, after the transaction has ended.
          __preparedStmtOfDeleteSleepFileEntityById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Behaves exactly like deleteSleepFileEntityById: same SQL, same bound id, same statement
   * holder. Either name removes the file row whose id matches.
   */
  @Nullable
  @Override
  public Object deleteSleepFileEntityWithId(final long id,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same shared statement as the method above, bound to this call's id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepFileEntityById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Commit point. An exception before this line causes a rollback when endTransaction
            // runs.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing here keeps the shared statement available to both by-id methods.
          __preparedStmtOfDeleteSleepFileEntityById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes volume rows by soundFileId in its own transaction. Any number of rows may match,
   * including none.
   */
  @Nullable
  @Override
  public Object deleteSleepVolumeEntity(final long soundFileId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the soundFileId delete and binds the argument before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepVolumeEntity.acquire();
        _stmt.bindLong(1, soundFileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marks success so the deletion is kept when the transaction ends.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Gives the statement back even if the delete threw.
          __preparedStmtOfDeleteSleepVolumeEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs SleepSoundDao's own body for this method inside withTransaction. Every DAO call that body
   * makes on this instance joins one transaction, and if the body throws, all of its writes are
   * rolled back together.
   */
  @Override
  @Nullable
  public Object insertOrUpdateSoundFileWithTimeCheck(
      @NonNull final List<SleepSyncSoundFileEntity> entityList,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // withTransaction suspends until the body finishes. The lambda simply forwards the
    // continuation it is given, so the body's result, a list of ids, becomes this method's result.
    return RoomDatabaseKt.withTransaction(__db,
    (Function1<Continuation<? super List<Long>>, Object>) (__cont) -> SleepSoundDao.DefaultImpls.insertOrUpdateSoundFileWithTimeCheck(SleepSoundDao_Impl.this, entityList, __cont), $completion);
  }

  /**
   * Same wrapping as the file variant: the interface body for sound rows runs inside one
   * transaction, so its reads and writes either all commit or all roll back.
   */
  @Override
  @Nullable
  public Object insertOrUpdateSoundWithTimeCheck(
      @NonNull final List<SleepSyncSoundEntity> entityList,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // The lambda passes this DAO and the list through unchanged. The transaction is opened by
    // withTransaction, not by the body.
    return RoomDatabaseKt.withTransaction(__db,
    (Function1<Continuation<? super List<Long>>, Object>) (__cont) -> SleepSoundDao.DefaultImpls.insertOrUpdateSoundWithTimeCheck(SleepSoundDao_Impl.this, entityList, __cont), $completion);
  }

  /**
   * Runs the interface body for volume rows in one transaction. A failure part-way leaves none of
   * its changes behind.
   */
  @Override
  @Nullable
  public Object insertOrUpdateVolumeWithTimeCheck(
      @NonNull final List<SleepSyncSoundVolumeEntity> entityList,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Forwards to the interface body with this instance and the caller's list.
    return RoomDatabaseKt.withTransaction(__db,
    (Function1<Continuation<? super List<Long>>, Object>) (__cont) -> SleepSoundDao.DefaultImpls.insertOrUpdateVolumeWithTimeCheck(SleepSoundDao_Impl.this, entityList, __cont), $completion);
  }

  /**
   * Inserts or replaces each SleepSoundEntity in the array and returns one row id per element, in
   * array order.
   */
  @Nullable
  @Override
  public Object insertSleepSound(@NonNull final SleepSoundEntity[] entity,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Runs on the transaction executor, or directly when the caller is already inside a
    // transaction on this database.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole array, so a failure on any element rolls back the ones
        // already written. It also avoids a separate commit for each row.
        __db.beginTransaction();
        try {
          // The list has one entry per array element. For example, two entities yield two ids,
          // where a replaced row reports the id of the newly written row. An empty array writes
          // nothing and returns an empty list.
          final List<Long> _result = __insertionAdapterOfSleepSoundEntity.insertAndReturnIdsList(entity);
          // Marks the batch for commit only after every element was written.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ends the transaction on every path. Without the success mark set above, the whole
          // batch is undone.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Batch insert-or-replace for file rows. The returned list lines up with the array by index.
   */
  @Nullable
  @Override
  public Object insertSleepSoundFile(@NonNull final SleepSoundFileEntity[] entity,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The batch is all-or-nothing: an exception on any element rolls back the whole array.
        __db.beginTransaction();
        try {
          // Uses the seventeen-column bind above for each element in turn and collects each new
          // row id.
          final List<Long> _result = __insertionAdapterOfSleepSoundFileEntity.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Commits only if setTransactionSuccessful was reached; otherwise the batch is undone.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Batch insert-or-replace for volume rows, returning the new row ids in array order.
   */
  @Nullable
  @Override
  public Object insertSleepSoundVolume(@NonNull final SleepSoundVolumeEntity[] entity,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Wraps the whole array in one transaction so that it commits as a unit.
        __db.beginTransaction();
        try {
          // A null id on an element lets SQLite pick its key, assuming id is an integer primary
          // key; the list then holds the assigned value.
          final List<Long> _result = __insertionAdapterOfSleepSoundVolumeEntity.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Closes the batch transaction, committing or rolling back according to the mark.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns every sound row with the given sleepId, whatever its delStatus, in no particular
   * order. No match gives an empty list, never null.
   */
  @Nullable
  @Override
  public Object querySleepSound(final long sleepId,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // Unlike the file and volume queries, this one does not filter on delStatus, so rows with any
    // delStatus value are returned.
    final String _sql = "select * from SleepSoundEntity where sleepId =?";
    // Borrows a pooled query object sized for one argument. It must be released once, after the
    // cursor is closed, because after release the pool may hand it to another query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    // The signal goes to CoroutinesRoom.execute, which cancels it if the waiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true puts the read on the transaction executor, matching the transaction the callable opens
    // below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundEntity> call() throws Exception {
        // The read runs inside its own transaction, so all rows are read from one consistent state
        // even while other threads write.
        __db.beginTransaction();
        try {
          // false means the cursor is used as returned and not copied into memory first.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per query, so the order that select *
            // produces does not matter. A missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is sized to the row count up front. getCount makes the cursor count its
            // rows before the loop starts.
            final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (_cursor.moveToNext()) {
              final SleepSoundEntity _item;
              final Long _tmpId;
              // id is nullable on the entity, so a NULL cell becomes null instead of the 0 that
              // getLong would return.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              // endTime may be NULL, which reads as null rather than 0.
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              // Constructor arguments follow the entity's field order. Mixing up two longs here
              // would silently swap their values.
              _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Nothing was written, but marking success makes endTransaction commit instead of roll
            // back, so a read-only transaction does not count as a failure.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and returns the query object before the outer finally ends the
            // transaction, which keeps the cursor from outliving the transaction it was read in.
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
   * Returns the file rows for one soundId whose isDetect equals the argument and whose delStatus
   * is 1.
   */
  @Nullable
  @Override
  public Object querySleepSoundFile(final long soundId, final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Only rows with delStatus 1 are included; a row with delStatus 0 or any other value is left
    // out.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND isDetect =? AND delStatus=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    // true binds 1 and false binds 0, matching how the adapter stores booleans. A row holding some
    // other nonzero value, such as 2, reads as true but matches neither 0 nor 1.
    final int _tmp = isDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction executor so the transaction opened below has a thread of its own.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        // Opens a transaction around the cursor so that all seventeen columns of every row come
        // from one snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            // Each index is resolved by name. Boolean and float columns are then read with getInt
            // and getFloat and converted in the loop.
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              // snoreScore was stored as a double. getFloat narrows it back to the float that the
              // adapter widened.
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              // Any nonzero integer reads as true, so 1 and 2 both become true and only 0 is
              // false.
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              // Seventeen arguments in the entity's field order, which is also the column order of
              // the adapter's INSERT.
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so that ending it commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the query object is released, and both happen before the
            // transaction ends.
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
   * Returns every file row, of any delStatus, with the highest id first.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileAll(
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Listing the columns with aliases fixes each column's position, so the loop below reads by
    // position (0 for id, 16 for syncStatus) without a name lookup. Changing this list requires
    // changing those indexes too.
    final String _sql = "select "
            + "`SleepSoundFileEntity`.`id` AS `id`, "
            + "`SleepSoundFileEntity`.`soundId` AS `soundId`, "
            + "`SleepSoundFileEntity`.`filePath` AS `filePath`, "
            + "`SleepSoundFileEntity`.`createTime` AS `createTime`, "
            + "`SleepSoundFileEntity`.`snoreScore` AS `snoreScore`, "
            + "`SleepSoundFileEntity`.`isUpload` AS `isUpload`, "
            + "`SleepSoundFileEntity`.`originSnoreType` AS `originSnoreType`, "
            + "`SleepSoundFileEntity`.`snoreType` AS `snoreType`, "
            + "`SleepSoundFileEntity`.`isDetect` AS `isDetect`, "
            + "`SleepSoundFileEntity`.`isCollect` AS `isCollect`, "
            + "`SleepSoundFileEntity`.`isRead` AS `isRead`, "
            + "`SleepSoundFileEntity`.`syncCid` AS `syncCid`, "
            + "`SleepSoundFileEntity`.`syncSoundCid` AS `syncSoundCid`, "
            + "`SleepSoundFileEntity`.`syncUploadUrl` AS `syncUploadUrl`, "
            + "`SleepSoundFileEntity`.`syncProcessStatus` AS `syncProcessStatus`, "
            + "`SleepSoundFileEntity`.`delStatus` AS `delStatus`, "
            + "`SleepSoundFileEntity`.`syncStatus` AS `syncStatus` from SleepSoundFileEntity order by id desc";
    // Zero arguments: the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Transaction executor plus an explicit transaction, as in the other reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // No getColumnIndexOrThrow calls here, because the select list above fixes every
            // position.
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              // Position 0 is id. A NULL there becomes null instead of 0.
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(0);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(1);
              final String _tmpFilePath;
              // Position 2 is filePath and may be NULL.
              if (_cursor.isNull(2)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(2);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(3);
              final float _tmpSnoreScore;
              // Position 4 is snoreScore, narrowed to float.
              _tmpSnoreScore = _cursor.getFloat(4);
              final boolean _tmpIsUpload;
              final int _tmp;
              // Position 5 is isUpload; nonzero means true.
              _tmp = _cursor.getInt(5);
              _tmpIsUpload = _tmp != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(6);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(7);
              final boolean _tmpIsDetect;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(8);
              _tmpIsDetect = _tmp_1 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(9);
              _tmpIsCollect = _tmp_2 != 0;
              final boolean _tmpIsRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(10);
              _tmpIsRead = _tmp_3 != 0;
              final Long _tmpSyncCid;
              // Position 11 is syncCid and may be NULL.
              if (_cursor.isNull(11)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(11);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(12);
              final String _tmpSyncUploadUrl;
              // Position 13 is syncUploadUrl and may be NULL.
              if (_cursor.isNull(13)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(13);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(14);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(15);
              final int _tmpSyncStatus;
              // Position 16 is syncStatus, the last column in the select list.
              _tmpSyncStatus = _cursor.getInt(16);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Commits the read-only transaction so that ending it does not count as a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor, then returns the pooled query object, before the transaction
            // ends.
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
   * Blocking lookup of the first file row whose filePath equals the argument. It returns null when
   * no row matches.
   */
  @Nullable
  @Override
  public SleepSoundFileEntity querySleepSoundFileByPath(@NonNull final String filePath) {
    // limit 1 stops after one match. If several rows share a path, which one comes back depends on
    // SQLite's scan order.
    final String _sql = "select * from SleepSoundFileEntity where filePath =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and filePath = NULL is never true, so a null path always
    // yields null from this method.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    // Room throws here if called from inside a suspending transaction, because this blocking call
    // would run outside that transaction's executor.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
      final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
      final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
      final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
      final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
      final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
      final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final SleepSoundFileEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpSoundId;
        _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final float _tmpSnoreScore;
        _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        final int _tmpOriginSnoreType;
        _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
        final int _tmpSnoreType;
        _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
        final boolean _tmpIsDetect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDetect);
        _tmpIsDetect = _tmp_1 != 0;
        final boolean _tmpIsCollect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollect);
        _tmpIsCollect = _tmp_2 != 0;
        final boolean _tmpIsRead;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_3 != 0;
        final Long _tmpSyncCid;
        if (_cursor.isNull(_cursorIndexOfSyncCid)) {
          _tmpSyncCid = null;
        } else {
          _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
        }
        final long _tmpSyncSoundCid;
        _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
        final String _tmpSyncUploadUrl;
        if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
          _tmpSyncUploadUrl = null;
        } else {
          _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
        }
        final int _tmpSyncProcessStatus;
        _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
        final int _tmpDelStatus;
        _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the file rows for one soundId, snoreType and isDetect value with delStatus 1, highest
   * snoreScore first.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileBySnoreScore(final long soundId, final int snoreType,
      final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Descending score order: scores 0.4, 0.9 and 0.7 come back as 0.9, 0.7, 0.4. Rows with equal
    // scores come back in no set order.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 order by snoreScore desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    // The int snoreType is bound as a long; SQLite compares it as an integer.
    _statement.bindLong(_argIndex, snoreType);
    _argIndex = 3;
    // The boolean becomes 1 or 0 to match the stored flag values.
    final int _tmp = isDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Uses the same transaction executor path as the other list reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        // Reads all rows inside one transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is sized to the cursor's row count before the loop.
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Commits the read so that ending the transaction is not a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor first, then the query object, both before the transaction ends.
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
   * Like querySleepSoundFile, but newest id first: ids 3, 9 and 5 come back as 9, 5, 3.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileDesc(final long soundId, final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // delStatus 1 is required here as in the other filtered file queries.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND isDetect =? AND delStatus=1 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    // false binds 0 and true binds 1.
    final int _tmp = isDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        // Same transaction wrapping as the other reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before the transaction closes.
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
   * Runs SleepSoundDao's own body for this query inside withTransaction, so every DAO read that
   * body makes sees one consistent state of the database.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileWithSleepId(final long sleepId, final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Passes sleepId, isDetect and this instance to the interface body. Its list result becomes
    // this method's result.
    return RoomDatabaseKt.withTransaction(__db,
    (Function1<Continuation<? super List<SleepSoundFileEntity>>, Object>) (__cont) -> SleepSoundDao.DefaultImpls.querySleepSoundFileWithSleepId(SleepSoundDao_Impl.this, sleepId, isDetect, __cont), $completion);
  }

  /**
   * Runs the interface body for this soundId, snoreType and isDetect inside one transaction.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileWithSoundType(final long soundId, final int snoreType,
      final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Forwards all three filters plus this DAO to the body that withTransaction runs.
    return RoomDatabaseKt.withTransaction(__db,
    (Function1<Continuation<? super List<SleepSoundFileEntity>>, Object>) (__cont) -> SleepSoundDao.DefaultImpls.querySleepSoundFileWithSoundType(SleepSoundDao_Impl.this, soundId, snoreType, isDetect, __cont), $completion);
  }

  /**
   * Returns the rows for one soundId, snoreType and isDetect with delStatus 1. There is no ORDER
   * BY, so the order is whatever SQLite produces.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileWithType(final long soundId, final int snoreType,
      final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Compared with querySleepSoundFileBySnoreScore, this has the same filters and no sorting.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, snoreType);
    _argIndex = 3;
    // The boolean flag becomes 1 or 0 for the third placeholder.
    final int _tmp = isDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        // Opens the read's own transaction on the transaction executor thread.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and releases the query before the transaction ends.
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
   * Filters on snoreType and isDetect only, so it collects matching rows from every soundId, with
   * delStatus 1 and in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileWithType2(final int snoreType, final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // No soundId in the WHERE clause, so the result spans all file rows in the table.
    final String _sql = "select * from SleepSoundFileEntity where snoreType =? AND isDetect =? AND delStatus=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, snoreType);
    _argIndex = 2;
    // 1 or 0, matching the stored boolean.
    final int _tmp = isDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        // Reads inside a transaction like the other list queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the transaction successful before returning the list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor and pooled query are released before the transaction ends.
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
   * Same filters as querySleepSoundFileWithType, newest id first. Unlike the other list reads, it
   * opens no transaction of its own.
   */
  @Nullable
  @Override
  public Object querySleepSoundFileWithTypeDesc(final long soundId, final int snoreType,
      final boolean isDetect,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Descending id: ids 2, 8 and 4 come back as 8, 4, 2.
    final String _sql = "select * from SleepSoundFileEntity where soundId =? AND snoreType =? AND isDetect =? AND delStatus=1 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, snoreType);
    _argIndex = 3;
    final int _tmp = isDetect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false sends the callable to the query executor instead of the transaction executor, because
    // no transaction is opened here. If the caller is already in a transaction on this database,
    // it still runs directly inside it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundFileEntity> call() throws Exception {
        // The cursor is read outside any transaction, so rows written while it is being read may
        // or may not appear.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
          final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
          final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
          final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
          final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
          final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
          final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
          final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // The list is sized to the cursor's row count.
          final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SleepSoundFileEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpSoundId;
            _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final float _tmpSnoreScore;
            _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
            final boolean _tmpIsUpload;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
            _tmpIsUpload = _tmp_1 != 0;
            final int _tmpOriginSnoreType;
            _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
            final int _tmpSnoreType;
            _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
            final boolean _tmpIsDetect;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
            _tmpIsDetect = _tmp_2 != 0;
            final boolean _tmpIsCollect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIsCollect = _tmp_3 != 0;
            final boolean _tmpIsRead;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_4 != 0;
            final Long _tmpSyncCid;
            if (_cursor.isNull(_cursorIndexOfSyncCid)) {
              _tmpSyncCid = null;
            } else {
              _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
            }
            final long _tmpSyncSoundCid;
            _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
            final String _tmpSyncUploadUrl;
            if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
              _tmpSyncUploadUrl = null;
            } else {
              _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
            }
            final int _tmpSyncProcessStatus;
            _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
            _result.add(_item);
          }
          // Returns with no setTransactionSuccessful call, since this method began no transaction.
          return _result;
        } finally {
          // Closes the cursor and releases the query object on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the volume rows for one soundFileId with delStatus 1, in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySleepSoundVolume(final long soundFileId,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // A NULL soundFileId never equals the bound value, so rows without a file link never appear
    // here.
    final String _sql = "select * from SleepSoundVolumeEntity where soundFileId =? AND delStatus=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundFileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Transaction executor plus an explicit transaction, as in the other list reads.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // Wraps the read in a transaction so that every row comes from one state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Volume columns are resolved by name once and reused for each row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundVolumeEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              // soundFileId and sleepId are nullable Longs on volume rows, so NULL cells become
              // null.
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              // time is read as a long, the same column the date and unsynced volume queries use.
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              // Eleven arguments in the volume entity's field order, which matches the adapter's
              // INSERT columns.
              _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Commits the read-only transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and releases the query before the transaction ends.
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
   * Returns every volume row of any delStatus, in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySleepSoundVolumeAll(
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // Explicit aliased columns fix positions 0 to 10, which the loop reads directly. Reordering
    // this list requires matching changes to those indexes.
    final String _sql = "select "
            + "`SleepSoundVolumeEntity`.`id` AS `id`, "
            + "`SleepSoundVolumeEntity`.`soundFileId` AS `soundFileId`, "
            + "`SleepSoundVolumeEntity`.`sleepId` AS `sleepId`, "
            + "`SleepSoundVolumeEntity`.`volume` AS `volume`, "
            + "`SleepSoundVolumeEntity`.`sleepIndex` AS `sleepIndex`, "
            + "`SleepSoundVolumeEntity`.`time` AS `time`, "
            + "`SleepSoundVolumeEntity`.`syncCid` AS `syncCid`, "
            + "`SleepSoundVolumeEntity`.`syncFileCid` AS `syncFileCid`, "
            + "`SleepSoundVolumeEntity`.`syncProcessStatus` AS `syncProcessStatus`, "
            + "`SleepSoundVolumeEntity`.`delStatus` AS `delStatus`, "
            + "`SleepSoundVolumeEntity`.`syncStatus` AS `syncStatus` from SleepSoundVolumeEntity";
    // No placeholders, so zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // Opens the read transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // No name lookups are needed, because positions are fixed by the select list.
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundVolumeEntity _item;
              final Long _tmpId;
              // Position 0 is id and may be NULL.
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(0);
              }
              final Long _tmpSoundFileId;
              // Position 1 is soundFileId and position 2 is sleepId; both may be NULL.
              if (_cursor.isNull(1)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(1);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(2)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(2);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(3);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(4);
              final long _tmpTime;
              // Position 5 is time, read as a long.
              _tmpTime = _cursor.getLong(5);
              final Long _tmpSyncCid;
              // Position 6 is syncCid and may be NULL.
              if (_cursor.isNull(6)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(6);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(7);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(8);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(9);
              final int _tmpSyncStatus;
              // Position 10 is syncStatus, the last column.
              _tmpSyncStatus = _cursor.getInt(10);
              _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read successful so the transaction commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor, then pooled query, both before the transaction ends.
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
   * Returns every volume row with the given sleepId and delStatus 1, in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySleepSoundVolumeBySleepId(final long sleepId,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // Rows whose sleepId is NULL never match.
    final String _sql = "select * from SleepSoundVolumeEntity where sleepId =? AND delStatus=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction executor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundVolumeEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns one volume row with the given sleepId and delStatus 1, or null when none matches.
   */
  @Nullable
  @Override
  public Object querySleepSoundVolumeBySleepId2(final long sleepId,
      @NonNull final Continuation<? super SleepSoundVolumeEntity> $completion) {
    // limit 1 ends the scan after the first qualifying row.
    final String _sql = "select * from SleepSoundVolumeEntity where sleepId =? AND delStatus=1 order by sleepId DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable's result type is a single nullable entity rather than a list.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepSoundVolumeEntity>() {
      @Override
      @Nullable
      public SleepSoundVolumeEntity call() throws Exception {
        // Reads inside its own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final SleepSoundVolumeEntity _result;
            // moveToFirst is false on an empty result, which leads to the null branch below.
            if(_cursor.moveToFirst()) {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _result = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
            } else {
              // No qualifying row: the suspend call resumes with null.
              _result = null;
            }
            // The empty case is marked successful too, so ending the transaction commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor and query are released before the transaction ends.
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
   * Returns the volume rows whose soundFileId is in the given list, with no delStatus filter and
   * in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySleepSoundVolumes(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // The SQL is built per call because the number of placeholders depends on the list's size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepSoundVolumeEntity where soundFileId in (");
    final int _inputSize = ids.size();
    // Writes one ? per element, separated by commas. For the list [3, 7] the SQL ends "in (?,?)",
    // and 3 is bound at position 1 and 7 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per list element, and nothing else to bind. An empty list gives "in ()", which
    // SQLite accepts and which matches no row.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in list order starting at position 1. A null element binds NULL, which
    // matches nothing, and a repeated id returns each matching row only once.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction executor once the statement is fully bound.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @Nullable
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is sized to the number of matched rows, which can be smaller than the id
            // list.
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              // Named _item_1 because _item is the loop variable used for binding above.
              final SleepSoundVolumeEntity _item_1;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
            }
            // Commits the read-only transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns sound rows of any delStatus, in SQLite's order, with an empty list when none fall in
   * range.
   */
  @Nullable
  @Override
  public Object querySleepSoundWithDuration(final long sleepId, final long duration,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // The first placeholder is compared with startTime and receives the sleepId argument. The
    // second receives duration. A row is kept when its startTime lies between the two, both
    // inclusive. With 100 and 200, startTime 150 matches and 50 and 250 do not.
    final String _sql = "select * from SleepSoundEntity where startTime >= ? and startTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sleepId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, duration);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the transaction executor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // The list is sized to the match count.
            final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and releases the query before the transaction ends.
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
   * Returns the sound rows whose endTime lies between the two bounds, both inclusive, with no
   * delStatus filter and in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySoundDataByDate(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // The range is tested on endTime, not startTime. With bounds 100 and 200, a row ending at 200
    // is kept and one ending at 201 is not, and a NULL endTime never passes.
    final String _sql = "select * from SleepSoundEntity  where endTime >= ? AND endTime <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the lower bound and endTime the upper. Passing them swapped, with the lower
    // bound greater than the upper, matches nothing.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundEntity> call() throws Exception {
        // Opens the read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the sound rows whose id is in the list, of any delStatus and in SQLite's order; ids
   * that do not exist are skipped.
   */
  @Nullable
  @Override
  public Object querySoundDataByIds(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepSoundEntity WHERE id in (");
    final int _inputSize = ids.size();
    // One ? per id. Three ids give "id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size. An empty list yields an empty result, since the empty
    // IN list matches nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at the next position. null becomes NULL and cannot match a row.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundEntity _item_1;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the sound rows whose syncCid appears in the list, with no delStatus filter.
   */
  @Nullable
  @Override
  public Object querySoundDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepSoundEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    // One placeholder per syncCid. Two values give "syncCid in (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each value in list order. A null entry binds NULL, which does not match rows whose
    // syncCid is NULL, because IN compares with equality.
    for (Long _item : syncCids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundEntity _item_1;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the file rows with isDetect 1 whose createTime falls between the bounds, both
   * inclusive, of any delStatus and in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySoundFileDataByDate(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Both bounds are inclusive on createTime. With 1000 and 2000, rows created at 1000 and at
    // 2000 are both kept, and rows with isDetect 0 are dropped.
    final String _sql = "select * from SleepSoundFileEntity  where createTime >= ? And isDetect=1 AND createTime <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first argument is the lower bound and the second the upper.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundFileEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Same range and isDetect test as querySoundFileDataByDate, limited to rows whose syncUploadUrl
   * is set.
   */
  @Nullable
  @Override
  public Object querySoundFileDataByDateAndUploaded(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // IS NOT NULL keeps rows with any stored URL string, including an empty one; only NULL is
    // dropped.
    final String _sql = "select * from SleepSoundFileEntity where createTime >= ? AND createTime <= ? And isDetect=1 And syncUploadUrl IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Lower bound first, upper bound second, both inclusive.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundFileEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the file rows whose id is in the list, whatever their delStatus or isDetect, in
   * SQLite's order.
   */
  @Nullable
  @Override
  public Object querySoundFileDataByIds(@NonNull final List<Long> ids,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepSoundFileEntity WHERE id in (");
    final int _inputSize = ids.size();
    // One ? per id. For [5] the SQL ends "id in (?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order from position 1. A null element becomes NULL and matches nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundFileEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item_1;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the file rows whose syncCid is in the list, with no delStatus or isDetect filter.
   */
  @Nullable
  @Override
  public Object querySoundFileDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepSoundFileEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    // One ? per value, so the SQL changes shape with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL. File rows with a NULL syncCid are never returned here.
    for (Long _item : syncCids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundFileEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item_1;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the volume rows whose time is within the bounds, both inclusive, of any delStatus and
   * in SQLite's order.
   */
  @Nullable
  @Override
  public Object querySoundVolumeDataByDate(final long startTime, final long endTime,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // The range applies to time. With 10 and 20, rows at 10, 15 and 20 match and a row at 21 does
    // not.
    final String _sql = "select * from SleepSoundVolumeEntity  where time >= ? AND time <= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Lower bound first, upper bound second.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundVolumeEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns the volume rows whose syncCid is in the list, with no delStatus filter.
   */
  @Nullable
  @Override
  public Object querySoundVolumeDataBySyncCidList(@NonNull final List<Long> syncCids,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SleepSoundVolumeEntity WHERE syncCid in (");
    final int _inputSize = syncCids.size();
    // One placeholder per syncCid value.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each value at the next position. A null element becomes NULL and does not match rows
    // whose syncCid is NULL.
    for (Long _item : syncCids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundVolumeEntity _item_1;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns up to limit sound rows with syncStatus above 0 and a non-null endTime, latest endTime
   * first.
   */
  @Nullable
  @Override
  public Object queryUnSyncSoundData(final int limit,
      @NonNull final Continuation<? super List<SleepSoundEntity>> $completion) {
    // syncStatus > 0 accepts 1, 2 and any higher value. countSoundUnSynced counts only 1, so a row
    // with syncStatus 2 is listed here but not counted there.
    final String _sql = "select * from SleepSoundEntity  where syncStatus>0 And endTime IS NOT NULL order by endTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a number. With limit 20 and 50 candidates, the 20 with the largest
    // endTime are returned; limit 0 returns none, and in SQLite a negative limit removes the cap.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundEntity> _result = new ArrayList<SleepSoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSleepId;
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundEntity(_tmpId,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpSyncCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns up to limit file rows with syncStatus above 0 and isDetect 1, newest createTime first.
   */
  @Nullable
  @Override
  public Object queryUnSyncSoundFileData(final int limit,
      @NonNull final Continuation<? super List<SleepSoundFileEntity>> $completion) {
    // Rows with isDetect 0 are never returned here, whatever their syncStatus.
    final String _sql = "select * from SleepSoundFileEntity  where syncStatus>0 And isDetect=1 order by createTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same limit rules as queryUnSyncSoundData: 0 returns nothing, and a negative value lifts the
    // cap.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundFileEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundFileEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundFileEntity> _result = new ArrayList<SleepSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundFileEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
              _tmpIsUpload = _tmp_1 != 0;
              final int _tmpOriginSnoreType;
              _tmpOriginSnoreType = _cursor.getInt(_cursorIndexOfOriginSnoreType);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              final boolean _tmpIsDetect;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDetect);
              _tmpIsDetect = _tmp_2 != 0;
              final boolean _tmpIsCollect;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollect);
              _tmpIsCollect = _tmp_3 != 0;
              final boolean _tmpIsRead;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsRead);
              _tmpIsRead = _tmp_4 != 0;
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundFileEntity(_tmpId,_tmpSoundId,_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpSyncCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Returns up to limit volume rows with syncStatus above 0, latest time first.
   */
  @Nullable
  @Override
  public Object queryUnSyncSoundVolumeData(final int limit,
      @NonNull final Continuation<? super List<SleepSoundVolumeEntity>> $completion) {
    // There is no isDetect or endTime condition for volume rows; only syncStatus decides.
    final String _sql = "select * from SleepSoundVolumeEntity  where syncStatus>0 order by time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int limit. A negative value returns every qualifying row.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSoundVolumeEntity>>() {
      @Override
      @NonNull
      public List<SleepSoundVolumeEntity> call() throws Exception {
        // The read's own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSyncCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepSoundVolumeEntity> _result = new ArrayList<SleepSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSoundVolumeEntity _item;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Long _tmpSoundFileId;
              if (_cursor.isNull(_cursorIndexOfSoundFileId)) {
                _tmpSoundFileId = null;
              } else {
                _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              }
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final int _tmpVolume;
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final Long _tmpSyncCid;
              if (_cursor.isNull(_cursorIndexOfSyncCid)) {
                _tmpSyncCid = null;
              } else {
                _tmpSyncCid = _cursor.getLong(_cursorIndexOfSyncCid);
              }
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepSoundVolumeEntity(_tmpId,_tmpSoundFileId,_tmpSleepId,_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpSyncCid,_tmpSyncFileCid,_tmpSyncProcessStatus,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Releases the cursor and query before ending the transaction.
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
   * Blocking count of sound rows with syncStatus exactly 1 and a non-null endTime.
   */
  @Override
  public int countSoundUnSynced() {
    // Counts only status 1, while queryUnSyncSoundData lists every status above 0. With rows at
    // statuses 1, 1 and 2, this returns 2 but the list query can return 3.
    final String _sql = "SELECT COUNT(*) FROM SleepSoundEntity WHERE syncStatus = 1 AND endTime IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws if this blocking read is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, so an empty table returns 0 from getInt.
      // The else branch covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query whether or not the read threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking count of file rows with syncStatus exactly 1 and isDetect 1.
   */
  @Override
  public int countSoundFileUnSynced() {
    // As with the sound count, status 2 or higher is left out here, although
    // queryUnSyncSoundFileData includes it.
    final String _sql = "SELECT COUNT(*) FROM SleepSoundFileEntity WHERE syncStatus = 1 And isDetect=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single COUNT row gives the total, which is 0 for no matches.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking count of volume rows with syncStatus exactly 1.
   */
  @Override
  public int countSoundVolumeUnSynced() {
    // Rows with syncStatus 2 or above appear in queryUnSyncSoundVolumeData but are not counted
    // here.
    final String _sql = "SELECT COUNT(*) FROM SleepSoundVolumeEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One aggregate row: the count, or 0 for an empty match.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps to a primitive, Long, String, boolean or
   * float, so no type converter class is required.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
