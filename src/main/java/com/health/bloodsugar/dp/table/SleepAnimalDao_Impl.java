/*
 * Stores and reads SleepAnimalEntity rows for SleepAnimalDao through Room. Rows can be inserted
 * with replace-on-conflict, deleted by localId, wiped all at once, or read back filtered by lang.
 * Each operation is a Callable handed to CoroutinesRoom.execute, so the calling coroutine suspends
 * until the work finishes. Each Callable opens its own transaction, marks it successful only after
 * the work succeeds, and always ends it in a finally block. The shared state is the RoomDatabase
 * and three statement helpers built once in the constructor. Reads turn each cursor row into an
 * entity through the private converter at the end.
 */
package com.health.bloodsugar.dp.table;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepAnimalDao_Impl implements SleepAnimalDao {
  // The database that every statement, adapter and transaction in this class runs against.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a row that clashes with a unique or key
  // constraint is removed and the new one is written in its place.
  private final EntityInsertionAdapter<SleepAnimalEntity> __insertionAdapterOfSleepAnimalEntity;

  // Deletes entities by matching localId only; no other field affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<SleepAnimalEntity> __deletionAdapterOfSleepAnimalEntity;

  // A reusable compiled statement for emptying the table, borrowed with acquire and given back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SleepAnimalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 14 must follow the order of the column list in the INSERT text; changing
    // one without the other stores values in the wrong columns.
    this.__insertionAdapterOfSleepAnimalEntity = new EntityInsertionAdapter<SleepAnimalEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SleepAnimalEntity` (`localId`,`id`,`name`,`iconUrl1`,`iconUrl2`,`coverUrl`,`sleepBeginDuration`,`sleepEndDuration`,`sleepBeginTime`,`sleepEndTime`,`articleDesc`,`articleId`,`updateTime`,`lang`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepAnimalEntity entity) {
        // Nullable fields take an explicit NULL branch, because unboxing a null Integer, Long or
        // String getter would throw.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        // id, the four sleep fields and updateTime are primitives, so they are bound directly with
        // no null branch.
        statement.bindLong(2, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getIconUrl1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconUrl1());
        }
        if (entity.getIconUrl2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIconUrl2());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverUrl());
        }
        statement.bindLong(7, entity.getSleepBeginDuration());
        statement.bindLong(8, entity.getSleepEndDuration());
        statement.bindLong(9, entity.getSleepBeginTime());
        statement.bindLong(10, entity.getSleepEndTime());
        if (entity.getArticleDesc() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getArticleDesc());
        }
        if (entity.getArticleId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getArticleId());
        }
        statement.bindLong(13, entity.getUpdateTime());
        // lang is bound with no null branch; it is the column that querySleepAnimalEntities later
        // filters on.
        statement.bindString(14, entity.getLang());
      }
    };
    this.__deletionAdapterOfSleepAnimalEntity = new EntityDeletionOrUpdateAdapter<SleepAnimalEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // In SQL, localId = NULL never matches, so an entity whose localId is null deletes
        // nothing.
        return "DELETE FROM `SleepAnimalEntity` WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepAnimalEntity entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, whatever its lang.
        final String _query = "delete from SleepAnimalEntity";
        return _query;
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the Callable in a transaction context, separate from the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // This line is reached only if the delete did not throw; otherwise endTransaction
            // rolls the change back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SleepAnimalEntity[] animalEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one DELETE per array element inside the same transaction, so either all of them
          // are committed or none is; an empty array commits nothing.
          __deletionAdapterOfSleepAnimalEntity.handleMultiple(animalEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSleepAnimalEntity(final SleepAnimalEntity[] data, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in input order; for example, three entities give a list
          // of three Longs.
          final List<Long> _result = __insertionAdapterOfSleepAnimalEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object querySleepAnimalEntities(final String lang, final Continuation<? super List<SleepAnimalEntity>> $completion) {
    // The query is acquired and bound on the caller's side, before the Callable runs; index 1 is
    // its only placeholder.
    final String _sql = "select * from SleepAnimalEntity WHERE lang=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang binds NULL, and lang=NULL matches no row, so the result is an empty list.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The signal lets cancelling the coroutine also cancel the running cursor query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SleepAnimalEntity>>() {
      @Override
      @NonNull
      public List<SleepAnimalEntity> call() throws Exception {
        // All rows are read inside one transaction, so the list is not mixed with writes that land
        // partway through the read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is sized to the cursor's row count, so it does not have to grow while rows
            // are added.
            final List<SleepAnimalEntity> _result = new ArrayList<SleepAnimalEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__entityCursorConverter_comHealthBloodsugarDpTableSleepAnimalEntity(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released here, inside the Callable, whether
            // mapping succeeds or throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps to a primitive, a boxed number or a
  // String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @NonNull
  private SleepAnimalEntity __entityCursorConverter_comHealthBloodsugarDpTableSleepAnimalEntity(@NonNull final Cursor cursor) {
    // Column positions are looked up by name, so the mapping works whatever order select *
    // returns; getColumnIndexOrThrow throws if a column is absent. The lookup is repeated for
    // every row, because this method is called once per row.
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfIconUrl1 = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl1");
    final int _cursorIndexOfIconUrl2 = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl2");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
    final int _cursorIndexOfSleepBeginDuration = CursorUtil.getColumnIndexOrThrow(cursor, "sleepBeginDuration");
    final int _cursorIndexOfSleepEndDuration = CursorUtil.getColumnIndexOrThrow(cursor, "sleepEndDuration");
    final int _cursorIndexOfSleepBeginTime = CursorUtil.getColumnIndexOrThrow(cursor, "sleepBeginTime");
    final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "sleepEndTime");
    final int _cursorIndexOfArticleDesc = CursorUtil.getColumnIndexOrThrow(cursor, "articleDesc");
    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
    final Integer _tmpLocalId;
    // localId is read with isNull first, so a NULL column stays null instead of becoming 0.
    if (cursor.isNull(_cursorIndexOfLocalId)) {
      _tmpLocalId = null;
    } else {
      _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
    }
    final int _tmpId;
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpIconUrl1;
    if (cursor.isNull(_cursorIndexOfIconUrl1)) {
      _tmpIconUrl1 = null;
    } else {
      _tmpIconUrl1 = cursor.getString(_cursorIndexOfIconUrl1);
    }
    final String _tmpIconUrl2;
    if (cursor.isNull(_cursorIndexOfIconUrl2)) {
      _tmpIconUrl2 = null;
    } else {
      _tmpIconUrl2 = cursor.getString(_cursorIndexOfIconUrl2);
    }
    final String _tmpCoverUrl;
    if (cursor.isNull(_cursorIndexOfCoverUrl)) {
      _tmpCoverUrl = null;
    } else {
      _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
    }
    final int _tmpSleepBeginDuration;
    _tmpSleepBeginDuration = cursor.getInt(_cursorIndexOfSleepBeginDuration);
    final int _tmpSleepEndDuration;
    _tmpSleepEndDuration = cursor.getInt(_cursorIndexOfSleepEndDuration);
    final int _tmpSleepBeginTime;
    _tmpSleepBeginTime = cursor.getInt(_cursorIndexOfSleepBeginTime);
    final int _tmpSleepEndTime;
    _tmpSleepEndTime = cursor.getInt(_cursorIndexOfSleepEndTime);
    final String _tmpArticleDesc;
    if (cursor.isNull(_cursorIndexOfArticleDesc)) {
      _tmpArticleDesc = null;
    } else {
      _tmpArticleDesc = cursor.getString(_cursorIndexOfArticleDesc);
    }
    // articleId is read as a long and boxed to Long, so NULL is kept as null, matching how it was
    // bound.
    final Long _tmpArticleId;
    if (cursor.isNull(_cursorIndexOfArticleId)) {
      _tmpArticleId = null;
    } else {
      _tmpArticleId = cursor.getLong(_cursorIndexOfArticleId);
    }
    final long _tmpUpdateTime;
    _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
    final String _tmpLang;
    _tmpLang = cursor.getString(_cursorIndexOfLang);
    // The arguments must follow the entity's constructor order, which is the same as the INSERT
    // column order above.
    return new SleepAnimalEntity(_tmpLocalId,_tmpId,_tmpName,_tmpIconUrl1,_tmpIconUrl2,_tmpCoverUrl,_tmpSleepBeginDuration,_tmpSleepEndDuration,_tmpSleepBeginTime,_tmpSleepEndTime,_tmpArticleDesc,_tmpArticleId,_tmpUpdateTime,_tmpLang);
  }
}
