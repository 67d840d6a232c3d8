/*
 * Records slices of a sound file, each with slice and target paths, a creation time, a snore score
 * and a snore type, keyed to their parent by soundFileId. The constructor prepares one insert
 * adapter and two shared delete statements, one for all rows and one for a single soundFileId. The
 * suspend methods run these, and a soundFileId query, through CoroutinesRoom.execute, each inside
 * its own transaction. Insert and query together act as a per-file store: write a batch of slices,
 * read them back by file, and drop them by file or all at once.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SoundFileSliceDao_Impl implements SoundFileSliceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoundFileSliceEntity> __insertionAdapterOfSoundFileSliceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySoundFileId;

  public SoundFileSliceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoundFileSliceEntity = new EntityInsertionAdapter<SoundFileSliceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE lets a slice whose key conflicts with an existing row overwrite it
        // rather than abort the batch.
        return "INSERT OR REPLACE INTO `SoundFileSliceEntity` (`id`,`soundFileId`,`soundId`,`slicePath`,`targetPath`,`createTime`,`snoreScore`,`snoreType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SoundFileSliceEntity entity) {
        // Unlike the snore model insert, id is bound as given with no nullif, so an id of 0 is
        // stored as 0 rather than sent as NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSoundFileId());
        statement.bindLong(3, entity.getSoundId());
        if (entity.getSlicePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSlicePath());
        }
        if (entity.getTargetPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTargetPath());
        }
        statement.bindLong(6, entity.getCreateTime());
        // snoreScore is a float widened to double for binding. It is read back with getFloat, and
        // since the widening is exact the stored score comes back unchanged.
        statement.bindDouble(7, entity.getSnoreScore());
        statement.bindLong(8, entity.getSnoreType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SoundFileSliceEntity";
        return _query;
      }
    };
    // This delete has one placeholder; deleteBySoundFileId binds the id into it each time it
    // acquires the statement.
    this.__preparedStmtOfDeleteBySoundFileId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SoundFileSliceEntity where soundFileId =?";
        return _query;
      }
    };
  }

  /**
   * Returns one row id per slice, in array order; all slices go in under one transaction, so a
   * failure leaves none of them written.
   */
  @Override
  public Object insertSoundFileSlice(final SoundFileSliceEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSoundFileSliceEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire before the transaction and release in the outer finally, so the shared statement
        // is always returned to its slot.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every slice of one sound file. A soundFileId with no slices deletes nothing and still
   * completes normally.
   */
  @Override
  public Object deleteBySoundFileId(final long soundFileId, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySoundFileId.acquire();
        int _argIndex = 1;
        // The id must be bound after acquire and before executeUpdateDelete, because the shared
        // statement is compiled with an empty slot.
        _stmt.bindLong(_argIndex, soundFileId);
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
          __preparedStmtOfDeleteBySoundFileId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns all slices of one sound file, or an empty list when none exist. There is no ORDER BY,
   * so callers needing time order must sort, for example by createTime.
   */
  @Override
  public Object querySoundFileSlice(final long soundFileId,
      @NonNull final Continuation<? super List<SoundFileSliceEntity>> $completion) {
    final String _sql = "select * from SoundFileSliceEntity where soundFileId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, soundFileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SoundFileSliceEntity>>() {
      @Override
      @NonNull
      public List<SoundFileSliceEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once before the loop; a missing column throws
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSoundFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileId");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundId");
            final int _cursorIndexOfSlicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "slicePath");
            final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPath");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSnoreScore = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreScore");
            final int _cursorIndexOfSnoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreType");
            // The list is presized to the row count, so appends never resize it.
            final List<SoundFileSliceEntity> _result = new ArrayList<SoundFileSliceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SoundFileSliceEntity _item;
              // id, soundFileId, soundId, createTime, snoreScore and snoreType are primitives read
              // without null checks, so a NULL in any of them would come back as 0.
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpSoundFileId;
              _tmpSoundFileId = _cursor.getLong(_cursorIndexOfSoundFileId);
              final long _tmpSoundId;
              _tmpSoundId = _cursor.getLong(_cursorIndexOfSoundId);
              final String _tmpSlicePath;
              if (_cursor.isNull(_cursorIndexOfSlicePath)) {
                _tmpSlicePath = null;
              } else {
                _tmpSlicePath = _cursor.getString(_cursorIndexOfSlicePath);
              }
              final String _tmpTargetPath;
              if (_cursor.isNull(_cursorIndexOfTargetPath)) {
                _tmpTargetPath = null;
              } else {
                _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final float _tmpSnoreScore;
              _tmpSnoreScore = _cursor.getFloat(_cursorIndexOfSnoreScore);
              final int _tmpSnoreType;
              _tmpSnoreType = _cursor.getInt(_cursorIndexOfSnoreType);
              _item = new SoundFileSliceEntity(_tmpId,_tmpSoundFileId,_tmpSoundId,_tmpSlicePath,_tmpTargetPath,_tmpCreateTime,_tmpSnoreScore,_tmpSnoreType);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released in finally, even if building an
            // entity throws.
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
   * No type converters are needed; every column maps to a primitive or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
