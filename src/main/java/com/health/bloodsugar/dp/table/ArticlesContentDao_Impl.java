/*
 * Maps ArticlesContentEntity objects to rows with an INSERT OR REPLACE adapter, and maps rows back
 * with one shared row-reading helper. insertOrUpdate writes the whole array and returns row ids in
 * input order. queryAll and query both map rows through __entityOfArticlesContentEntity, which
 * reads whatever row the cursor is on. Query objects are acquired before the callable runs and
 * released in its finally block after the cursor closes.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access to the ArticlesContentEntity table. Every call suspends and runs in a transaction.
 */
public final class ArticlesContentDao_Impl implements ArticlesContentDao {
  private final RoomDatabase __db;

  /**
   * The adapter binds id, type, content and updateTime at indices 1 to 4, the same order as the
   * column list in its SQL.
   */
  private final EntityInsertionAdapter<ArticlesContentEntity> __insertionAdapterOfArticlesContentEntity;

  public ArticlesContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticlesContentEntity = new EntityInsertionAdapter<ArticlesContentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an article with an existing key overwrites the stored one, so writing
        // the same array twice leaves one copy of each article.
        return "INSERT OR REPLACE INTO `ArticlesContentEntity` (`id`,`type`,`content`,`updateTime`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArticlesContentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        // Content has no null branch, so a null content makes bindString throw and the whole array
        // roll back.
        statement.bindString(3, entity.getContent());
        statement.bindLong(4, entity.getUpdateTime());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final ArticlesContentEntity[] mood,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities in the array go in one transaction, so an exception on any of them undoes
          // those already written.
          final List<Long> _result = __insertionAdapterOfArticlesContentEntity.insertAndReturnIdsList(mood);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAll(final Continuation<? super List<ArticlesContentEntity>> $completion) {
    // There is no filter or ordering, so every article comes back in SQLite's order.
    final String _sql = "select * from ArticlesContentEntity ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ArticlesContentEntity>>() {
      @Override
      @Nullable
      public List<ArticlesContentEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getCount sizes the list up front, and an empty table gives an empty list rather than
            // null.
            final List<ArticlesContentEntity> _result = new ArrayList<ArticlesContentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityOfArticlesContentEntity(_cursor));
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

  @Override
  public Object query(final int id, final Continuation<? super ArticlesContentEntity> $completion) {
    final String _sql = "select * from ArticlesContentEntity where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ArticlesContentEntity>() {
      @Override
      @Nullable
      public ArticlesContentEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final ArticlesContentEntity _result;
            // A matching id is mapped through the shared helper. Otherwise the continuation gets
            // null, which the @Nullable on call allows.
            if (_cursor.moveToFirst()) {
              _result = __entityOfArticlesContentEntity(_cursor);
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
   * Reads the cursor's current row without moving the cursor, so callers must position it first.
   * Column indices are looked up by name on every call, so queryAll repeats four lookups for each
   * row, and a missing column makes getColumnIndexOrThrow throw.
   */
  private ArticlesContentEntity __entityOfArticlesContentEntity(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
    final int _tmpId;
    _tmpId = _cursor.getInt(_cursorIndexOfId);
    final int _tmpType;
    _tmpType = _cursor.getInt(_cursorIndexOfType);
    final String _tmpContent;
    _tmpContent = _cursor.getString(_cursorIndexOfContent);
    final int _tmpUpdateTime;
    _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
    return new ArticlesContentEntity(_tmpId, _tmpType, _tmpContent, _tmpUpdateTime);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
