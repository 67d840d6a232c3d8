/*
 * Persists NewsSourceEntity rows that pair a newsId and a source with a publishTime. The
 * constructor prepares four statements on the shared database, and each method uses exactly one of
 * them: an ignoring insert, a replacing insert, an update matched on both key columns, and a
 * shared delete by source. Each Callable brackets its work in beginTransaction,
 * setTransactionSuccessful and endTransaction. An exception thrown before setTransactionSuccessful
 * therefore rolls the change back and reaches the caller's coroutine.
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the NewsSourceEntity table, keyed by (newsId, source). Every call suspends and
 * runs in a transaction.
 */
public final class NewsSourceDao_Impl implements NewsSourceDao {
  private final RoomDatabase __db;

  /**
   * Used by insert. INSERT OR IGNORE leaves an existing (newsId, source) row untouched, so
   * re-inserting a known pair keeps its old publishTime.
   */
  private final EntityInsertionAdapter<NewsSourceEntity> __insertionAdapterOfNewsSourceEntity;

  /**
   * Used by insertOrUpdate. INSERT OR REPLACE overwrites the stored row for the same pair, so the
   * new publishTime wins.
   */
  private final EntityInsertionAdapter<NewsSourceEntity> __insertionAdapterOfNewsSourceEntity_1;

  /**
   * Used by update. It matches on newsId and source taken from the same entity, so the key columns
   * are rewritten with their own values and only publishTime can change.
   */
  private final EntityDeletionOrUpdateAdapter<NewsSourceEntity> __updateAdapterOfNewsSourceEntity;

  /**
   * Used by clearList. acquire hands out the cached compiled DELETE when it is free and compiles a
   * fresh one while it is in use, so concurrent calls never share bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearList;

  public NewsSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsSourceEntity = new EntityInsertionAdapter<NewsSourceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsSourceEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getSource());
        statement.bindLong(3, entity.getPublishTime());
      }
    };
    this.__insertionAdapterOfNewsSourceEntity_1 = new EntityInsertionAdapter<NewsSourceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsSourceEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getSource());
        statement.bindLong(3, entity.getPublishTime());
      }
    };
    this.__updateAdapterOfNewsSourceEntity = new EntityDeletionOrUpdateAdapter<NewsSourceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation and undoes that statement. When no row
        // has the given pair, nothing changes and no error is raised.
        return "UPDATE OR ABORT `NewsSourceEntity` SET `newsId` = ?,`source` = ?,`publishTime` = ? WHERE `newsId` = ? AND `source` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsSourceEntity entity) {
        statement.bindLong(1, entity.getNewsId());
        statement.bindLong(2, entity.getSource());
        statement.bindLong(3, entity.getPublishTime());
        // Parameters 4 and 5 feed the WHERE clause and repeat the entity's key. For example,
        // newsId 42 and source 3 give SET newsId=42, source=3, publishTime=… WHERE newsId=42 AND
        // source=3.
        statement.bindLong(4, entity.getNewsId());
        statement.bindLong(5, entity.getSource());
      }
    };
    this.__preparedStmtOfClearList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from NewsSourceEntity where source=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final NewsSourceEntity[] entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert returns nothing, so the caller cannot tell which elements were skipped as
          // existing pairs. insertOrUpdate returns row ids instead.
          __insertionAdapterOfNewsSourceEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final NewsSourceEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one SQLite row id per array element, in array order. With REPLACE every
          // element is written, including pairs that already existed.
          final List<Long> _result = __insertionAdapterOfNewsSourceEntity_1.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final NewsSourceEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped. The caller always gets Unit, also when
          // no stored row matched the pair.
          __updateAdapterOfNewsSourceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearList(final int source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens and released in the outer finally,
        // so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, source);
        try {
          __db.beginTransaction();
          try {
            // Removes every row for that source whatever its newsId. A source with no rows deletes
            // nothing, and the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object query(final long newsId, final int source,
      final Continuation<? super NewsSourceEntity> $completion) {
    final String _sql = "select * from NewsSourceEntity where newsId=? and source=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read passes inTransaction true and opens its own transaction, so it runs on Room's
    // transaction executor like the write methods above.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<NewsSourceEntity>() {
      @Override
      @Nullable
      public NewsSourceEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
            final NewsSourceEntity _result;
            // Only the first row is mapped. With no row for the pair the result is null, and the
            // transaction still commits because setTransactionSuccessful follows the mapping
            // either way.
            if (_cursor.moveToFirst()) {
              final long _tmpNewsId;
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final int _tmpSource;
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final long _tmpPublishTime;
              _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
              _result = new NewsSourceEntity(_tmpNewsId, _tmpSource, _tmpPublishTime);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes before the pooled query is released, and both happen before
            // endTransaction in the outer finally.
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
    return Collections.emptyList();
  }
}
