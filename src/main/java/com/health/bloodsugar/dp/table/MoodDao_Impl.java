/*
 * Stores and reads mood tags and mood icons, two SQLite tables reached through Room. Writes go
 * through insertion adapters (insert or replace) and deletion adapters keyed on localId, each run
 * inside a transaction. Reads acquire a pooled RoomSQLiteQuery, run it through
 * CoroutinesRoom.execute with a cancellation signal, and turn each cursor row into an entity with
 * one of the two private row converters. One HasMapConverters instance serves both directions,
 * turning map fields into text columns when binding and back into maps when reading. The two clear
 * statements are shared and must be acquired and released around each use.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodDao_Impl implements MoodDao {
  // Database that every adapter and shared statement is bound to; all suspend methods run against
  // it.
  private final RoomDatabase __db;

  // Binds tag entities positionally, so the order of its bind calls must match the column list in
  // its INSERT text.
  private final EntityInsertionAdapter<MoodTagEntity> __insertionAdapterOfMoodTagEntity;

  // Used by both insertion adapters and both row converters, so a map written by bind is read back
  // through the same converter.
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  private final EntityInsertionAdapter<MoodIconEntity> __insertionAdapterOfMoodIconEntity;

  // Deletes tag rows by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<MoodTagEntity> __deletionAdapterOfMoodTagEntity;

  private final EntityDeletionOrUpdateAdapter<MoodIconEntity> __deletionAdapterOfMoodIconEntity;

  // One compiled statement reused across calls; it must be released after each acquire or it
  // cannot be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClearTags;

  private final SharedSQLiteStatement __preparedStmtOfClearIcons;

  public MoodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Fills seven placeholders, one per listed column, in the same order as the column list.
    this.__insertionAdapterOfMoodTagEntity = new EntityInsertionAdapter<MoodTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that hits an existing key is overwritten instead of aborting,
        // which is why the callers are named insertOrUpdate.
        return "INSERT OR REPLACE INTO `MoodTagEntity` (`localId`,`tag`,`modifyTagName`,`contentMap`,`fromServer`,`isLocalDelete`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodTagEntity entity) {
        // localId is a boxed Long that may be null; null is bound as SQL NULL rather than unboxed,
        // which would throw.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag());
        }
        if (entity.getModifyTagName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getModifyTagName());
        }
        // The content map is stored as a string column; when the converter yields null, the column
        // gets NULL.
        final String _tmpContentMap = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmpContentMap == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpContentMap);
        }
        // fromServer, isLocalDelete and updateTime are primitives, so they are bound directly with
        // no null branch.
        statement.bindLong(5, entity.getFromServer());
        statement.bindLong(6, entity.isLocalDelete());
        statement.bindLong(7, entity.getUpdateTime());
      }
    };
    this.__insertionAdapterOfMoodIconEntity = new EntityInsertionAdapter<MoodIconEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine placeholders, bound below in the same order as this column list.
        return "INSERT OR REPLACE INTO `MoodIconEntity` (`localId`,`tag`,`contentMap`,`nameMap`,`iconUrl`,`startColor`,`endColor`,`fromServer`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodIconEntity entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        // tag is bound with no null check, unlike the tag table's adapter, so this path relies on
        // each icon entity having a tag.
        statement.bindString(2, entity.getTag());
        final String _tmpContentMap = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmpContentMap == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpContentMap);
        }
        // nameMap goes through the same converter as contentMap, so both map columns share one
        // text format.
        final String _tmpNameMap = __hasMapConverters.fromHashMap(entity.getNameMap());
        if (_tmpNameMap == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpNameMap);
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl());
        }
        if (entity.getStartColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartColor());
        }
        if (entity.getEndColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEndColor());
        }
        statement.bindLong(8, entity.getFromServer());
        statement.bindLong(9, entity.getUpdateTime());
      }
    };
    // Matches rows only by localId, so the stored content of a row does not affect whether it is
    // removed.
    this.__deletionAdapterOfMoodTagEntity = new EntityDeletionOrUpdateAdapter<MoodTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `MoodTagEntity` WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodTagEntity entity) {
        // A null localId binds NULL, and in SQL `localId = NULL` is never true, so such an entity
        // deletes nothing.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfMoodIconEntity = new EntityDeletionOrUpdateAdapter<MoodIconEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `MoodIconEntity` WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodIconEntity entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
      }
    };
    // Shared statements compile once and are reused for each clearTags or clearIcons call.
    this.__preparedStmtOfClearTags = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every tag row goes, including rows whose isLocalDelete flag is set.
        final String _query = "delete from MoodTagEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearIcons = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from MoodIconEntity";
        return _query;
      }
    };
  }

  // Passing true runs the callable as a write transaction on Room's executor; the coroutine
  // resumes with one row id per input entity, in input order.
  @Override
  public Object insertOrUpdateTags(final MoodTagEntity[] entity, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The whole array is all-or-nothing: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the earlier inserts.
        __db.beginTransaction();
        try {
          // For an empty array the adapter inserts nothing and the result is an empty list.
          final List<Long> _result = __insertionAdapterOfMoodTagEntity.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like insertOrUpdateTags but on the icon table, returning one row id per icon in input
  // order.
  @Override
  public Object insertOrUpdateIcons(final MoodIconEntity[] videoLikeEntity, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMoodIconEntity.insertAndReturnIdsList(videoLikeEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes each given tag by localId inside one transaction, so a failure part way rolls back the
  // deletions already made.
  @Override
  public Object deleteTags(final MoodTagEntity[] labels, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMoodTagEntity.handleMultiple(labels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the tag table in a transaction; the result is Unit and the count of deleted rows is
  // discarded.
  @Override
  public Object clearTags(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens, and the outer finally releases
        // it even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTags.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count, which is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTags.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same acquire, transaction and release order as clearTags, applied to the icon table.
  @Override
  public Object clearIcons(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearIcons.acquire();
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
          __preparedStmtOfClearIcons.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes icons by localId in one transaction, with the same rollback rule as deleteTags.
  @Override
  public Object deleteIcons(final MoodIconEntity[] labels, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMoodIconEntity.handleMultiple(labels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Passing false means no transaction is opened for the read; the cancellation signal lets
  // coroutine cancellation stop the query.
  @Override
  public Object queryTags(final Continuation<? super List<MoodTagEntity>> $completion) {
    // Returns every tag row, whatever its isLocalDelete flag, highest localId first; queryTags2 is
    // the filtered variant.
    final String _sql = "select * from MoodTagEntity order by localId desc";
    // The pooled query object with zero arguments is returned to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MoodTagEntity>>() {
      @Override
      @NonNull
      public List<MoodTagEntity> call() throws Exception {
        // Rows are mapped straight from the live cursor, which is closed in the finally block even
        // when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list; an empty table yields an empty list, never null.
          final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comHealthBloodsugarDpTableMoodTagEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads all icons for display order by recency of update.
  @Override
  public Object queryIcons(final Continuation<? super List<MoodIconEntity>> $completion) {
    // Largest updateTime comes first; ties fall back to SQLite's unspecified order.
    final String _sql = "select * from MoodIconEntity  order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MoodIconEntity>>() {
      @Override
      @NonNull
      public List<MoodIconEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MoodIconEntity> _result = new ArrayList<MoodIconEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comHealthBloodsugarDpTableMoodIconEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Both conditions must hold: with localId 5 and isLocalDelete 0, row 5 is returned only if its
  // flag is 0, otherwise the result is null.
  @Override
  public Object queryTagsById(final long localId, final int isLocalDelete, final Continuation<? super MoodTagEntity> $completion) {
    final String _sql = "SELECT * FROM MoodTagEntity WHERE localId = ? and isLocalDelete = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MoodTagEntity>() {
      @Override
      @Nullable
      public MoodTagEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MoodTagEntity _result;
          // moveToFirst is false when no row matched, which makes the coroutine resume with null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comHealthBloodsugarDpTableMoodTagEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds one placeholder per id, so three ids give `IN (?,?,?) and isLocalDelete = ?` with four
  // arguments.
  @Override
  public Object queryTagsByIds(final List<Integer> localIds, final int isLocalDelete, final Continuation<? super List<MoodTagEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MoodTagEntity WHERE localId IN (");
    final int _inputSize = localIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and isLocalDelete = ?");
    final String _sql = _stringBuilder.toString();
    // One extra argument after the id list holds the isLocalDelete flag.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : localIds) {
      // A null id binds NULL, which can match no row inside IN, so it adds no result rather than
      // failing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The flag always takes the last slot: with three ids it is bound at index 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MoodTagEntity>>() {
      @Override
      @NonNull
      public List<MoodTagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows come back in SQLite's order for the IN lookup, not in the order of the id list.
          final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comHealthBloodsugarDpTableMoodTagEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A null tag binds NULL, and `tag = NULL` matches nothing, so the result is then null.
  @Override
  public Object queryTagsByTag(final String tag, final Continuation<? super MoodTagEntity> $completion) {
    // LIMIT 1 without ORDER BY: if several rows share a tag, which one is returned is not fixed.
    final String _sql = "SELECT * FROM MoodTagEntity WHERE tag = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MoodTagEntity>() {
      @Override
      @Nullable
      public MoodTagEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MoodTagEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comHealthBloodsugarDpTableMoodTagEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same lookup as queryTagsByTag on the icon table, with the same null and first-match behavior.
  @Override
  public Object queryIconByTag(final String tag, final Continuation<? super MoodIconEntity> $completion) {
    final String _sql = "SELECT * FROM MoodIconEntity WHERE tag = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MoodIconEntity>() {
      @Override
      @Nullable
      public MoodIconEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MoodIconEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comHealthBloodsugarDpTableMoodIconEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Unlike queryTags, this filters on the isLocalDelete flag and orders by updateTime instead of
  // localId.
  @Override
  public Object queryTags2(final int isLocalDelete, final Continuation<? super List<MoodTagEntity>> $completion) {
    final String _sql = "select * from MoodTagEntity  WHERE isLocalDelete = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With 0 only rows whose flag is 0 come back; the flag is matched exactly, not as a boolean.
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MoodTagEntity>>() {
      @Override
      @NonNull
      public List<MoodTagEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MoodTagEntity> _result = new ArrayList<MoodTagEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comHealthBloodsugarDpTableMoodTagEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because the only converter this class uses is created directly in its own field rather
  // than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up column indices by name on every call, so it works with `select *` in any column
  // order; a missing column makes getColumnIndexOrThrow throw.
  @NonNull
  private MoodTagEntity __entityCursorConverter_comHealthBloodsugarDpTableMoodTagEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
    final int _cursorIndexOfModifyTagName = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTagName");
    final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(cursor, "contentMap");
    final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "fromServer");
    final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(cursor, "isLocalDelete");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
    final Long _tmpLocalId;
    // Nullable columns are checked with isNull first so that SQL NULL becomes a null field rather
    // than a zero or empty value.
    if (cursor.isNull(_cursorIndexOfLocalId)) {
      _tmpLocalId = null;
    } else {
      _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
    }
    final String _tmpTag;
    if (cursor.isNull(_cursorIndexOfTag)) {
      _tmpTag = null;
    } else {
      _tmpTag = cursor.getString(_cursorIndexOfTag);
    }
    final String _tmpModifyTagName;
    if (cursor.isNull(_cursorIndexOfModifyTagName)) {
      _tmpModifyTagName = null;
    } else {
      _tmpModifyTagName = cursor.getString(_cursorIndexOfModifyTagName);
    }
    final HashMap<String, String> _tmpContentMap;
    // A NULL column is handed to toHashMap as null, so whatever the converter returns for null
    // becomes the entity's map.
    _tmpContentMap = __hasMapConverters.toHashMap(cursor.isNull(_cursorIndexOfContentMap) ? null : cursor.getString(_cursorIndexOfContentMap));
    final int _tmpFromServer;
    // Primitive columns are read with no null check, mirroring the unconditional binds in the
    // insertion adapter.
    _tmpFromServer = cursor.getInt(_cursorIndexOfFromServer);
    final int _tmpIsLocalDelete;
    _tmpIsLocalDelete = cursor.getInt(_cursorIndexOfIsLocalDelete);
    final long _tmpUpdateTime;
    _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    // Argument order must match MoodTagEntity's constructor, which mirrors the column order used
    // by the insertion adapter.
    return new MoodTagEntity(_tmpLocalId,_tmpTag,_tmpModifyTagName,_tmpContentMap,_tmpFromServer,_tmpIsLocalDelete,_tmpUpdateTime);
  }

  // Builds one icon per row for queryIcons and queryIconByTag, finding columns by name in the same
  // way as the tag converter.
  @NonNull
  private MoodIconEntity __entityCursorConverter_comHealthBloodsugarDpTableMoodIconEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
    final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(cursor, "contentMap");
    final int _cursorIndexOfNameMap = CursorUtil.getColumnIndexOrThrow(cursor, "nameMap");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
    final int _cursorIndexOfStartColor = CursorUtil.getColumnIndexOrThrow(cursor, "startColor");
    final int _cursorIndexOfEndColor = CursorUtil.getColumnIndexOrThrow(cursor, "endColor");
    final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "fromServer");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
    final Integer _tmpLocalId;
    if (cursor.isNull(_cursorIndexOfLocalId)) {
      _tmpLocalId = null;
    } else {
      // Icon localId is read with getInt into an Integer, whereas the tag converter reads a Long.
      _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
    }
    final String _tmpTag;
    // tag is read with no isNull check, matching the insertion adapter that binds it without one.
    _tmpTag = cursor.getString(_cursorIndexOfTag);
    final HashMap<String, String> _tmpContentMap;
    _tmpContentMap = __hasMapConverters.toHashMap(cursor.isNull(_cursorIndexOfContentMap) ? null : cursor.getString(_cursorIndexOfContentMap));
    final HashMap<String, String> _tmpNameMap;
    // nameMap is decoded with the same converter that encoded it in the icon insertion adapter.
    _tmpNameMap = __hasMapConverters.toHashMap(cursor.isNull(_cursorIndexOfNameMap) ? null : cursor.getString(_cursorIndexOfNameMap));
    final String _tmpIconUrl;
    if (cursor.isNull(_cursorIndexOfIconUrl)) {
      _tmpIconUrl = null;
    } else {
      _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
    }
    final String _tmpStartColor;
    if (cursor.isNull(_cursorIndexOfStartColor)) {
      _tmpStartColor = null;
    } else {
      _tmpStartColor = cursor.getString(_cursorIndexOfStartColor);
    }
    final String _tmpEndColor;
    if (cursor.isNull(_cursorIndexOfEndColor)) {
      _tmpEndColor = null;
    } else {
      _tmpEndColor = cursor.getString(_cursorIndexOfEndColor);
    }
    final int _tmpFromServer;
    _tmpFromServer = cursor.getInt(_cursorIndexOfFromServer);
    final long _tmpUpdateTime;
    _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    // Argument order follows the icon column order used by the insertion adapter.
    return new MoodIconEntity(_tmpLocalId,_tmpTag,_tmpContentMap,_tmpNameMap,_tmpIconUrl,_tmpStartColor,_tmpEndColor,_tmpFromServer,_tmpUpdateTime);
  }
}
