/*
 * Keeps a snore model record, a URL plus an update time, in a SQLite table through Room and
 * exposes insert, delete-all and single-row read as coroutine suspend calls. Each operation runs
 * in CoroutinesRoom.execute inside its own transaction, which ends in finally so errors roll back.
 * The read returns at most one entity, or null when the table is empty.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SnoreModelDao_Impl implements SnoreModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SnoreModelEntity> __insertionAdapterOfSnoreModelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SnoreModelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnoreModelEntity = new EntityInsertionAdapter<SnoreModelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity with id 0 is inserted as a new row.
        // Any other id, such as 5, is written as given and, under OR REPLACE, overwrites the row
        // already holding id 5.
        return "INSERT OR REPLACE INTO `SnoreModelEntity` (`id`,`snoreModelUrl`,`updateTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SnoreModelEntity entity) {
        // id is a primitive long here, so no null check is made; 0 is the value the query treats
        // specially.
        statement.bindLong(1, entity.getId());
        if (entity.getSnoreModelUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSnoreModelUrl());
        }
        statement.bindLong(3, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from SnoreModelEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertSnoreModelEntity(final SnoreModelEntity data,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted row, which reflects the id chosen
          // when 0 was sent as NULL.
          final Long _result = __insertionAdapterOfSnoreModelEntity.insertAndReturnId(data);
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
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it is returned even if the delete fails.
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
  public Object querySnoreModelEntity(@NonNull final Continuation<? super SnoreModelEntity> $completion) {
    // limit 1 has no ORDER BY, so when several rows exist the one returned is whichever SQLite
    // yields first.
    final String _sql = "select * from SnoreModelEntity limit 1";
    // Zero argument slots, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SnoreModelEntity>() {
      @Override
      @Nullable
      public SnoreModelEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSnoreModelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "snoreModelUrl");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final SnoreModelEntity _result;
            // moveToFirst returning false means the table is empty, and the method then resolves
            // to null rather than throwing.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              // id and updateTime are read as plain longs with no null check, so a NULL in either
              // column would come back as 0.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpSnoreModelUrl;
              if (_cursor.isNull(_cursorIndexOfSnoreModelUrl)) {
                _tmpSnoreModelUrl = null;
              } else {
                _tmpSnoreModelUrl = _cursor.getString(_cursorIndexOfSnoreModelUrl);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _result = new SnoreModelEntity(_tmpId,_tmpSnoreModelUrl,_tmpUpdateTime);
            } else {
              _result = null;
            }
            // The transaction is marked successful even when no row was found, which keeps the
            // empty result a normal outcome.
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
   * No type converters are needed; the columns are longs and a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
