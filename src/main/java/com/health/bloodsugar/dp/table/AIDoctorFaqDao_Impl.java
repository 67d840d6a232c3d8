/*
 * Reads and writes AiDoctorFaqEntity rows for coroutine callers. Writes go through one insertion
 * adapter whose INSERT OR REPLACE statement maps five entity getters to columns, and the read maps
 * the same columns back into entities. Each operation is handed to CoroutinesRoom.execute as a
 * Callable and runs inside its own database transaction. That transaction is committed only when
 * setTransactionSuccessful is reached.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AIDoctorFaqDao_Impl implements AIDoctorFaqDao {
  private final RoomDatabase __db;

  // The statement is compiled once for this DAO and reused. The column order in its SQL must match
  // the bind indices 1 to 5 below.
  private final EntityInsertionAdapter<AiDoctorFaqEntity> __insertionAdapterOfAiDoctorFaqEntity;

  public AIDoctorFaqDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiDoctorFaqEntity = new EntityInsertionAdapter<AiDoctorFaqEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose key already exists is removed and rewritten, so a batch
        // that holds the same id twice keeps only the later entity.
        return "INSERT OR REPLACE INTO `AiDoctorFaqEntity` (`id`,`type`,`content`,`updateTime`,`orderNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AiDoctorFaqEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        // Content has no null branch, so an entity with null content makes bindString throw and
        // the whole batch roll back.
        statement.bindString(3, entity.getContent());
        statement.bindLong(4, entity.getUpdateTime());
        statement.bindLong(5, entity.getOrderNum());
      }
    };
  }

  @Override
  public Object insertOrUpdate(final List<AiDoctorFaqEntity> faqs,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of the input list. An exception here skips
          // setTransactionSuccessful, so endTransaction undoes every row of the batch.
          final List<Long> _result = __insertionAdapterOfAiDoctorFaqEntity.insertAndReturnIdsList(faqs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllFaq(final Continuation<? super List<AiDoctorFaqEntity>> $completion) {
    // There is no WHERE or ORDER BY, so every row comes back in the order SQLite returns it, and
    // an empty table yields an empty list.
    final String _sql = "select * from AiDoctorFaqEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AiDoctorFaqEntity>>() {
      @Override
      @NonNull
      public List<AiDoctorFaqEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are resolved by name once, before the loop. getColumnIndexOrThrow fails if
            // the result lacks any of them.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
            final List<AiDoctorFaqEntity> _result = new ArrayList<AiDoctorFaqEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AiDoctorFaqEntity _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final int _tmpOrderNum;
              _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
              _item = new AiDoctorFaqEntity(_tmpId,_tmpType,_tmpContent,_tmpUpdateTime,_tmpOrderNum);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Releasing the query after the cursor closes returns it to the shared pool, so it
            // must not be touched afterwards.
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
