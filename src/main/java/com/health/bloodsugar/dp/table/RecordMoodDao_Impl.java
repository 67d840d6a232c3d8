/*
 * Persists mood records and reads them back for one Android Room database, as the implementation
 * of RecordMoodDao. Writes go through a single insertion adapter that upserts RecordMoodEntity
 * rows. The mood icon bean and the tag list are turned into strings by two converter fields on the
 * way in and turned back on the way out. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery, map each cursor row back into a RecordMoodEntity with the same converters, and
 * release the statement in a finally block. Most methods run their work as a Callable through
 * CoroutinesRoom.execute, some inside a transaction; countUnSynced instead blocks the calling
 * thread. The remaining methods hand this instance to the interface's DefaultImpls bodies.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.health.bloodsugar.network.entity.req.RecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every suspend-style method here takes a Continuation and returns Object, which is how a Kotlin
 * suspend function looks from Java; CoroutinesRoom.execute resumes that continuation with the
 * Callable's result. The SuppressWarnings covers the unchecked generic casts and deprecated Room
 * calls used by the mapping code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordMoodDao_Impl implements RecordMoodDao {
  // The single database handle shared by the adapter, every query and every transaction below; all
  // reads and writes of this DAO go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertOrUpdate call, so its compiled INSERT
  // statement is shared rather than rebuilt per call.
  private final EntityInsertionAdapter<RecordMoodEntity> __insertionAdapterOfRecordMoodEntity;

  // One converter instance for the whole DAO, shared by the insert binding and by the row mapping
  // of every query, so the string form written to dbMoodIconBean is read back through the same
  // toBean/fromBean pair.
  private final MoodIconConverter __moodIconConverter = new MoodIconConverter();

  // Converts the List of MoodTagEntity to and from the single text column dbMoodTagBeans; like the
  // icon converter it is created with the DAO and shared by all reads and writes.
  private final MoodTagsConverter __moodTagsConverter = new MoodTagsConverter();

  // The database must be the one whose schema contains the RecordMoodEntity table, because the
  // adapter's SQL and every query name that table and its twelve columns directly.
  public RecordMoodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with the bind method; the column order in the
    // SQL and the placeholder indexes used in bind must stay in step, or values land in the wrong
    // columns.
    this.__insertionAdapterOfRecordMoodEntity = new EntityInsertionAdapter<RecordMoodEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes this an upsert: when a new row clashes with an existing one on a
        // key or unique constraint, SQLite deletes the old row and inserts the new one instead of
        // failing. Twelve columns take twelve placeholders, numbered 1 to 12 in the order listed
        // here.
        return "INSERT OR REPLACE INTO `RecordMoodEntity` (`localId`,`uid`,`cid`,`sleepId`,`dbMoodIconBean`,`dbMoodTagBeans`,`recordContent`,`recordId`,`recordTime`,`updateTime`,`isLocalDelete`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 12 from one entity, following the column list above. Nullable
      // wrapper values are checked first because bindLong takes a primitive, and unboxing a null
      // would throw NullPointerException; those values are bound as SQL NULL instead.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecordMoodEntity entity) {
        // A null localId is written as NULL in column 1 rather than a number; what the table then
        // stores for it depends on how its schema declares that column.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        // uid and cid are bound with no null check, unlike localId and sleepId, and go to
        // placeholders 2 and 3.
        statement.bindLong(2, entity.getUid());
        statement.bindLong(3, entity.getCid());
        // sleepId is optional; queryAllWithSleepId later selects only the rows where this column
        // is not NULL, so binding NULL here is what keeps a record out of that result.
        if (entity.getSleepId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSleepId());
        }
        // The icon bean is serialised by the converter before binding; whatever string fromBean
        // yields is stored as is, and a null result is bound as NULL so toBean later receives null
        // for this row.
        final String _tmp = __moodIconConverter.fromBean(entity.getDbMoodIconBean());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Same pattern for the tag list: the whole list becomes one string in column 6, and a null
        // string from the converter is stored as NULL.
        final String _tmp_1 = __moodTagsConverter.fromBean(entity.getDbMoodTagBeans());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getRecordContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRecordContent());
        }
        // recordId is nullable and goes to placeholder 8; NULL is bound when the entity has none.
        if (entity.getRecordId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getRecordId());
        }
        // recordTime and updateTime are bound as plain longs; recordTime is the value the range,
        // latest and prev/next queries below filter and sort on, so the same unit must be used
        // when writing and when querying.
        statement.bindLong(9, entity.getRecordTime());
        statement.bindLong(10, entity.getUpdateTime());
        // The two flags are stored as integers; queries compare them numerically, for example
        // isSynced = 0 in countUnSynced and isLocalDelete=? elsewhere, so any value other than the
        // one asked for is excluded.
        statement.bindLong(11, entity.isLocalDelete());
        statement.bindLong(12, entity.isSynced());
      }
    };
  }

  // Upserts all entities in one write transaction and resumes the caller with the row ids that
  // insertAndReturnIdsList reports, one per array element in array order. The true flag tells
  // CoroutinesRoom this work is a transaction, so it runs on the database's transaction executor.
  @Override
  public Object insertOrUpdate(final RecordMoodEntity[] recordMoodEntityArr,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Opening the transaction first makes the batch all-or-nothing: if any row fails, the
        // exception skips setTransactionSuccessful and endTransaction rolls every earlier insert
        // of this call back.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfRecordMoodEntity.insertAndReturnIdsList(recordMoodEntityArr);
          // Marking success must come after the last insert and before endTransaction; only a
          // transaction marked here is committed when it ends.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // In a finally block so the transaction is always closed, committed or rolled back, even
          // when the adapter throws; leaving it open would hold the connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's DefaultImpls body, passing this DAO as the receiver; the suspend
  // result comes from that body.
  @Override
  public Object convOutData(final RecordMoodEntity entity,
      final Continuation<? super Unit> $completion) {
    return RecordMoodDao.DefaultImpls.convOutData(RecordMoodDao_Impl.this, entity, $completion);
  }

  // Delegates to DefaultImpls.queryAllData with this DAO and the uid; the filtering applied there
  // is defined in the interface body.
  @Override
  public Object queryAllData(final long uid,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    return RecordMoodDao.DefaultImpls.queryAllData(RecordMoodDao_Impl.this, uid, $completion);
  }

  // Loads every row in the table with no WHERE clause, so records of all users, deleted-flagged
  // rows and already-synced rows are all returned, in whatever order SQLite yields them. The false
  // flag means it runs as a plain read, not inside a transaction.
  @Override
  public Object queryAllBySync(final Continuation<? super List<RecordMoodEntity>> $completion) {
    // The explicit column list with AS aliases fixes the cursor positions at 0 to 11, which is why
    // the loop below reads by fixed index instead of looking columns up by name; reordering this
    // list would require changing every index in the loop.
    final String _sql = "select `RecordMoodEntity`.`localId` AS `localId`, `RecordMoodEntity`.`uid` AS `uid`, `RecordMoodEntity`.`cid` AS `cid`, `RecordMoodEntity`.`sleepId` AS `sleepId`, `RecordMoodEntity`.`dbMoodIconBean` AS `dbMoodIconBean`, `RecordMoodEntity`.`dbMoodTagBeans` AS `dbMoodTagBeans`, `RecordMoodEntity`.`recordContent` AS `recordContent`, `RecordMoodEntity`.`recordId` AS `recordId`, `RecordMoodEntity`.`recordTime` AS `recordTime`, `RecordMoodEntity`.`updateTime` AS `updateTime`, `RecordMoodEntity`.`isLocalDelete` AS `isLocalDelete`, `RecordMoodEntity`.`isSynced` AS `isSynced` from RecordMoodEntity";
    // Zero bind arguments because the SQL has no placeholders; the statement comes from a shared
    // pool and is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecordMoodEntity>>() {
      @Override
      @NonNull
      public List<RecordMoodEntity> call() throws Exception {
        // DBUtil.query is called with maybeCopy false, so the mapping reads the live cursor
        // directly and the cursor must be closed afterwards, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count; an empty table gives an empty list
          // rather than null.
          final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordMoodEntity _item;
            // localId is read with getInt into an Integer, so a NULL column becomes null instead
            // of 0, matching how the insert binding writes a null id.
            final Integer _tmpLocalId;
            if (_cursor.isNull(0)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(0);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(1);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(2);
            final Long _tmpSleepId;
            if (_cursor.isNull(3)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(3);
            }
            // The icon column is read as a possibly null string and then always passed to the
            // converter, so toBean decides what a NULL column turns into.
            final MoodIconEntity _tmpDbMoodIconBean;
            final String _tmp;
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
            // The tag list is restored from its single string column by the tag converter, again
            // passing null through when the column is NULL.
            final List<MoodTagEntity> _tmpDbMoodTagBeans;
            final String _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(5);
            }
            _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
            final String _tmpRecordContent;
            if (_cursor.isNull(6)) {
              _tmpRecordContent = null;
            } else {
              _tmpRecordContent = _cursor.getString(6);
            }
            final Long _tmpRecordId;
            if (_cursor.isNull(7)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(7);
            }
            // The non-nullable columns are read directly; a NULL stored in one of them would come
            // back as 0 from getLong or getInt.
            final long _tmpRecordTime;
            _tmpRecordTime = _cursor.getLong(8);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(9);
            final int _tmpIsLocalDelete;
            _tmpIsLocalDelete = _cursor.getInt(10);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(11);
            // Arguments are passed positionally, so this order must match the RecordMoodEntity
            // constructor's parameter order exactly.
            _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally so both run even if
          // mapping a row throws; after release the pooled statement must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row whose sleepId is set, across all users and without a delete-flag filter, in
  // unspecified order. Unlike queryAllBySync it reads inside a transaction, flagged by true, so
  // all rows are read as one consistent snapshot while writes from other connections are held off.
  @Override
  public Object queryAllWithSleepId(final Continuation<? super List<RecordMoodEntity>> $completion) {
    // Same fixed column list as queryAllBySync, so the positional reads below rely on the same 0
    // to 11 layout; the WHERE clause is the only difference in the SQL.
    final String _sql = "SELECT `RecordMoodEntity`.`localId` AS `localId`, `RecordMoodEntity`.`uid` AS `uid`, `RecordMoodEntity`.`cid` AS `cid`, `RecordMoodEntity`.`sleepId` AS `sleepId`, `RecordMoodEntity`.`dbMoodIconBean` AS `dbMoodIconBean`, `RecordMoodEntity`.`dbMoodTagBeans` AS `dbMoodTagBeans`, `RecordMoodEntity`.`recordContent` AS `recordContent`, `RecordMoodEntity`.`recordId` AS `recordId`, `RecordMoodEntity`.`recordTime` AS `recordTime`, `RecordMoodEntity`.`updateTime` AS `updateTime`, `RecordMoodEntity`.`isLocalDelete` AS `isLocalDelete`, `RecordMoodEntity`.`isSynced` AS `isSynced` FROM RecordMoodEntity WHERE sleepId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RecordMoodEntity>>() {
      @Override
      @NonNull
      public List<RecordMoodEntity> call() throws Exception {
        // The read sits inside beginTransaction so the cursor is filled while the transaction is
        // open; the inner try closes the cursor before the outer finally ends the transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RecordMoodEntity _item;
              final Integer _tmpLocalId;
              if (_cursor.isNull(0)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getInt(0);
              }
              final long _tmpUid;
              _tmpUid = _cursor.getLong(1);
              final long _tmpCid;
              _tmpCid = _cursor.getLong(2);
              final Long _tmpSleepId;
              if (_cursor.isNull(3)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(3);
              }
              final MoodIconEntity _tmpDbMoodIconBean;
              final String _tmp;
              if (_cursor.isNull(4)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(4);
              }
              _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
              final List<MoodTagEntity> _tmpDbMoodTagBeans;
              final String _tmp_1;
              if (_cursor.isNull(5)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(5);
              }
              _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
              final String _tmpRecordContent;
              if (_cursor.isNull(6)) {
                _tmpRecordContent = null;
              } else {
                _tmpRecordContent = _cursor.getString(6);
              }
              final Long _tmpRecordId;
              if (_cursor.isNull(7)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getLong(7);
              }
              final long _tmpRecordTime;
              _tmpRecordTime = _cursor.getLong(8);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(9);
              final int _tmpIsLocalDelete;
              _tmpIsLocalDelete = _cursor.getInt(10);
              final int _tmpIsSynced;
              _tmpIsSynced = _cursor.getInt(11);
              _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped; an
            // exception during mapping leaves it unmarked, and since nothing was written, ending
            // it changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction in the outer finally, after the inner finally has already closed
          // the cursor and released the statement.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the single newest row for uid with the given delete flag, or null when none match.
  // ORDER BY recordTime desc with LIMIT 1 picks the largest recordTime; if two rows share that
  // time, SQL leaves unspecified which one is returned.
  @Override
  public Object queryLatest(final long uid, final int isLocalDelete,
      final Continuation<? super RecordMoodEntity> $completion) {
    // SELECT * does not fix the column order in the code, so each column index is looked up by
    // name below rather than assumed.
    final String _sql = "SELECT * FROM RecordMoodEntity where uid=? AND isLocalDelete=? order by recordTime desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound in placeholder order: uid to 1 and isLocalDelete to 2, the int widened
    // to long by bindLong.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecordMoodEntity>() {
      @Override
      @Nullable
      public RecordMoodEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent
          // from the result, so a schema that drops or renames a column fails here instead of
          // reading wrong data.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
          final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
          final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final RecordMoodEntity _result;
          // moveToFirst returns false on an empty result, which takes the else branch and yields
          // null; with LIMIT 1 at most one row is mapped.
          if (_cursor.moveToFirst()) {
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final MoodIconEntity _tmpDbMoodIconBean;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
            }
            _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
            final List<MoodTagEntity> _tmpDbMoodTagBeans;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
            }
            _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
            final String _tmpRecordContent;
            if (_cursor.isNull(_cursorIndexOfRecordContent)) {
              _tmpRecordContent = null;
            } else {
              _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
            }
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            final long _tmpRecordTime;
            _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpIsLocalDelete;
            _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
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

  // Delegates to DefaultImpls.queryLatestData with this DAO and uid; which delete flag it applies
  // is decided in the interface body.
  @Override
  public Object queryLatestData(final long uid,
      final Continuation<? super RecordMoodEntity> $completion) {
    return RecordMoodDao.DefaultImpls.queryLatestData(RecordMoodDao_Impl.this, uid, $completion);
  }

  // Returns the row for uid that carries the given sleepId and delete flag, or null. There is no
  // ORDER BY, so if several rows share the sleepId, which one LIMIT 1 keeps is unspecified.
  @Override
  public Object queryRecordMoodBySleepId(final long uid, final long sleepId,
      final int isLocalDelete, final Continuation<? super RecordMoodEntity> $completion) {
    // Three placeholders, filled below in SQL order: uid, then sleepId, then isLocalDelete.
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND sleepId=? AND isLocalDelete=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sleepId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecordMoodEntity>() {
      @Override
      @Nullable
      public RecordMoodEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
          final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
          final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final RecordMoodEntity _result;
          // Only the first row is mapped; the null result on an empty cursor is what callers see
          // as no matching record.
          if (_cursor.moveToFirst()) {
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final MoodIconEntity _tmpDbMoodIconBean;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
            }
            _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
            final List<MoodTagEntity> _tmpDbMoodTagBeans;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
            }
            _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
            final String _tmpRecordContent;
            if (_cursor.isNull(_cursorIndexOfRecordContent)) {
              _tmpRecordContent = null;
            } else {
              _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
            }
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            final long _tmpRecordTime;
            _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpIsLocalDelete;
            _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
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

  // Delegates to DefaultImpls with this DAO, uid and sleepId; the delete flag is left to the
  // interface body.
  @Override
  public Object queryRecordMoodBySleepIdData(final long uid, final long sleepId,
      final Continuation<? super RecordMoodEntity> $completion) {
    return RecordMoodDao.DefaultImpls.queryRecordMoodBySleepIdData(RecordMoodDao_Impl.this, uid, sleepId, $completion);
  }

  // Looks up a row by uid and cid. Unlike the other single-row lookups it has no isLocalDelete
  // condition, so a row flagged as deleted locally can still be returned; null when nothing
  // matches.
  @Override
  public Object queryRecordMoodByCid(final long uid, final long cid,
      final Continuation<? super RecordMoodEntity> $completion) {
    // LIMIT 1 with no ORDER BY: if several rows share the same uid and cid, the row returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND cid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecordMoodEntity>() {
      @Override
      @Nullable
      public RecordMoodEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
          final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
          final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final RecordMoodEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final MoodIconEntity _tmpDbMoodIconBean;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
            }
            _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
            final List<MoodTagEntity> _tmpDbMoodTagBeans;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
            }
            _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
            final String _tmpRecordContent;
            if (_cursor.isNull(_cursorIndexOfRecordContent)) {
              _tmpRecordContent = null;
            } else {
              _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
            }
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            final long _tmpRecordTime;
            _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpIsLocalDelete;
            _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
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

  // Looks up one row by uid, localId and delete flag and returns it, or null. localId is an int
  // parameter widened to long for binding, consistent with the insert binding.
  @Override
  public Object queryRecordMoodById(final long uid, final int localId, final int isLocalDelete,
      final Continuation<? super RecordMoodEntity> $completion) {
    // The doubled space before AND has no effect on the SQL; placeholders are uid, localId and
    // isLocalDelete in that order.
    final String _sql = "SELECT * FROM RecordMoodEntity Where uid=? AND localId=?  AND isLocalDelete=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecordMoodEntity>() {
      @Override
      @Nullable
      public RecordMoodEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
          final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
          final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final RecordMoodEntity _result;
          // The row is mapped through the same converters as the list queries, so the icon and
          // tags come back as beans, not raw strings.
          if (_cursor.moveToFirst()) {
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final MoodIconEntity _tmpDbMoodIconBean;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
            }
            _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
            final List<MoodTagEntity> _tmpDbMoodTagBeans;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
            }
            _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
            final String _tmpRecordContent;
            if (_cursor.isNull(_cursorIndexOfRecordContent)) {
              _tmpRecordContent = null;
            } else {
              _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
            }
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            final long _tmpRecordTime;
            _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpIsLocalDelete;
            _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _result = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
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

  // Delegates to DefaultImpls with this DAO, uid and localId; the delete flag to use is chosen in
  // the interface body.
  @Override
  public Object queryRecordMoodByIdData(final long uid, final int localId,
      final Continuation<? super RecordMoodEntity> $completion) {
    return RecordMoodDao.DefaultImpls.queryRecordMoodByIdData(RecordMoodDao_Impl.this, uid, localId, $completion);
  }

  // Returns up to pageSize rows for uid whose recordTime lies in the half-open range from
  // recordTimeStart inclusive to recordTimeEnd exclusive, newest first. With start 1000 and end
  // 2000, rows at 1000 and 1999 are included and a row at 2000 is not, so adjacent ranges do not
  // repeat a boundary record.
  @Override
  public Object queryRangeRecordMood(final long uid, final long recordTimeStart,
      final long recordTimeEnd, final int pageSize, final int isLocalDelete,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    // The LIMIT placeholder comes last in the SQL text, after isLocalDelete, which is why binding
    // order below differs from the Java parameter order.
    final String _sql = "SELECT * FROM RecordMoodEntity WHERE uid=? AND recordTime >= ? AND recordTime < ? and isLocalDelete=? ORDER BY recordTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordTimeStart);
    _argIndex = 3;
    _statement.bindLong(_argIndex, recordTimeEnd);
    // isLocalDelete is bound to placeholder 4 and pageSize to 5, following the SQL rather than the
    // method signature. In SQLite a LIMIT of 0 returns no rows and a negative LIMIT imposes no
    // upper bound.
    _argIndex = 4;
    _statement.bindLong(_argIndex, isLocalDelete);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a transactional read like queryAllWithSleepId; the range query and its mapping see
    // one snapshot of the table.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RecordMoodEntity>>() {
      @Override
      @Nullable
      public List<RecordMoodEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
            final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
            final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            // Presized from getCount; an empty range gives an empty list, not null, despite the
            // Nullable annotation on call.
            final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RecordMoodEntity _item;
              final Integer _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
              }
              final long _tmpUid;
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final MoodIconEntity _tmpDbMoodIconBean;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
              }
              _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
              final List<MoodTagEntity> _tmpDbMoodTagBeans;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
              }
              _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
              final String _tmpRecordContent;
              if (_cursor.isNull(_cursorIndexOfRecordContent)) {
                _tmpRecordContent = null;
              } else {
                _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
              }
              final Long _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
              }
              final long _tmpRecordTime;
              _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final int _tmpIsLocalDelete;
              _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
              final int _tmpIsSynced;
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
              _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
              _result.add(_item);
            }
            // Marked successful after all rows are mapped, so the transaction ends committed;
            // nothing is written either way.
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

  // Delegates to DefaultImpls with the same range and page arguments, leaving the delete flag to
  // the interface body.
  @Override
  public Object queryRangeRecordMoodData(final long uid, final long recordTimeStart,
      final long recordTimeEnd, final int pageSize,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    return RecordMoodDao.DefaultImpls.queryRangeRecordMoodData(RecordMoodDao_Impl.this, uid, recordTimeStart, recordTimeEnd, pageSize, $completion);
  }

  // The one blocking method: it runs on the calling thread instead of through CoroutinesRoom, so
  // callers must invoke it from a thread that may block. It counts rows with isSynced equal to 0
  // across every user and regardless of the delete flag.
  @Override
  public int countUnSynced() {
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE isSynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that fails when this blocking call is made from inside a coroutine-based
    // transaction, where a plain blocking query does not belong.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback only matters if the cursor is
      // unexpectedly empty; an empty table already gives a count of 0.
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

  // Returns up to pageSize rows for uid whose isSynced equals isSync, read in a transaction. No
  // ORDER BY, so which rows fill the page is up to SQLite. For example isSync 0, uid 7 and
  // pageSize 50 yield at most 50 of user 7's rows with isSynced 0.
  @Override
  public Object queryAllRecordByUnUpload(final int isSync, final long uid,
      final int pageSize,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    // Placeholders run isSynced, uid, limit, which is also the Java parameter order, so they are
    // bound 1 to 3 in sequence below.
    final String _sql = "select * from RecordMoodEntity where isSynced = ? and uid=? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isSync);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<RecordMoodEntity>>() {
      @Override
      @NonNull
      public List<RecordMoodEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
            final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
            final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
            final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
            // The result list is never null; no matching rows produce an empty list.
            final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RecordMoodEntity _item;
              final Integer _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
              }
              final long _tmpUid;
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
              final long _tmpCid;
              _tmpCid = _cursor.getLong(_cursorIndexOfCid);
              final Long _tmpSleepId;
              if (_cursor.isNull(_cursorIndexOfSleepId)) {
                _tmpSleepId = null;
              } else {
                _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
              }
              final MoodIconEntity _tmpDbMoodIconBean;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
              }
              _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
              final List<MoodTagEntity> _tmpDbMoodTagBeans;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
              }
              _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
              final String _tmpRecordContent;
              if (_cursor.isNull(_cursorIndexOfRecordContent)) {
                _tmpRecordContent = null;
              } else {
                _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
              }
              final Long _tmpRecordId;
              if (_cursor.isNull(_cursorIndexOfRecordId)) {
                _tmpRecordId = null;
              } else {
                _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
              }
              final long _tmpRecordTime;
              _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              final int _tmpIsLocalDelete;
              _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
              final int _tmpIsSynced;
              _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
              _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
              _result.add(_item);
            }
            // Committed after mapping; a failure in a converter while reading leaves the
            // transaction unmarked and the exception reaches the caller.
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

  // Delegates to DefaultImpls, which resumes with a Pair whose first element is a list of
  // RecordInfo and whose second is a list of RecordMoodEntity; how the two lists are built is
  // decided in the interface body.
  @Override
  public Object queryAllRecordByUnUploadConv2SynData(final int isSync, final long uid,
      final int pageSize,
      final Continuation<? super Pair<? extends List<RecordInfo>, ? extends List<RecordMoodEntity>>> $completion) {
    return RecordMoodDao.DefaultImpls.queryAllRecordByUnUploadConv2SynData(RecordMoodDao_Impl.this, isSync, uid, pageSize, $completion);
  }

  // Counts the uid's rows with the given delete flag whose recordTime is strictly earlier than
  // recordTime. With records at 100, 200 and 300 and recordTime 200, this returns 1; the record at
  // exactly 200 is not counted here or by hasNextCount.
  @Override
  public Object hasPrevCount(final long uid, final long recordTime, final int isLocalDelete,
      final Continuation<? super Integer> $completion) {
    // The strict less-than comparison means a row at the reference time itself never counts as a
    // previous one.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=? AND recordTime < ? AND isLocalDelete=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) returns one non-NULL row, so in practice _result is the count; the null
            // branches only cover an empty cursor or a NULL column, and a caller unboxing the
            // Integer would fail on null.
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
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

  // Mirror of hasPrevCount with a strict greater-than: counts the uid's rows with the given delete
  // flag that come after recordTime. With records at 100, 200 and 300 and recordTime 200 it
  // returns 1, and with recordTime 300 it returns 0.
  @Override
  public Object hasNextCount(final long uid, final long recordTime, final int isLocalDelete,
      final Continuation<? super Integer> $completion) {
    // Only the comparison operator differs from hasPrevCount; placeholders are uid, recordTime,
    // isLocalDelete, bound in that order.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity WHERE uid=? AND recordTime > ? AND isLocalDelete=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            // As in the other counts, the read is wrapped in a transaction and marked successful
            // once the single value is read.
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

  // Returns every row for uid with the given delete flag, newest recordTime first, with no page
  // limit. It runs as a plain read, not in a transaction, and returns an empty list when the user
  // has no such rows.
  @Override
  public Object queryAll(final long uid, final int isLocalDelete,
      final Continuation<? super List<RecordMoodEntity>> $completion) {
    final String _sql = "select * from RecordMoodEntity where uid=? AND isLocalDelete=? order by recordTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecordMoodEntity>>() {
      @Override
      @NonNull
      public List<RecordMoodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfDbMoodIconBean = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodIconBean");
          final int _cursorIndexOfDbMoodTagBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "dbMoodTagBeans");
          final int _cursorIndexOfRecordContent = CursorUtil.getColumnIndexOrThrow(_cursor, "recordContent");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsLocalDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalDelete");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The whole matching set is materialised into memory in one list, so its size grows with
          // the user's record count.
          final List<RecordMoodEntity> _result = new ArrayList<RecordMoodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordMoodEntity _item;
            final Integer _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final MoodIconEntity _tmpDbMoodIconBean;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDbMoodIconBean)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDbMoodIconBean);
            }
            _tmpDbMoodIconBean = __moodIconConverter.toBean(_tmp);
            final List<MoodTagEntity> _tmpDbMoodTagBeans;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDbMoodTagBeans)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDbMoodTagBeans);
            }
            _tmpDbMoodTagBeans = __moodTagsConverter.toBean(_tmp_1);
            final String _tmpRecordContent;
            if (_cursor.isNull(_cursorIndexOfRecordContent)) {
              _tmpRecordContent = null;
            } else {
              _tmpRecordContent = _cursor.getString(_cursorIndexOfRecordContent);
            }
            final Long _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            }
            final long _tmpRecordTime;
            _tmpRecordTime = _cursor.getLong(_cursorIndexOfRecordTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmpIsLocalDelete;
            _tmpIsLocalDelete = _cursor.getInt(_cursorIndexOfIsLocalDelete);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // Each row becomes a new entity built from fresh values, so entities returned by one
            // call share no objects with those from another call.
            _item = new RecordMoodEntity(_tmpLocalId,_tmpUid,_tmpCid,_tmpSleepId,_tmpDbMoodIconBean,_tmpDbMoodTagBeans,_tmpRecordContent,_tmpRecordId,_tmpRecordTime,_tmpUpdateTime,_tmpIsLocalDelete,_tmpIsSynced);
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

  // Counts the uid's rows with the given delete flag inside a transaction; with no matching rows
  // the count is 0, not null.
  @Override
  public Object loadCountAll(final long uid, final int isLocalDelete,
      final Continuation<? super Integer> $completion) {
    // The same filter as queryAll, so for the same uid and flag this count equals the size of the
    // list queryAll returns at that moment.
    final String _sql = "SELECT COUNT(*) FROM RecordMoodEntity where uid=? AND isLocalDelete=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLocalDelete);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            // The transaction is marked successful after the single count value has been read.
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

  // Returns no classes, so this DAO asks the database for no converter instances; both converters
  // it uses are created in its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
