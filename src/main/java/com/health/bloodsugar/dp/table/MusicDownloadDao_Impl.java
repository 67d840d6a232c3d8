/*
 * Stores and looks up MusicDownloadEntity rows through Room. The constructor builds one reusable
 * insertion adapter on the shared RoomDatabase. insertOrUpdate feeds entity arrays through that
 * adapter inside a write transaction. queryDownloadData binds two ids into a pooled query and maps
 * at most one row back into an entity. Both methods are Kotlin suspend functions:
 * CoroutinesRoom.execute runs the Callable on Room's executor and resumes the caller's
 * Continuation with its result.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Long;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class MusicDownloadDao_Impl implements MusicDownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MusicDownloadEntity> __insertionAdapterOfMusicDownloadEntity;

  public MusicDownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicDownloadEntity = new EntityInsertionAdapter<MusicDownloadEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a key conflict, SQLite's REPLACE deletes the existing row and inserts the new one. A
        // second record for the same key therefore overwrites the first instead of failing.
        return "INSERT OR REPLACE INTO `MusicDownloadEntity` (`id`,`musicId`,`musicCategoryId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MusicDownloadEntity entity) {
        // A null id is bound as SQL NULL instead of being unboxed, which would throw
        // NullPointerException for an entity that has no id yet.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getMusicId());
        statement.bindLong(3, entity.getMusicCategoryId());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final MusicDownloadEntity[] mood,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
          // skipped and endTransaction rolls back the whole array. The list holds one SQLite row
          // id per array element, in array order.
          final List<Long> _result = __insertionAdapterOfMusicDownloadEntity.insertAndReturnIdsList(mood);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryDownloadData(final int musicId, final int musicCategoryId,
      final Continuation<? super MusicDownloadEntity> $completion) {
    // LIMIT 1 together with moveToFirst means only the first matching row is mapped. With no match
    // the call resumes with null rather than throwing.
    final String _sql = "select * from MusicDownloadEntity WHERE musicId = ? AND musicCategoryId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, musicId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, musicCategoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so this read runs on Room's query executor without opening a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MusicDownloadEntity>() {
      @Override
      @Nullable
      public MusicDownloadEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
          final int _cursorIndexOfMusicCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicCategoryId");
          final MusicDownloadEntity _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            // id is checked with isNull first, so a NULL column becomes a null Long rather than a
            // number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpMusicId;
            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
            final int _tmpMusicCategoryId;
            _tmpMusicCategoryId = _cursor.getInt(_cursorIndexOfMusicCategoryId);
            _result = new MusicDownloadEntity(_tmpId,_tmpMusicId,_tmpMusicCategoryId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to RoomSQLiteQuery's pool. The pooled
          // object must not be touched after release, which is why each call acquires and binds
          // its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
