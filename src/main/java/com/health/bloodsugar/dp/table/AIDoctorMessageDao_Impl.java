/*
 * Stores and reads AIDoctorMessageEntity rows grouped by conversationId for coroutine callers.
 * Writes go through an INSERT OR REPLACE adapter that turns message content into a string with
 * MessageConverter.toJson. Reads turn that string back with toEntity on the same converter
 * instance, so the two conversions must stay inverse. Deletion uses one pooled compiled statement,
 * while count and the two queries each acquire a bound query and release it once their cursor
 * closes. Every operation runs in its own transaction through CoroutinesRoom.execute.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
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
public final class AIDoctorMessageDao_Impl implements AIDoctorMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AIDoctorMessageEntity> __insertionAdapterOfAIDoctorMessageEntity;

  // The insertion adapter uses this instance for toJson and the read paths use it for toEntity, so
  // both directions share one converter.
  private final MessageConverter __messageConverter = new MessageConverter();

  // The statement is compiled on first use and reused across delete calls. Each acquire must be
  // paired with a release so the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AIDoctorMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAIDoctorMessageEntity = new EntityInsertionAdapter<AIDoctorMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflict on a unique constraint replaces the stored row with this entity instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `AIDoctorMessageEntity` (`id`,`content`,`conversationId`,`direct`,`status`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AIDoctorMessageEntity entity) {
        // Id and timestamp are nullable boxed values. Each gets an explicit NULL bind, because
        // unboxing null into bindLong would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Content is stored as the converter's text form, and a null result from toJson is stored
        // as NULL.
        final String _tmp = __messageConverter.toJson(entity.getContent());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, entity.getConversationId());
        statement.bindLong(4, entity.getDirect());
        statement.bindLong(5, entity.getStatus());
        if (entity.getTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTimestamp());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both keys must match, so a message with the same id in another conversation is left
        // alone.
        final String _query = "delete from AIDoctorMessageEntity where id=? and conversationId=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final AIDoctorMessageEntity[] entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAIDoctorMessageEntity.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int id, final int conversationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens. The outer finally returns the
        // statement to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, conversationId);
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is dropped, so deleting an id and conversation pair that
            // does not exist still completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final int conversationId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "select COUNT(*) from AIDoctorMessageEntity where conversationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) always yields exactly one row, so a conversation with no messages returns 0
            // from the first branch, and the else branch is only a guard.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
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
  public Object queryAllMessage(final int conversationId,
      final Continuation<? super List<AIDoctorMessageEntity>> $completion) {
    // There is no ORDER BY, so messages come back in SQLite's scan order, not sorted by timestamp
    // or id.
    final String _sql = "select * from AIDoctorMessageEntity where conversationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AIDoctorMessageEntity>>() {
      @Override
      public List<AIDoctorMessageEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<AIDoctorMessageEntity> _result = new ArrayList<AIDoctorMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AIDoctorMessageEntity _item;
              final Integer _tmpId;
              // isNull is checked first so that a NULL id stays null, instead of becoming whatever
              // getInt gives for NULL. The timestamp below gets the same treatment.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final MessageContent _tmpContent;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContent);
              }
              // toEntity receives either the stored string or null, so MessageConverter alone
              // decides what a NULL content column becomes.
              _tmpContent = __messageConverter.toEntity(_tmp);
              final int _tmpConversationId;
              _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
              final int _tmpDirect;
              _tmpDirect = _cursor.getInt(_cursorIndexOfDirect);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _item = new AIDoctorMessageEntity(_tmpId,_tmpContent,_tmpConversationId,_tmpDirect,_tmpStatus,_tmpTimestamp);
              _result.add(_item);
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
  public Object queryMessage(final int id, final int conversationId,
      final Continuation<? super AIDoctorMessageEntity> $completion) {
    final String _sql = "select * from AIDoctorMessageEntity where id =? and conversationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, conversationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<AIDoctorMessageEntity>() {
      @Override
      public AIDoctorMessageEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final AIDoctorMessageEntity _result;
            // Only the first matching row is mapped. When no row has this id in this conversation,
            // the continuation receives null.
            if (_cursor.moveToFirst()) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final MessageContent _tmpContent;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContent);
              }
              _tmpContent = __messageConverter.toEntity(_tmp);
              final int _tmpConversationId;
              _tmpConversationId = _cursor.getInt(_cursorIndexOfConversationId);
              final int _tmpDirect;
              _tmpDirect = _cursor.getInt(_cursorIndexOfDirect);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _result = new AIDoctorMessageEntity(_tmpId,_tmpContent,_tmpConversationId,_tmpDirect,_tmpStatus,_tmpTimestamp);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
