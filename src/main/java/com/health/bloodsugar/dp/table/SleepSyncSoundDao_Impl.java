/*
 * Stores and pages three kinds of sleep sound sync records (sound sessions, volume samples and
 * sound files) in a Room SQLite database held in one shared RoomDatabase. The constructor builds
 * one insertion adapter per table, and each adapter turns an entity into an INSERT OR REPLACE
 * statement. The three insert methods run an adapter over a whole array inside one transaction and
 * return the row ids. The three paged readers bind a page size and offset into a SELECT ordered by
 * a time column, then map each cursor row back into an entity. Every method hands a Callable to
 * CoroutinesRoom.execute together with the caller's Continuation, so the work runs as a suspending
 * call.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepSyncSoundDao_Impl implements SleepSyncSoundDao {
  // The one database every adapter and query runs against; each transaction begun on it in a
  // method is ended on it in that method's finally block.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertOrUpdateSoundEntity call, rather
  // than built per insert.
  private final EntityInsertionAdapter<SleepSyncSoundEntity> __insertionAdapterOfSleepSyncSoundEntity;

  private final EntityInsertionAdapter<SleepSyncSoundVolumeEntity> __insertionAdapterOfSleepSyncSoundVolumeEntity;

  private final EntityInsertionAdapter<SleepSyncSoundFileEntity> __insertionAdapterOfSleepSyncSoundFileEntity;

  // Only builds the three adapters; no statement is compiled or run until an insert method is
  // called.
  public SleepSyncSoundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepSyncSoundEntity = new EntityInsertionAdapter<SleepSyncSoundEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the old row and inserts the new one, which is
        // how the insertOrUpdate methods update. The column order here must match the bind
        // positions 1 to 6 below.
        return "INSERT OR REPLACE INTO `SleepSyncSoundEntity` (`startTime`,`endTime`,`cid`,`syncSleepCid`,`delStatus`,`syncProcessStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepSyncSoundEntity entity) {
        // Bind positions are 1-based and follow the column list in createQuery. Moving a column on
        // one side without the other writes values into the wrong columns with no error.
        statement.bindLong(1, entity.getStartTime());
        // endTime is a nullable Long. Null is bound as SQL NULL instead of being unboxed, which
        // would throw.
        if (entity.getEndTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getEndTime());
        }
        statement.bindLong(3, entity.getCid());
        statement.bindLong(4, entity.getSyncSleepCid());
        statement.bindLong(5, entity.getDelStatus());
        statement.bindLong(6, entity.getSyncProcessStatus());
      }
    };
    this.__insertionAdapterOfSleepSyncSoundVolumeEntity = new EntityInsertionAdapter<SleepSyncSoundVolumeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All eight columns are bound as integers, so this adapter has no null branches.
        return "INSERT OR REPLACE INTO `SleepSyncSoundVolumeEntity` (`volume`,`sleepIndex`,`time`,`cid`,`syncSleepCid`,`syncFileCid`,`delStatus`,`syncProcessStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepSyncSoundVolumeEntity entity) {
        // volume and sleepIndex are read back with getInt, so values must fit in an int to
        // round-trip.
        statement.bindLong(1, entity.getVolume());
        statement.bindLong(2, entity.getSleepIndex());
        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getCid());
        statement.bindLong(5, entity.getSyncSleepCid());
        statement.bindLong(6, entity.getSyncFileCid());
        statement.bindLong(7, entity.getDelStatus());
        statement.bindLong(8, entity.getSyncProcessStatus());
      }
    };
    this.__insertionAdapterOfSleepSyncSoundFileEntity = new EntityInsertionAdapter<SleepSyncSoundFileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Fourteen placeholders; filePath and syncUploadUrl are the only columns that can be NULL.
        return "INSERT OR REPLACE INTO `SleepSyncSoundFileEntity` (`filePath`,`createTime`,`snoreScore`,`isUpload`,`originSnoreType`,`snoreType`,`isDetect`,`isCollect`,`isRead`,`cid`,`syncSoundCid`,`syncUploadUrl`,`delStatus`,`syncProcessStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepSyncSoundFileEntity entity) {
        // A null filePath is stored as NULL and read back as null, not as an empty string.
        if (entity.getFilePath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilePath());
        }
        statement.bindLong(2, entity.getCreateTime());
        // The float score is widened to double for binding and narrowed back with getFloat on
        // read. For example, 0.1f binds as 0.10000000149011612 and reads back as exactly 0.1f,
        // because float to double to float is lossless.
        statement.bindDouble(3, entity.getSnoreScore());
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers treat any
        // nonzero value as true.
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getOriginSnoreType());
        statement.bindLong(6, entity.getSnoreType());
        final int _tmp_1 = entity.isDetect() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isCollect() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = entity.isRead() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        statement.bindLong(10, entity.getCid());
        statement.bindLong(11, entity.getSyncSoundCid());
        // Same null handling as filePath: a missing upload URL is stored as NULL.
        if (entity.getSyncUploadUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSyncUploadUrl());
        }
        statement.bindLong(13, entity.getDelStatus());
        statement.bindLong(14, entity.getSyncProcessStatus());
      }
    };
  }

  // Returns one row id per array element, in array order. An empty array writes nothing and yields
  // an empty list. The true flag tells CoroutinesRoom the Callable runs a transaction.
  @Override
  public Object insertOrUpdateSoundEntity(final SleepSyncSoundEntity[] data,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written in this call.
        __db.beginTransaction();
        try {
          // When a row replaces an existing one, the id returned is the rowid of the newly
          // inserted row.
          final List<Long> _result = __insertionAdapterOfSleepSyncSoundEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always runs. It commits only when the transaction was marked successful; otherwise it
          // rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same all-or-nothing batch as insertOrUpdateSoundEntity, applied to the volume table.
  @Override
  public Object insertOrUpdateSoundVolumeEntity(final SleepSyncSoundVolumeEntity[] data,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepSyncSoundVolumeEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same all-or-nothing batch, applied to the sound file table. A row with a null filePath or
  // upload URL is accepted.
  @Override
  public Object insertOrUpdateSoundFileEntity(final SleepSyncSoundFileEntity[] data,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepSyncSoundFileEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Pages through sessions with LIMIT and OFFSET. For example, pageSize 50 and offset 100 return
  // the 101st to 150th rows in endTime order. A pageSize of 0 returns an empty list, and in SQLite
  // a negative LIMIT means no upper bound.
  @Override
  public Object getPagedSoundEntities(final int pageSize, final int offset,
      final Continuation<? super List<SleepSyncSoundEntity>> $completion) {
    // In ascending order SQLite puts NULL endTime rows first. Rows with equal endTime have no
    // fixed relative order, so between calls such rows can move across page boundaries.
    final String _sql = "SELECT * FROM SleepSyncSoundEntity ORDER BY endTime ASC LIMIT ? OFFSET ?";
    // Borrowed from a shared pool with room for two arguments. It must be released exactly once,
    // which the inner finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSyncSoundEntity>>() {
      @Override
      @NonNull
      public List<SleepSyncSoundEntity> call() throws Exception {
        // The whole page is read and mapped inside one transaction opened on the shared database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name, and the lookup throws if a column is missing, so the
            // physical column order of SELECT * does not matter.
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSyncSleepCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSleepCid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            // Pre-sized to the number of rows in this page, which is at most pageSize.
            final List<SleepSyncSoundEntity> _result = new ArrayList<SleepSyncSoundEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSyncSoundEntity _item;
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final Long _tmpEndTime;
              // The NULL check is needed because getLong on a NULL column returns 0. Without it,
              // an unfinished session would come back with endTime 0 instead of null.
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSyncSleepCid;
              _tmpSyncSleepCid = _cursor.getLong(_cursorIndexOfSyncSleepCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              _item = new SleepSyncSoundEntity(_tmpStartTime,_tmpEndTime,_tmpCid,_tmpSyncSleepCid,_tmpDelStatus,_tmpSyncProcessStatus);
              _result.add(_item);
            }
            // Reached only after every row has been mapped. An exception while mapping leaves the
            // transaction unmarked, and endTransaction then rolls it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled statement released even when mapping throws. The
            // statement must not be touched after release because the pool may hand it out again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same paging scheme as getPagedSoundEntities, ordered by createTime. createTime is never NULL,
  // so no null rows lead the list.
  @Override
  public Object getPagedSoundFileEntities(final int pageSize, final int offset,
      final Continuation<? super List<SleepSyncSoundFileEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepSyncSoundFileEntity ORDER BY createTime ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSyncSoundFileEntity>>() {
      @Override
      @NonNull
      public List<SleepSyncSoundFileEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
            final int _cursorIndexOfOriginSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "originSnoreType");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            final int _cursorIndexOfIsDetect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetect");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSyncSoundCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSoundCid");
            final int _cursorIndexOfSyncUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUploadUrl");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepSyncSoundFileEntity> _result = new ArrayList<SleepSyncSoundFileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSyncSoundFileEntity _item;
              final String _tmpFilePath;
              // A NULL filePath becomes null. getString on a NULL column is not relied on here.
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              // Reads the REAL written from the widened float and narrows it back to the original
              // float value.
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final boolean _tmpIsUpload;
              final int _tmp;
              // Any nonzero integer counts as true. For example, a stored 2 reads as true and a
              // stored 0 reads as false.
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
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSyncSoundCid;
              _tmpSyncSoundCid = _cursor.getLong(_cursorIndexOfSyncSoundCid);
              final String _tmpSyncUploadUrl;
              // The upload URL stays null until one is written, with the same NULL check as
              // filePath.
              if (_cursor.isNull(_cursorIndexOfSyncUploadUrl)) {
                _tmpSyncUploadUrl = null;
              } else {
                _tmpSyncUploadUrl = _cursor.getString(_cursorIndexOfSyncUploadUrl);
              }
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              // The argument order must match the SleepSyncSoundFileEntity constructor exactly.
              // Several adjacent parameters share a type, so a swap would compile and silently mix
              // fields.
              _item = new SleepSyncSoundFileEntity(_tmpFilePath,_tmpCreateTime,_tmpSnoreScore,_tmpIsUpload,_tmpOriginSnoreType,_tmpSnoreType,_tmpIsDetect,_tmpIsCollect,_tmpIsRead,_tmpCid,_tmpSyncSoundCid,_tmpSyncUploadUrl,_tmpDelStatus,_tmpSyncProcessStatus);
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

  // Same paging scheme, ordered by the time column of the volume samples.
  @Override
  public Object getPagedVolumeEntities(final int pageSize, final int offset,
      final Continuation<? super List<SleepSyncSoundVolumeEntity>> $completion) {
    final String _sql = "SELECT * FROM SleepSyncSoundVolumeEntity ORDER BY time ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepSyncSoundVolumeEntity>>() {
      @Override
      @NonNull
      public List<SleepSyncSoundVolumeEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfSleepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepIndex");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSyncSleepCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSleepCid");
            final int _cursorIndexOfSyncFileCid = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFileCid");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncProcessStatus");
            final List<SleepSyncSoundVolumeEntity> _result = new ArrayList<SleepSyncSoundVolumeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepSyncSoundVolumeEntity _item;
              final int _tmpVolume;
              // volume and sleepIndex are read as int, matching the long binding used on insert as
              // long as the stored values fit in an int.
              _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
              final int _tmpSleepIndex;
              _tmpSleepIndex = _cursor.getInt(_cursorIndexOfSleepIndex);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpSyncSleepCid;
              _tmpSyncSleepCid = _cursor.getLong(_cursorIndexOfSyncSleepCid);
              final long _tmpSyncFileCid;
              _tmpSyncFileCid = _cursor.getLong(_cursorIndexOfSyncFileCid);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncProcessStatus;
              _tmpSyncProcessStatus = _cursor.getInt(_cursorIndexOfSyncProcessStatus);
              // The constructor argument order is fixed. sleepIndex and volume are both ints, and
              // cid, syncSleepCid and syncFileCid are all longs, so a swap among them would still
              // compile.
              _item = new SleepSyncSoundVolumeEntity(_tmpVolume,_tmpSleepIndex,_tmpTime,_tmpCid,_tmpSyncSleepCid,_tmpSyncFileCid,_tmpDelStatus,_tmpSyncProcessStatus);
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

  // Returns an empty list because every column maps directly to a primitive, a String or a
  // nullable Long, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
