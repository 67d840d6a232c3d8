/*
 * Stores and reads DreamEntity rows in a Room database, looked up by dreamId and language. The
 * constructor prepares one insertion adapter and two shared delete statements, and every call
 * reuses them. Each suspending method wraps its work in a Callable that CoroutinesRoom.execute
 * runs, then resumes the caller's Continuation with the result. The writes and the single-row
 * lookup each open their own transaction, while the id listing and the existence check read
 * without one. hasDreamWithId is the only blocking method and must not be called from inside a
 * suspending transaction.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DreamDao_Impl implements DreamDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that conflicts on a key constraint is replaced instead
  // of failing, and one call serves as both insert and update.
  private final EntityInsertionAdapter<DreamEntity> __insertionAdapterOfDreamEntity;

  // Shared statements are compiled once and handed out by acquire; each caller must release its
  // statement in a finally block so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  public DreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDreamEntity = new EntityInsertionAdapter<DreamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DreamEntity` (`dreamId`,`dreamDetail`,`updateTime`,`language`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DreamEntity entity) {
        // Bind indexes are 1-based and follow the column order of the INSERT list above, so a
        // change to one must be made to the other.
        statement.bindLong(1, entity.getDreamId());
        statement.bindString(2, entity.getDreamDetail());
        statement.bindLong(3, entity.getUpdateTime());
        statement.bindString(4, entity.getLanguage());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DreamEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with time = 1000, a row with updateTime 999 is deleted but a
        // row with updateTime 1000 is kept.
        final String _query = "DELETE FROM DreamEntity WHERE updateTime<?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final DreamEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Without setTransactionSuccessful before endTransaction, the insert would be rolled back
        // when the transaction ends.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDreamEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction, and the outer finally releases it
        // even if the delete or the commit throws.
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

  @Override
  public Object deleteByTime(final long time, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
        int _argIndex = 1;
        // The cutoff is bound before the transaction starts, and executeUpdateDelete returns the
        // number of removed rows as the result.
        _stmt.bindLong(_argIndex, time);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryDreamEntity(final long id, final String language,
      final Continuation<? super DreamEntity> $completion) {
    final String _sql = "select * from DreamEntity where dreamId =? and language =? limit 1";
    // The 2 is the number of bind arguments, which matches the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null language is bound as SQL NULL, and `language = NULL` never matches, so such a call
    // always returns null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The signal lets the query be abandoned if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DreamEntity>() {
      @Override
      @Nullable
      public DreamEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are located by name rather than by position, so changes to the column order
            // of `select *` do not break the mapping. A missing column throws.
            final int _cursorIndexOfDreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamId");
            final int _cursorIndexOfDreamDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "dreamDetail");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final DreamEntity _result;
            // Because of `limit 1` only the first row is read. An empty result yields null rather
            // than an exception.
            if (_cursor.moveToFirst()) {
              final long _tmpDreamId;
              _tmpDreamId = _cursor.getLong(_cursorIndexOfDreamId);
              final String _tmpDreamDetail;
              _tmpDreamDetail = _cursor.getString(_cursorIndexOfDreamDetail);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _result = new DreamEntity(_tmpDreamId,_tmpDreamDetail,_tmpUpdateTime,_tmpLanguage);
            } else {
              _result = null;
            }
            // This transaction only reads. It is marked successful so that endTransaction ends it
            // normally rather than by rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released only after the cursor is closed, and both happen in
            // finally so a mapping error cannot leak them.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllDreamIds(final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT dreamId FROM DreamEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count, so it never has to grow while rows are
          // added.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // A NULL dreamId becomes a null element instead of 0, so the list can hold nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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

  @Override
  public boolean hasDreamWithId(final long dreamId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dreamId);
    // Stops this blocking query from running inside a suspending transaction on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS yields exactly one row holding 0 or 1, so any nonzero value means a matching id was
      // found. The false branch only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
