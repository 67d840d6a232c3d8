/*
 * Reads and writes the NewsEntity table through Room for the NewsDao interface. insertOrUpdate,
 * deleteByTime, deleteAll and the single-row lookup are suspending calls. Each wraps its work in a
 * Callable that CoroutinesRoom.execute runs inside a database transaction, and the caller resumes
 * with the Callable's return value. queryNewsByPage and hasNewsWithId block the calling thread
 * instead. Every method binds its arguments to 1-based SQL placeholders and releases its statement
 * or cursor in a finally block, so the shared compiled statements built in the constructor can be
 * reused by later calls.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase db;

  /**
   * Binds one NewsEntity to the three placeholders of an INSERT OR REPLACE, so inserting a row
   * that conflicts on a unique key, such as a repeated key, overwrites the stored row instead of
   * failing.
   */
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  /**
   * Compiled once and shared: acquire returns the cached statement, or a new one if another call
   * is using it, and each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsEntity value) {
        // Placeholder numbers follow the column order in createQuery (1 newsId, 2 newsContent, 3
        // updateTime); changing one without the other writes values into the wrong columns.
        statement.bindLong(1, value.getNewsId());
        // newsContent may be null, and a null has to go through bindNull because bindString does
        // not accept null.
        if (value.getNewsContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNewsContent());
        }
        statement.bindLong(3, value.getUpdateTime());
      }

      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsEntity` (`newsId`,`newsContent`,`updateTime`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The comparison is strict: with time 1000, a row whose updateTime is 999 is removed and
        // one at exactly 1000 stays.
        final String _query = "DELETE FROM NewsEntity WHERE updateTime<?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewsEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to a long or a String.
    return Collections.emptyList();
  }

  @Override
  public Object insertOrUpdate(final NewsEntity news, final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transaction on Room's transaction dispatcher; the
    // suspend call then resumes with Unit.
    return CoroutinesRoom.execute(db, true,new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          __insertionAdapterOfNewsEntity.insert(news);
          // Reached only if the insert did not throw; otherwise endTransaction rolls the insert
          // back.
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
    return CoroutinesRoom.execute(db, true,new Callable<Integer>() {
      @NonNull
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
        // The argument is bound before the transaction opens, and the outer finally releases the
        // statement even if beginTransaction or the delete throws.
        _stmt.bindLong(1, time);
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, and that count becomes the
            // suspend result; 0 means no row was older than time.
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
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            // The affected row count is dropped, so callers learn only that the table was emptied.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<NewsEntity> queryNewsByPage(final int size, final int offset) {
    // Rows come back newest first. For example, size 20 with offset 40 yields the 41st to 60th
    // most recent rows, and an offset past the end yields an empty list.
    final String _sql = "SELECT * FROM NewsEntity ORDER BY updateTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // This query blocks, so it throws rather than run inside a suspending transaction on this
    // thread, where a blocking call could deadlock.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * keeps working if the table's column order
      // changes; a missing column throws.
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfNewsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newsContent");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list is pre-sized to the row count the cursor reports.
      final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsEntity _item;
        final long _tmpNewsId;
        _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
        final String _tmpNewsContent;
        if (_cursor.isNull(_cursorIndexOfNewsContent)) {
          _tmpNewsContent = null;
        } else {
          _tmpNewsContent = _cursor.getString(_cursorIndexOfNewsContent);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new NewsEntity(_tmpNewsId,_tmpNewsContent,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and only then does the pooled query object go back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasNewsWithId(final long newsId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM NewsEntity WHERE newsId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS yields exactly one row holding 0 or 1; the else branch only guards against an empty
      // cursor.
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

  @Override
  public Object queryNewsEntity(final long newsId, final Continuation<? super NewsEntity> continuation) {
    final String _sql = "select * from NewsEntity where newsId =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<NewsEntity>() {
      @Override
      @Nullable
      public NewsEntity call() {
        // The read runs inside a transaction and is marked successful before returning.
        // endTransaction in the outer finally runs after the cursor has been closed.
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfNewsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "newsContent");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final NewsEntity _result;
            // limit 1 leaves at most one row; when there is none, the id is absent and the suspend
            // call resumes with null.
            if (_cursor.moveToFirst()) {
              final long _tmpNewsId;
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final String _tmpNewsContent;
              if (_cursor.isNull(_cursorIndexOfNewsContent)) {
                _tmpNewsContent = null;
              } else {
                _tmpNewsContent = _cursor.getString(_cursorIndexOfNewsContent);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _result = new NewsEntity(_tmpNewsId,_tmpNewsContent,_tmpUpdateTime);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object is released here, after the read, because it was bound outside the
            // Callable before execute was called.
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
}
