/*
 * Manages sleep tag rows in the SleepNewTagEntity table through a RoomDatabase: two insert modes,
 * updates matched on cid, a delete by cid list, many filtered reads and one blocking count. The
 * constructor builds three reusable adapters on the shared database. The insert-or-ignore adapter
 * serves insertBatch, the insert-or-replace adapter serves insertOrUpdateTags, and the cid-matched
 * update serves updateEntity and updateBatch. Each suspend method runs through
 * CoroutinesRoom.execute with its own transaction, except insertOrUpdateWithTimeCheck and
 * insertOrUpdateDeleteStatus, which hand off to default methods of SleepNewTagDao; only the first
 * of these is wrapped in withTransaction. All thirteen columns are mapped in one fixed order
 * everywhere, and contentMap travels as text through one shared converter.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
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

public final class SleepNewTagDao_Impl implements SleepNewTagDao {
  private final RoomDatabase __db;

  /**
   * Used only by insertBatch. Rows that clash with an existing key are skipped rather than
   * replaced.
   */
  private final EntityInsertionAdapter<SleepNewTagEntity> __insertionAdapterOfSleepNewTagEntity;

  /**
   * One converter instance serves all three binders and every read. The text fromHashMap produces
   * must be parseable by toHashMap, or contentMap will not survive a round trip.
   */
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  /**
   * Used only by insertOrUpdateTags. It has the same columns and binding as the field above, but
   * its conflict rule is REPLACE instead of IGNORE.
   */
  private final EntityInsertionAdapter<SleepNewTagEntity> __insertionAdapterOfSleepNewTagEntity_1;

  /**
   * Used by updateEntity and updateBatch. It matches rows by cid, not by id, so the cid on the
   * passed entity decides which rows change.
   */
  private final EntityDeletionOrUpdateAdapter<SleepNewTagEntity> __updateAdapterOfSleepNewTagEntity;

  public SleepNewTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepNewTagEntity = new EntityInsertionAdapter<SleepNewTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would break a key or unique constraint is not written.
        // insertAndReturnIdsList reports -1 for that element instead of a row id, which lets
        // callers tell skipped rows from new ones.
        return "INSERT OR IGNORE INTO `SleepNewTagEntity` (`id`,`tag`,`content`,`contentMap`,`iconUrl`,`fromServer`,`isDelete`,`updateTime`,`date`,`cid`,`oldDbId`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepNewTagEntity entity) {
        // Positions 1 to 13 follow the column list above. The same order is repeated in the
        // REPLACE and UPDATE binders, so a schema change has to touch all three.
        statement.bindLong(1, entity.getId());
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        // contentMap is stored as a single text value; a null from the converter becomes SQL NULL.
        final String _tmp = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl());
        }
        // fromServer, isDelete and updateTime are numeric columns bound with bindLong and have no
        // null branch.
        statement.bindLong(6, entity.getFromServer());
        statement.bindLong(7, entity.isDelete());
        statement.bindLong(8, entity.getUpdateTime());
        // date is text and may be NULL. queryByDate compares against this exact stored string.
        if (entity.getDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDate());
        }
        // cid, oldDbId, delStatus and syncStatus are bound as numbers. Later queries filter on
        // each of them: cid for updates and deletes, oldDbId in queryByOldId, delStatus in
        // queryTagByLocalId, and syncStatus in the unsynced count and list.
        statement.bindLong(10, entity.getCid());
        statement.bindLong(11, entity.getOldDbId());
        statement.bindLong(12, entity.getDelStatus());
        statement.bindLong(13, entity.getSyncStatus());
      }
    };
    this.__insertionAdapterOfSleepNewTagEntity_1 = new EntityInsertionAdapter<SleepNewTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the conflicting row and then inserts this one. As a result,
        // insertOrUpdateTags overwrites existing tags whole, including any column the new entity
        // leaves null or zero.
        return "INSERT OR REPLACE INTO `SleepNewTagEntity` (`id`,`tag`,`content`,`contentMap`,`iconUrl`,`fromServer`,`isDelete`,`updateTime`,`date`,`cid`,`oldDbId`,`delStatus`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepNewTagEntity entity) {
        // Binding is identical to the OR IGNORE adapter; only the conflict clause differs.
        statement.bindLong(1, entity.getId());
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        final String _tmp = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl());
        }
        statement.bindLong(6, entity.getFromServer());
        statement.bindLong(7, entity.isDelete());
        statement.bindLong(8, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDate());
        }
        statement.bindLong(10, entity.getCid());
        statement.bindLong(11, entity.getOldDbId());
        statement.bindLong(12, entity.getDelStatus());
        statement.bindLong(13, entity.getSyncStatus());
      }
    };
    this.__updateAdapterOfSleepNewTagEntity = new EntityDeletionOrUpdateAdapter<SleepNewTagEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is in the SET list and cid is in the WHERE clause, so an update can give a row a new
        // id. Example: an entity with cid 42 and id 7 rewrites every row whose cid is 42 with all
        // thirteen values, setting its id to 7; if no row has cid 42, nothing changes. With OR
        // ABORT, a constraint clash throws, and the surrounding transaction ends without success,
        // so it rolls back.
        return "UPDATE OR ABORT `SleepNewTagEntity` SET `id` = ?,`tag` = ?,`content` = ?,`contentMap` = ?,`iconUrl` = ?,`fromServer` = ?,`isDelete` = ?,`updateTime` = ?,`date` = ?,`cid` = ?,`oldDbId` = ?,`delStatus` = ?,`syncStatus` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepNewTagEntity entity) {
        // Parameters 1 to 13 fill the SET list in column order, and parameter 14 is the WHERE
        // value.
        statement.bindLong(1, entity.getId());
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag());
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        final String _tmp = __hasMapConverters.fromHashMap(entity.getContentMap());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl());
        }
        statement.bindLong(6, entity.getFromServer());
        statement.bindLong(7, entity.isDelete());
        statement.bindLong(8, entity.getUpdateTime());
        if (entity.getDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDate());
        }
        statement.bindLong(10, entity.getCid());
        statement.bindLong(11, entity.getOldDbId());
        statement.bindLong(12, entity.getDelStatus());
        statement.bindLong(13, entity.getSyncStatus());
        // cid is bound twice, as the value written back and as the match key. This statement
        // therefore never changes a row's cid.
        statement.bindLong(14, entity.getCid());
      }
    };
  }

  /**
   * Plain batch insert that never overwrites an existing row.
   */
  @Override
  public Object insertBatch(final List<SleepNewTagEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Runs the list through the OR IGNORE adapter inside one transaction. A thrown error rolls
    // back every row of the batch, while ignored duplicates do not count as errors.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one entry per list element in list order, with -1 for each skipped duplicate.
          // An empty list gives an empty result.
          final List<Long> _result = __insertionAdapterOfSleepNewTagEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Insert that overwrites existing rows; it takes an array where insertBatch takes a list.
   */
  @Override
  public Object insertOrUpdateTags(final SleepNewTagEntity[] sleepTag,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Same transaction pattern as insertBatch, but through the REPLACE adapter, so existing rows
    // give way to the new values.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSleepNewTagEntity_1.insertAndReturnIdsList(sleepTag);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates the rows that share the entity's cid; the entity's id is written, not matched.
   */
  @Override
  public Object updateEntity(final SleepNewTagEntity entity,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but that number is dropped here. Callers
          // therefore cannot tell a missing cid from a successful update.
          __updateAdapterOfSleepNewTagEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Batch form of updateEntity that reports how many rows changed.
   */
  @Override
  public Object updateBatch(final List<SleepNewTagEntity> entities,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total counts the rows changed across the whole batch. Example: three entities whose
        // cids match two existing rows give 2, and a list whose cids match nothing gives 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity. One entity can touch several rows if
          // they share its cid, which raises the total by more than one.
          _total += __updateAdapterOfSleepNewTagEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The work itself lives in the interface's default method; this override only supplies the
   * transaction around it.
   */
  @Override
  public Object insertOrUpdateWithTimeCheck(final List<SleepNewTagEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Passes this DAO as the default method's receiver inside withTransaction. Whatever DAO calls
    // that body makes therefore commit or roll back together, and the list it returns is handed on
    // to the continuation.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SleepNewTagDao.DefaultImpls.insertOrUpdateWithTimeCheck(SleepNewTagDao_Impl.this, entities, __cont), $completion);
  }

  /**
   * Returns every tag stored under one date string.
   */
  @Override
  public Object queryByDate(final String date,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // Plain equality on the date text, so the argument must match the stored string exactly. A
    // null date is bound as NULL and matches no rows.
    final String _sql = "select * from SleepNewTagEntity  where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs inside a transaction on the transaction executor, and the cancellation signal
    // lets coroutine cancellation stop the query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name once per query. A missing column throws before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Presized to the row count. Rows arrive in whatever order SQLite yields them, because
            // this query has no ORDER BY.
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item;
              final long _tmpId;
              // Every read in this class maps the columns the same way: text columns turn NULL
              // into null, and numeric columns are read directly with getLong or getInt.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              // toHashMap is called even for a NULL column and receives null; the entity gets
              // whatever it returns.
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              // Constructor arguments follow the same column order as the binders.
              _item = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item);
            }
            // Marks the read transaction successful so endTransaction commits rather than rolls
            // back. No rows are changed either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released after this single run, so each call acquires its own
            // and the callable cannot be reused.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one tag by id, restricted to rows with fromServer = 1.
   */
  @Override
  public Object queryTagById(final long id, @NonNull final Continuation<? super SleepNewTagEntity> $completion) {
    // A row with the requested id but any other fromServer value does not qualify, so the result
    // is null for it.
    final String _sql = "select * from SleepNewTagEntity where id = ? and fromServer = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable may return null, and the coroutine receives that null as the result.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepNewTagEntity>() {
      @Override
      @Nullable
      public SleepNewTagEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final SleepNewTagEntity _result;
            // Only the first matching row is turned into an entity. With no match the result is
            // null rather than an exception.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _result = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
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
   * Lists the rows with a given id and a given delStatus.
   */
  @Override
  public Object queryTagByLocalId(final long id, final int delStatus,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // Two parameters, bound in the order they appear: id first, then delStatus. Every matching row
    // is collected into the list.
    final String _sql = "select * from SleepNewTagEntity where id = ? and delStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, delStatus);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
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

  /**
   * Finds a tag by oldDbId, or returns null.
   */
  @Override
  public Object queryByOldId(final long oldDbId,
      @NonNull final Continuation<? super SleepNewTagEntity> $completion) {
    // If several rows share one oldDbId, the row that comes first, and so gets returned, is not
    // fixed, because there is no ORDER BY.
    final String _sql = "select * from SleepNewTagEntity WHERE oldDbId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oldDbId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SleepNewTagEntity>() {
      @Override
      @Nullable
      public SleepNewTagEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final SleepNewTagEntity _result;
            // Any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _result = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
            } else {
              // No row with that oldDbId gives null.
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
   * Returns the most recently updated tags, up to a limit.
   */
  @Override
  public Object queryTags(final int limit,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // Newest updateTime first, capped at limit. In SQLite a limit of 0 returns nothing, and a
    // negative limit removes the cap, so queryTags(-1) reads the whole table.
    final String _sql = "select * from SleepNewTagEntity  order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Presized to the row count, which is never more than limit when limit is positive.
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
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

  /**
   * queryTags restricted to rows with fromServer = 1.
   */
  @Override
  public Object queryTagsByFromServer(final int limit,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // The fromServer filter applies before the limit. Example: with limit 5, the call returns up
    // to five fromServer = 1 rows, even when newer rows with other fromServer values exist.
    final String _sql = "select * from SleepNewTagEntity  where fromServer = 1 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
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

  /**
   * Fetches every row whose cid appears in the given list.
   */
  @Override
  public Object queryByCidList(final List<Long> cidList,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // The IN list is sized at call time. Example: cidList [3, 8, 9] builds "SELECT * FROM
    // SleepNewTagEntity WHERE cid IN (?,?,?)", acquires a statement with three slots and binds 3,
    // 8 and 9 to slots 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SleepNewTagEntity WHERE cid IN (");
    // A null cidList throws here, before any query is prepared. An empty list yields IN (), which
    // SQLite accepts and which matches nothing.
    final int _inputSize = cidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 is the number of fixed parameters before the list; this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : cidList) {
      // A null element is bound as NULL, which never equals any cid, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Duplicate cids in the input do not duplicate the output, because IN tests membership
            // and each table row appears at most once.
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item_1;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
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
   * Fetches every row whose id appears in the given list.
   */
  @Override
  public Object queryByIdList(final List<Long> idList,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built the same way as queryByCidList but matched on id. Duplicate ids in idList still return
    // each row once, and an empty list matches nothing.
    _stringBuilder.append("SELECT * FROM SleepNewTagEntity WHERE id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : idList) {
      // A null id is bound as NULL and contributes no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item_1;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item_1 = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
              _result.add(_item_1);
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
   * Blocking rather than suspending: it runs on the caller's thread with no transaction and no
   * cancellation signal.
   */
  @Override
  public int countUnSynced() {
    // Counts only rows whose syncStatus is exactly 1, whereas queryUnSyncData takes every value
    // above 0. Example: rows with syncStatus 0, 1 and 2 give a count of 1 here, but two rows from
    // queryUnSyncData.
    final String _sql = "SELECT COUNT(*) FROM SleepNewTagEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the caller carries the coroutine context of a suspending transaction while running
    // on a thread that is not inside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 branch is only a fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of rows, oldest updateTime first.
   */
  @Override
  public Object getPagedEntities(final int pageSize, final int offset,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // Example: pageSize 20 with offset 40 skips the first 40 rows and returns rows 41 to 60. An
    // offset past the end returns an empty list.
    final String _sql = "SELECT * FROM SleepNewTagEntity ORDER BY updateTime ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // pageSize binds to LIMIT and offset to OFFSET, in that order, so swapping the arguments
    // changes which rows come back.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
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

  /**
   * Lists the rows that still await syncing, newest first.
   */
  @Override
  public Object queryUnSyncData(final int limit,
      @NonNull final Continuation<? super List<SleepNewTagEntity>> $completion) {
    // Any syncStatus above 0 counts here, and at most limit rows are returned. The same zero and
    // negative limit rules as queryTags apply.
    final String _sql = "select * from SleepNewTagEntity  where syncStatus>0 order by updateTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepNewTagEntity>>() {
      @Override
      @NonNull
      public List<SleepNewTagEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentMap = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMap");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfOldDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDbId");
            final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<SleepNewTagEntity> _result = new ArrayList<SleepNewTagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SleepNewTagEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final HashMap<String, String> _tmpContentMap;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfContentMap)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfContentMap);
              }
              _tmpContentMap = __hasMapConverters.toHashMap(_tmp);
              final String _tmpIconUrl;
              if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpIconUrl = null;
              } else {
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              }
              final int _tmpFromServer;
              _tmpFromServer = _cursor.getInt(_cursorIndexOfFromServer);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final long _tmpOldDbId;
              _tmpOldDbId = _cursor.getLong(_cursorIndexOfOldDbId);
              final int _tmpDelStatus;
              _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _item = new SleepNewTagEntity(_tmpId,_tmpTag,_tmpContent,_tmpContentMap,_tmpIconUrl,_tmpFromServer,_tmpIsDelete,_tmpUpdateTime,_tmpDate,_tmpCid,_tmpOldDbId,_tmpDelStatus,_tmpSyncStatus);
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

  /**
   * Deletes every row whose cid is in the list.
   */
  @Override
  public Object deleteByCidList(final List<Long> cidList, @NonNull final Continuation<? super Unit> $completion) {
    // Unlike the reads, the SQL is built and compiled inside the callable. The statement is
    // therefore made fresh on each call rather than shared.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM SleepNewTagEntity WHERE cid IN (");
        final int _inputSize = cidList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled before the transaction opens. Its placeholder count always
        // equals the list size, because both come from the same cidList.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each element fills the next placeholder, and null elements bind NULL and delete nothing.
        // Example: [5, 6] deletes every row with cid 5 or 6, and an empty list deletes nothing.
        for (Long _item : cidList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Hands the whole job to the interface's default method.
   */
  @Override
  public Object insertOrUpdateDeleteStatus(final List<SleepNewTagEntity> entities,
      @NonNull final Continuation<? super List<Long>> $completion) {
    // Unlike insertOrUpdateWithTimeCheck, no withTransaction wraps this call. Whatever DAO calls
    // the default method makes therefore each run in their own transaction.
    return SleepNewTagDao.DefaultImpls.insertOrUpdateDeleteStatus(SleepNewTagDao_Impl.this, entities, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: the converter used here is created directly as a field rather than supplied to the
    // database.
    return Collections.emptyList();
  }
}
