/*
 * Stores sleep material records in the SleepMaterialEntity table of a RoomDatabase and reads them
 * back for one language. The constructor prepares three statement holders on the shared database:
 * an insert-or-replace adapter, a delete-by-id adapter and a delete-everything statement. The
 * suspend methods reuse these holders. Every public method wraps its work in a Callable passed to
 * CoroutinesRoom.execute, opens its own transaction inside it and resolves the continuation with
 * the result. The soundList column is stored as text: the insert binder serializes it with the
 * converter field, and queryAll parses it back with the same instance.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class SleepMaterialDao_Impl implements SleepMaterialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepMaterialEntity> __insertionAdapterOfSleepMaterialEntity;

  /**
   * Shared by the insert binder and queryAll. Whatever string toJson writes must be parseable by
   * toList, or a saved soundList will not read back.
   */
  private final SleepMaterialConverter __sleepMaterialConverter = new SleepMaterialConverter();

  private final EntityDeletionOrUpdateAdapter<SleepMaterialEntity> __deletionAdapterOfSleepMaterialEntity;

  /**
   * Compiled once and lent out by acquire. clear must hand it back with release so that later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SleepMaterialDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepMaterialEntity = new EntityInsertionAdapter<SleepMaterialEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a key or unique
        // constraint removes the old row first, so insertEntity overwrites instead of failing. The
        // thirteen column names fix the order that bind below must follow.
        return "INSERT OR REPLACE INTO `SleepMaterialEntity` (`id`,`videoUrl`,`coverUrl`,`name`,`payStatus`,`defaultFlag`,`uploadTime`,`musicType`,`musicId`,`soundList`,`lang`,`createTime`,`sequence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepMaterialEntity entity) {
        // Positions 1 to 13 match the column list in createQuery one for one. Inserting or moving
        // a column in one place but not the other shifts every later value into the wrong column.
        statement.bindLong(1, entity.getId());
        // Nullable strings are bound as SQL NULL, because bindString is never handed a null here.
        if (entity.getVideoUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVideoUrl());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoverUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindLong(5, entity.getPayStatus());
        statement.bindLong(6, entity.getDefaultFlag());
        statement.bindLong(7, entity.getUploadTime());
        statement.bindLong(8, entity.getMusicType());
        statement.bindLong(9, entity.getMusicId());
        // soundList becomes one text value before binding. If the converter yields null, the
        // column is stored as NULL, and queryAll later passes that null to toList.
        final String _tmp = __sleepMaterialConverter.toJson(entity.getSoundList());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        if (entity.getLang() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLang());
        }
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getSequence());
      }
    };
    this.__deletionAdapterOfSleepMaterialEntity = new EntityDeletionOrUpdateAdapter<SleepMaterialEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id of each passed entity is bound, so its other fields play no part in choosing
        // the row to delete.
        return "DELETE FROM `SleepMaterialEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepMaterialEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so clear empties the table for every lang, not only the one
        // queryAll reads.
        final String _query = "delete from SleepMaterialEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertEntity(final SleepMaterialEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction executor.
    // The explicit transaction below makes the batch all or nothing: if one row throws, the rows
    // bound before it roll back too.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per array element, in array order. An empty array inserts nothing
          // and gives an empty list.
          final List<Long> _result = __insertionAdapterOfSleepMaterialEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SleepMaterialEntity[] data,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each entity by id in turn. An entity with no matching row affects nothing and
          // does not throw.
          __deletionAdapterOfSleepMaterialEntity.handleMultiple(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the transaction and given back in the outer finally. That
        // way it is released even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final String lang,
      @NonNull final Continuation<? super List<SleepMaterialEntity>> $completion) {
    final String _sql = "select * from SleepMaterialEntity WHERE lang=? order by sequence asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang is bound as NULL. Since lang=NULL is never true in SQL, that call returns an
    // empty list rather than the rows whose lang is NULL.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepMaterialEntity>>() {
      @Override
      @NonNull
      public List<SleepMaterialEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the table lacks a column, so a schema mismatch surfaces at once instead of
            // reading the wrong slot.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            final int _cursorIndexOfDefaultFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultFlag");
            final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
            final int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "musicType");
            final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
            final int _cursorIndexOfSoundList = CursorUtil.getColumnIndexOrThrow(_cursor, "soundList");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            // Presized to the row count so the list does not grow during the loop.
            final List<SleepMaterialEntity> _result = new ArrayList<SleepMaterialEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepMaterialEntity _item;
              final int _tmpId;
              // id is read with getInt here, although the insert binder writes it with bindLong.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpCoverUrl;
              if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                _tmpCoverUrl = null;
              } else {
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpPayStatus;
              _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
              final int _tmpDefaultFlag;
              _tmpDefaultFlag = _cursor.getInt(_cursorIndexOfDefaultFlag);
              final long _tmpUploadTime;
              _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
              final int _tmpMusicType;
              _tmpMusicType = _cursor.getInt(_cursorIndexOfMusicType);
              final int _tmpMusicId;
              _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
              final List<SleepSoundItem> _tmpSoundList;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfSoundList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSoundList);
              }
              // toList always runs and receives null when the column is NULL; the entity gets
              // whatever it returns.
              _tmpSoundList = __sleepMaterialConverter.toList(_tmp);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final int _tmpSequence;
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              // Constructor arguments follow the same thirteen-column order as the insert.
              _item = new SleepMaterialEntity(_tmpId,_tmpVideoUrl,_tmpCoverUrl,_tmpName,_tmpPayStatus,_tmpDefaultFlag,_tmpUploadTime,_tmpMusicType,_tmpMusicId,_tmpSoundList,_tmpLang,_tmpCreateTime,_tmpSequence);
              _result.add(_item);
            }
            // Marking the read transaction successful lets endTransaction commit rather than roll
            // back. This query changes no rows either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The pooled query is released after this single run, so each queryAll call acquires a
            // fresh one and this callable cannot be run twice.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the converter is created directly as a field rather than supplied to the
    // database.
    return Collections.emptyList();
  }
}
