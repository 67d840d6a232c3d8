/*
 * Implements WeightDao with Room for the WeightEntity table, whose columns are id, date, month,
 * weight and timestamp. Each method wraps its SQL in a Callable and passes it to
 * CoroutinesRoom.execute with the caller's continuation, so the work runs when Room schedules it.
 * Writes pass true as the transaction flag and also bracket their statement with beginTransaction
 * and endTransaction. Reads pass false plus a cancellation signal. The constructor builds the
 * adapters and the shared delete statement once, and every call reuses them. Readers map each
 * cursor row to a new WeightEntity, with NULL text mapped to null.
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

public final class WeightDao_Impl implements WeightDao {
    /**
     * Every adapter, statement and query here runs against this database, and its transaction
     * calls bracket each write.
     */
    private final RoomDatabase db;

    /**
     * Supplies the INSERT OR REPLACE statement and binding used by insert.
     */
    private final EntityInsertionAdapter<WeightEntity> insertionAdapterOfWeightEntity;

    /**
     * Binds only the id, so delete(WeightEntity) ignores every other field of the entity.
     */
    private final EntityDeletionOrUpdateAdapter<WeightEntity> deletionAdapterOfWeightEntity;

    /**
     * Rewrites all five columns of the row whose id equals the entity's id; update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<WeightEntity> updateAdapterOfWeightEntity;

    /**
     * A single reusable statement that deletes by date. Each acquire must be matched by a release.
     */
    private final SharedSQLiteStatement preparedStmtOfDelete;

    public WeightDao_Impl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfWeightEntity = new EntityInsertionAdapter<WeightEntity>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WeightEntity entity) {
                // Positions 1 to 5 follow the column list in createQuery. Changing one order
                // without the other writes values into the wrong columns.
                statement.bindLong(1, entity.getId());
                // A null date or month is bound as SQL NULL, and the readers below turn NULL back
                // into null.
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDate());
                }
                if (entity.getMonth() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMonth());
                }
                // Weight is bound as a double but read back with getFloat, so stored values come
                // back at float precision.
                statement.bindDouble(4, entity.getWeight());
                statement.bindLong(5, entity.getTimestamp());
            }

            @Override
            @NonNull
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the table's key generation supplies the id,
                // and any other id is written as given. OR REPLACE replaces a row that conflicts
                // on a unique key, such as the same id, instead of rejecting the insert.
                return "INSERT OR REPLACE INTO `WeightEntity` (`id`,`date`,`month`,`weight`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deletionAdapterOfWeightEntity = new EntityDeletionOrUpdateAdapter<WeightEntity>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WeightEntity entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `WeightEntity` WHERE `id` = ?";
            }
        };
        this.updateAdapterOfWeightEntity = new EntityDeletionOrUpdateAdapter<WeightEntity>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final WeightEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDate());
                }
                if (entity.getMonth() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMonth());
                }
                statement.bindDouble(4, entity.getWeight());
                statement.bindLong(5, entity.getTimestamp());
                // The id is bound a second time for the WHERE clause. Position 1 sets id to that
                // same value, so the row keeps its key.
                statement.bindLong(6, entity.getId());
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT stops the statement with an error on a constraint violation. An entity
                // whose id matches no row changes nothing.
                return "UPDATE OR ABORT `WeightEntity` SET `id` = ?,`date` = ?,`month` = ?,`weight` = ?,`timestamp` = ? WHERE `id` = ?";
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches rows only by equality on the date string.
                final String _query = "delete from weightentity where date = ?";
                return _query;
            }
        };
    }

    /**
     * Removes the row carrying mood's id inside a transaction. setTransactionSuccessful is reached
     * only if handle returns, so an exception ends the transaction without a commit.
     */
    @Override
    public Object delete(final WeightEntity mood, final Continuation<? super Unit> continuation) {
        // The true flag tells Room to run this Callable as write work inside a transaction.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                db.beginTransaction();
                try {
                    deletionAdapterOfWeightEntity.handle(mood);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on both the normal and the exception path, and it
                    // commits only when the success flag was set.
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row whose date equals the argument. A null date binds NULL, and because date =
     * NULL is never true in SQL, nothing is deleted.
     */
    @Override
    public Object delete(final String date, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                // The outer finally releases the acquired statement even if the delete or the
                // transaction throws, so the next caller can reuse it.
                final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
                int _argIndex = 1;
                if (date == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, date);
                }
                try {
                    db.beginTransaction();
                    try {
                        // The count of deleted rows is discarded, and callers receive only Unit.
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Inserts every entity in one transaction, so if any insert throws, none is committed. The
     * returned ids follow the array order. For example, two entities with id 0 come back as the
     * two row ids the database assigned, in the same order.
     */
    @Override
    public Object insert(final WeightEntity[] mood, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() {
                db.beginTransaction();
                try {
                    // The adapter executes the bound insert once per entity and collects each row
                    // id into the list.
                    final List<Long> _result = insertionAdapterOfWeightEntity.insertAndReturnIdsList(mood);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns one date's rows in ascending timestamp order, or an empty list when none match. A
     * null date binds NULL and, as in delete, matches no row.
     */
    @Override
    public Object query(final String date, final Continuation<? super List<WeightEntity>> continuation) {
        final String _sql = "select * from weightentity where date = ? order by timestamp";
        // The pooled query is acquired and bound on the calling thread before the Callable runs.
        // It is released in the Callable's finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // Lets Room cancel the running SQL when the coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WeightEntity>>() {
            @Override
            @NonNull
            public List<WeightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // select * does not fix column positions in the query text, so each index is
                    // looked up by name. A missing column makes the lookup throw.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // getCount sizes the list up front, and the list stays empty when no row
                    // matches.
                    final List<WeightEntity> _result = new ArrayList<WeightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightEntity _item;
                        final int _tmpId;
                        // Each loop pass reads the current row into a new WeightEntity. The
                        // constructor's argument order must stay id, date, month, weight,
                        // timestamp.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpMonth;
                        if (_cursor.isNull(_cursorIndexOfMonth)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                        }
                        final float _tmpWeight;
                        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new WeightEntity(_tmpId,_tmpDate,_tmpMonth,_tmpWeight,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled statement is released, so the
                    // statement returns to the pool only after its rows have been read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row, newest timestamp first, or an empty list for an empty table.
     */
    @Override
    public Object queryAll(final Continuation<? super List<WeightEntity>> continuation) {
        // The select list aliases the columns in a fixed order, so the loop reads them by position
        // 0 to 4 without name lookups. Reordering the select list means changing those positions
        // too.
        final String _sql = "select `weightentity`.`id` AS `id`, `weightentity`.`date` AS `date`, `weightentity`.`month` AS `month`, `weightentity`.`weight` AS `weight`, `weightentity`.`timestamp` AS `timestamp` from weightentity order by timestamp desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WeightEntity>>() {
            @Override
            @NonNull
            public List<WeightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<WeightEntity> _result = new ArrayList<WeightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(0);
                        final String _tmpDate;
                        if (_cursor.isNull(1)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(1);
                        }
                        final String _tmpMonth;
                        if (_cursor.isNull(2)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(2);
                        }
                        final float _tmpWeight;
                        _tmpWeight = _cursor.getFloat(3);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(4);
                        _item = new WeightEntity(_tmpId,_tmpDate,_tmpMonth,_tmpWeight,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the row with the largest timestamp, or null when the table is empty. When several
     * rows share that timestamp, the query does not fix which one is returned.
     */
    @Override
    public Object queryLast(final Continuation<? super WeightEntity> continuation) {
        final String _sql = "select `weightentity`.`id` AS `id`, `weightentity`.`date` AS `date`, `weightentity`.`month` AS `month`, `weightentity`.`weight` AS `weight`, `weightentity`.`timestamp` AS `timestamp` from weightentity order by timestamp desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<WeightEntity>() {
            @Override
            @Nullable
            public WeightEntity call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final WeightEntity _result;
                    // moveToFirst returns false on an empty result, which leads to the null
                    // branch.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(0);
                        final String _tmpDate;
                        if (_cursor.isNull(1)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(1);
                        }
                        final String _tmpMonth;
                        if (_cursor.isNull(2)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(2);
                        }
                        final float _tmpWeight;
                        _tmpWeight = _cursor.getFloat(3);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(4);
                        _result = new WeightEntity(_tmpId,_tmpDate,_tmpMonth,_tmpWeight,_tmpTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns rows strictly older than the cutoff, oldest first. For example, with rows at 900,
     * 1000 and 1100 and an argument of 1000, only the 900 row comes back.
     */
    @Override
    public Object queryLessThan(final long timestamp, final Continuation<? super List<WeightEntity>> continuation) {
        final String _sql = "select * from weightentity where timestamp < ? order by timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cutoff is bound as a long, so the comparison is numeric.
        _statement.bindLong(_argIndex, timestamp);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WeightEntity>>() {
            @Override
            @NonNull
            public List<WeightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<WeightEntity> _result = new ArrayList<WeightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WeightEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpMonth;
                        if (_cursor.isNull(_cursorIndexOfMonth)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                        }
                        final float _tmpWeight;
                        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new WeightEntity(_tmpId,_tmpDate,_tmpMonth,_tmpWeight,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Applies the update adapter to one entity inside a transaction, and the target row is found
     * by the entity's id.
     */
    @Override
    public Object update(final WeightEntity mood, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                db.beginTransaction();
                try {
                    // handle reports how many rows changed, and that count is dropped here.
                    updateAdapterOfWeightEntity.handle(mood);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * This DAO needs no type converters, so Room gets an empty list.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
