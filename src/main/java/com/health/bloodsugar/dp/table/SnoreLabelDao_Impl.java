/*
 * Stores snore labels in a SQLite table through Room and reads them back filtered by language,
 * with each operation exposed as a coroutine suspend call. The constructor builds three reusable
 * statements: an upsert insert, a delete keyed on id, and an unconditional clear. Each method
 * hands a Callable to CoroutinesRoom.execute. That Callable opens its own transaction and marks it
 * successful only after all its work is done, so a failure partway through rolls back the whole
 * batch. Reads map cursor columns by name into SnoreLabelEntity constructor arguments.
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

public final class SnoreLabelDao_Impl implements SnoreLabelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnoreLabelEntity> __insertionAdapterOfSnoreLabelEntity;

  private final EntityDeletionOrUpdateAdapter<SnoreLabelEntity> __deletionAdapterOfSnoreLabelEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SnoreLabelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a label whose id conflicts with an existing row overwrites that row
    // instead of failing, so re-inserting a fetched list acts as an update.
    this.__insertionAdapterOfSnoreLabelEntity = new EntityInsertionAdapter<SnoreLabelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SnoreLabelEntity` (`id`,`type`,`aiTag`,`name`,`aiFlag`,`iconUrl`,`animationUrl`,`updateTime`,`lang`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions must follow the column order in the query text above, from 1 for id through
      // 9 for lang. Object fields that may be null are bound as NULL explicitly. type, aiFlag and
      // updateTime are primitives and are always bound as numbers.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnoreLabelEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getType());
        if (entity.getAiTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAiTag());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        statement.bindLong(5, entity.getAiFlag());
        if (entity.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconUrl());
        }
        if (entity.getAnimationUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAnimationUrl());
        }
        statement.bindLong(8, entity.getUpdateTime());
        if (entity.getLang() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLang());
        }
      }
    };
    // Only id is used to find the row. A label whose id is null binds NULL, and since `id = NULL`
    // is never true in SQL, such a label deletes nothing.
    this.__deletionAdapterOfSnoreLabelEntity = new EntityDeletionOrUpdateAdapter<SnoreLabelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SnoreLabelEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnoreLabelEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // The statement is compiled once and shared; callers must pair every acquire with a release so
    // later calls can reuse it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SnoreLabelEntity";
        return _query;
      }
    };
  }

  /**
   * Returns one row id per element, in the same order as data; for example, three labels give a
   * list of three Longs. All inserts share one transaction, so an exception on the second leaves
   * none of them written.
   */
  @Override
  public Object insertSnoreLabelEntity(final SnoreLabelEntity[] data,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSnoreLabelEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * handleMultiple runs the id-based delete once per label. Labels with no matching row are
   * skipped silently rather than raising an error.
   */
  @Override
  public Object delete(final SnoreLabelEntity[] labels, @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSnoreLabelEntity.handleMultiple(labels);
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
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared slot even if beginTransaction or the delete throws.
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

  /**
   * A null lang binds NULL, and `lang=NULL` matches no rows, so the result is an empty list rather
   * than the labels whose lang is null.
   */
  @Override
  public Object querySnoreLabelEntities(final String lang,
      @NonNull final Continuation<? super List<SnoreLabelEntity>> $completion) {
    final String _sql = "select * from SnoreLabelEntity WHERE lang=?";
    // Takes a pooled query object with one argument slot. It is released inside the Callable once
    // the cursor is closed, so each call of this method builds a fresh one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the query while it is
    // still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SnoreLabelEntity>>() {
      @Override
      @NonNull
      public List<SnoreLabelEntity> call() throws Exception {
        // Wrapping the read in a transaction means all rows come from one consistent state of the
        // table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are resolved by name once, before the row loop; getColumnIndexOrThrow
            // throws if the table lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAiTag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiTag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAiFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFlag");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfAnimationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            // The list is presized to the cursor's row count, so filling it never has to grow it.
            final List<SnoreLabelEntity> _result = new ArrayList<SnoreLabelEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SnoreLabelEntity _item;
              final Integer _tmpId;
              // id is a nullable Integer, so a NULL column must be checked first; getInt on a NULL
              // column would yield 0 instead.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmpAiTag;
              if (_cursor.isNull(_cursorIndexOfAiTag)) {
                _tmpAiTag = null;
              } else {
                _tmpAiTag = _cursor.getString(_cursorIndexOfAiTag);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpAiFlag;
              _tmpAiFlag = _cursor.getInt(_cursorIndexOfAiFlag);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final String _tmpAnimationUrl;
              if (_cursor.isNull(_cursorIndexOfAnimationUrl)) {
                _tmpAnimationUrl = null;
              } else {
                _tmpAnimationUrl = _cursor.getString(_cursorIndexOfAnimationUrl);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _item = new SnoreLabelEntity(_tmpId,_tmpType,_tmpAiTag,_tmpName,_tmpAiFlag,_tmpIconUrl,_tmpAnimationUrl,_tmpUpdateTime,_tmpLang);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the query sit in finally, so both happen even when
            // mapping a row throws.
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
   * No type converters are needed because every column maps to a primitive, a boxed Integer or a
   * String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
