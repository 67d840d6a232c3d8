/*
 * Stores and reads NewsPushEntity rows through Room for the NewsPushDao interface, recording for
 * each newsId whether it has been pushed, its push type, its content and its update time. Array
 * inserts, array deletes, time-based pruning and both lookups are suspending calls. Each builds a
 * Callable that CoroutinesRoom.execute runs inside a transaction, and the caller resumes with its
 * result. hasNewsPushedWithId alone blocks the calling thread. Batch writes put every array
 * element in one transaction, so a failure part way leaves none of that batch applied.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewsPushDao_Impl implements NewsPushDao {
  private final RoomDatabase db;

  /**
   * Writes all five columns with INSERT OR REPLACE, so re-inserting a conflicting key replaces the
   * whole row, including its isPushed flag.
   */
  private final EntityInsertionAdapter<NewsPushEntity> __insertionAdapterOfNewsPushEntity;

  /**
   * Deletes match on newsId alone; the other fields of each entity passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<NewsPushEntity> __deletionAdapterOfNewsPushEntity;

  /**
   * Shared compiled DELETE: acquire returns the cached statement, or a new one if it is in use,
   * and every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  public NewsPushDao_Impl(@NonNull RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNewsPushEntity = new EntityInsertionAdapter<NewsPushEntity>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull NewsPushEntity entity) {
        // Placeholders 1 to 5 follow the column list in createQuery, so both must change together.
        statement.bindLong(1, entity.getNewsId());
        final int _tmp;
        // SQLite has no boolean type, so isPushed is stored as 1 for true and 0 for false.
        _tmp = entity.isPushed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getPushType());
        // A null newsContent has to go through bindNull because bindString does not accept null.
        if (entity.getNewsContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNewsContent());
        }
        statement.bindLong(5, entity.getUpdateTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsPushEntity` (`newsId`,`isPushed`,`pushType`,`newsContent`,`updateTime`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfNewsPushEntity = new EntityDeletionOrUpdateAdapter<NewsPushEntity>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull NewsPushEntity entity) {
        // Only the key is bound, matching the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.getNewsId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `NewsPushEntity` WHERE `newsId` = ?";
      }
    };
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: a cutoff of 1000 removes a row with updateTime 999 but keeps
        // one at 1000.
        final String _query = "DELETE FROM NewsPushEntity WHERE updateTime<?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final NewsPushEntity[] news, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // Each array element is inserted with the same statement; an empty array inserts nothing
          // and still commits.
          __insertionAdapterOfNewsPushEntity.insert(news);
          // Reached only after every element was written; if any insert throws, this is skipped
          // and endTransaction discards the whole batch.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final NewsPushEntity[] news, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and returns the total rows affected,
          // which is dropped here. An entity with no stored row simply matches nothing.
          __deletionAdapterOfNewsPushEntity.handleMultiple(news);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByTime(final long time, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
        _stmt.bindLong(1, time);
        try {
          db.beginTransaction();
          try {
            // The number of rows deleted becomes the suspend result; 0 means nothing was older
            // than time.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public boolean hasNewsPushedWithId(final long newsId) {
    // True only when a row with this newsId exists and its isPushed column is 0; a row with
    // isPushed 1, or no row at all, gives false.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = ? AND isPushed =0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    // This query blocks, so it throws rather than run inside a suspending transaction on this
    // thread, where it could deadlock.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS yields one row holding 0 or 1; the else branch only covers an empty cursor.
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

  /**
   * In Java, an int argument picks this overload and a long picks the one below, so the argument's
   * type decides between a filtered list and a single lookup by id.
   */
  @Override
  public Object queryNewsEntity(final int pushType,
      final Continuation<? super List<NewsPushEntity>> continuation) {
    // Returns at most 10 rows that have not been pushed and match the given type, newest
    // updateTime first; with no match the list is empty, not null.
    final String _sql = "select * from NewsPushEntity where isPushed =0 AND pushType =? order by updateTime desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pushType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<NewsPushEntity>>() {
      @Override
      @NonNull
      public List<NewsPushEntity> call() {
        // The read is wrapped in a transaction and marked successful before returning. The cursor
        // and query object are released in the inner finally, before endTransaction runs.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfIsPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushed");
            final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
            final int _cursorIndexOfNewsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newsContent");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final List<NewsPushEntity> _result = new ArrayList<NewsPushEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final NewsPushEntity _item;
              final long _tmpNewsId;
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final boolean _tmpIsPushed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsPushed);
              // Any nonzero stored value reads back as true, the reverse of the 1/0 mapping used
              // on insert.
              _tmpIsPushed = _tmp != 0;
              final int _tmpPushType;
              _tmpPushType = _cursor.getInt(_cursorIndexOfPushType);
              final String _tmpNewsContent;
              if (_cursor.isNull(_cursorIndexOfNewsContent)) {
                _tmpNewsContent = null;
              } else {
                _tmpNewsContent = _cursor.getString(_cursorIndexOfNewsContent);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _item = new NewsPushEntity(_tmpNewsId,_tmpIsPushed,_tmpPushType,_tmpNewsContent,_tmpUpdateTime);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryNewsEntity(final long newsId, final Continuation<? super NewsPushEntity> continuation) {
    // Unlike the list query, this lookup ignores isPushed and pushType; limit 1 leaves at most one
    // row.
    final String _sql = "select * from NewsPushEntity where newsId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<NewsPushEntity>() {
      @Override
      @Nullable
      public NewsPushEntity call() {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfIsPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushed");
            final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
            final int _cursorIndexOfNewsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newsContent");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final NewsPushEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpNewsId;
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final boolean _tmpIsPushed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsPushed);
              _tmpIsPushed = _tmp != 0;
              final int _tmpPushType;
              _tmpPushType = _cursor.getInt(_cursorIndexOfPushType);
              final String _tmpNewsContent;
              if (_cursor.isNull(_cursorIndexOfNewsContent)) {
                _tmpNewsContent = null;
              } else {
                _tmpNewsContent = _cursor.getString(_cursorIndexOfNewsContent);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _result = new NewsPushEntity(_tmpNewsId,_tmpIsPushed,_tmpPushType,_tmpNewsContent,_tmpUpdateTime);
            } else {
              // No row for this newsId, so the suspend call resumes with null.
              _result = null;
            }
            // Marked successful even when nothing was found, because the transaction only reads.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the boolean, int, long and String fields are all bound and read directly in
    // the code above, with no type converters.
    return Collections.emptyList();
  }
}
