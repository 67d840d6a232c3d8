/*
 * Implements AIDoctorConversationDao on a RoomDatabase, storing conversations in the
 * AIDoctorConversationEntity table. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it as a database operation and resumes the caller's
 * continuation with the result. Writes go through two adapters built once in the constructor, one
 * for insert-or-replace and one for delete-by-id. Reads map cursor rows back into entities. The
 * insert binding and both queries pass lastMessage through one shared ConversationConverter, so
 * the stored string form and the parsed form must stay in step. Every method wraps its work in an
 * explicit transaction.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AIDoctorConversationDao_Impl implements AIDoctorConversationDao {
  // Database that every statement, cursor and transaction in this class runs against, and to which
  // both adapters are bound.
  private final RoomDatabase __db;

  // Reused insert-or-replace statement that binds the four columns of one entity per execution.
  private final EntityInsertionAdapter<AIDoctorConversationEntity> __insertionAdapterOfAIDoctorConversationEntity;

  // Single converter shared by the insert binding and both queries. It turns the lastMessage
  // entity into the stored string and back.
  private final ConversationConverter __conversationConverter = new ConversationConverter();

  // Delete statement keyed only on id, so the other fields of the passed entities are ignored.
  private final EntityDeletionOrUpdateAdapter<AIDoctorConversationEntity> __deletionAdapterOfAIDoctorConversationEntity;

  // Builds both adapters once, so every insert and delete reuses the same SQL and binding logic.
  public AIDoctorConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAIDoctorConversationEntity = new EntityInsertionAdapter<AIDoctorConversationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes and rewrites a row whose id already exists, which is how
        // insertOrUpdate updates without a separate UPDATE.
        return "INSERT OR REPLACE INTO `AIDoctorConversationEntity` (`id`,`context`,`lastMessage`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AIDoctorConversationEntity entity) {
        // A null id binds NULL into the autoincrement primary key, so SQLite assigns a new id
        // instead of replacing a row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getContext() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContext());
        }
        // lastMessage is an entity rather than a column type, so it is stored as the converter's
        // string. A null string binds NULL.
        final String _tmp = __conversationConverter.toJson(entity.getLastMessage());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTimestamp());
        }
      }
    };
    this.__deletionAdapterOfAIDoctorConversationEntity = new EntityDeletionOrUpdateAdapter<AIDoctorConversationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `AIDoctorConversationEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AIDoctorConversationEntity entity) {
        // With a null id the WHERE clause compares against NULL, which is never true in SQL, so
        // that entity deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  // Inserts or replaces every given conversation and returns their row ids in array order. For
  // example, an entity with a null id might come back as 7, while one with id 3 replaces row 3 and
  // returns 3.
  @Override
  public Object insertOrUpdate(final AIDoctorConversationEntity[] conversation,
      final Continuation<? super List<Long>> $completion) {
    // The true argument asks Room to run the callable in a transaction context. The Object return
    // type and Continuation parameter are how a Kotlin suspend function appears from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The explicit transaction makes the whole array all-or-nothing: if any row fails,
        // endTransaction runs without setTransactionSuccessful and rolls back the rows already
        // written.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAIDoctorConversationEntity.insertAndReturnIdsList(conversation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each given conversation by id in one transaction. An id with no row affects nothing.
  @Override
  public Object delete(final AIDoctorConversationEntity[] conversation,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete once per array element. The count of removed rows it returns is
          // discarded.
          __deletionAdapterOfAIDoctorConversationEntity.handleMultiple(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads all conversations with the newest timestamp first. SQLite sorts NULL below every value,
  // so rows with a NULL timestamp come last in descending order.
  @Override
  public Object queryAllConversation(
      final Continuation<? super List<AIDoctorConversationEntity>> $completion) {
    // Each column is aliased in a fixed order, which lets the loop below read positions 0 to 3
    // instead of looking up columns by name.
    final String _sql = "select `AIDoctorConversationEntity`.`id` AS `id`, `AIDoctorConversationEntity`.`context` AS `context`, `AIDoctorConversationEntity`.`lastMessage` AS `lastMessage`, `AIDoctorConversationEntity`.`timestamp` AS `timestamp` from AIDoctorConversationEntity order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AIDoctorConversationEntity>>() {
      @Override
      @NonNull
      public List<AIDoctorConversationEntity> call() throws Exception {
        // Reading inside a transaction keeps all rows from one consistent state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            final List<AIDoctorConversationEntity> _result = new ArrayList<AIDoctorConversationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AIDoctorConversationEntity _item;
              final Integer _tmpConversationId;
              if (_cursor.isNull(0)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getInt(0);
              }
              final String _tmpContext;
              if (_cursor.isNull(1)) {
                _tmpContext = null;
              } else {
                _tmpContext = _cursor.getString(1);
              }
              final AIDoctorMessageEntity _tmpLastMessage;
              final String _tmp;
              if (_cursor.isNull(2)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(2);
              }
              // The converter receives null when the column is NULL, and its result is stored as
              // lastMessage unchanged.
              _tmpLastMessage = __conversationConverter.toEntity(_tmp);
              final Long _tmpTimestamp;
              if (_cursor.isNull(3)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(3);
              }
              _item = new AIDoctorConversationEntity(_tmpConversationId,_tmpContext,_tmpLastMessage,_tmpTimestamp);
              _result.add(_item);
            }
            // Marking a read as successful commits nothing new, but it lets endTransaction finish
            // without a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released even if mapping throws, so a
            // failed read leaks neither.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one conversation by id and resumes with null when no row matches.
  @Override
  public Object queryConversation(final int id,
      final Continuation<? super AIDoctorConversationEntity> $completion) {
    // select * leaves column order to the table, so column indices are looked up by name below.
    final String _sql = "select * from AIDoctorConversationEntity where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<AIDoctorConversationEntity>() {
      @Override
      @Nullable
      public AIDoctorConversationEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Throws if the result lacks one of these columns rather than reading the wrong
            // position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
            final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final AIDoctorConversationEntity _result;
            // Only the first row is read. id is the primary key, so at most one row can match.
            if (_cursor.moveToFirst()) {
              final Integer _tmpConversationId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpConversationId = null;
              } else {
                _tmpConversationId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpContext;
              if (_cursor.isNull(_cursorIndexOfContext)) {
                _tmpContext = null;
              } else {
                _tmpContext = _cursor.getString(_cursorIndexOfContext);
              }
              final AIDoctorMessageEntity _tmpLastMessage;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfLastMessage);
              }
              _tmpLastMessage = __conversationConverter.toEntity(_tmp);
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _result = new AIDoctorConversationEntity(_tmpConversationId,_tmpContext,_tmpLastMessage,_tmpTimestamp);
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

  // Reports no type converters that must be supplied from outside, because ConversationConverter
  // is constructed directly in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
