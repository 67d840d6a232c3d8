/*
 * Stores and reads back three kinds of sleep-sync records in a Room database: sleep spans,
 * classify events with confidence, light and motion values, and spans carrying an undetected flag.
 * The constructor builds one insertion adapter per table. Each insert method runs its adapter over
 * a whole array inside one write transaction through CoroutinesRoom and returns the row ids. Each
 * read method binds a limit and offset into a pooled query, walks the cursor inside a transaction
 * and maps every row to a new entity by column name. All methods share the one RoomDatabase handed
 * to the constructor.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SleepSyncDao_Impl implements SleepSyncDao {
    /**
     * The database that every adapter, query and transaction in this class runs against.
     */
    private final RoomDatabase db;
    /**
     * Writes SleepSyncClassifyEventEntity rows and is shared by every call to
     * insertOrUpdateClassifyEventEntity.
     */
    private final EntityInsertionAdapter<SleepSyncClassifyEventEntity> classifyEventInsertionAdapter;
    /**
     * Writes SleepSyncEntity rows and is used only by insertOrUpdateSleepEntity.
     */
    private final EntityInsertionAdapter<SleepSyncEntity> sleepInsertionAdapter;
    /**
     * Writes SleepSyncUnDetectEntity rows and is used only by insertOrUpdateUnDetectEntity.
     */
    private final EntityInsertionAdapter<SleepSyncUnDetectEntity> unDetectInsertionAdapter;

    /**
     * Only wires the adapters to the database; no SQL runs until an insert or read method is
     * called.
     */
    public SleepSyncDao_Impl(@NonNull RoomDatabase __db) {
        this.db = __db;
        // Each adapter pairs a fixed INSERT OR REPLACE statement with a bind method that fills its
        // placeholders from one entity.
        this.sleepInsertionAdapter = new EntityInsertionAdapter<SleepSyncEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SleepSyncEntity value) {
                // Bind positions are 1-based and must follow the column order in createQuery, so
                // reordering either one without the other puts values into the wrong columns.
                stmt.bindLong(1, value.getStartTime());
                stmt.bindLong(2, value.getEndTime());
                // Booleans are stored as 1 or 0, which the read methods turn back into true only
                // when the stored value is nonzero; an entity with isLiked true gets 1 at position
                // 4.
                stmt.bindLong(3, value.isEmptyEvent() ? 1L : 0L);
                stmt.bindLong(4, value.isLiked() ? 1L : 0L);
                stmt.bindLong(5, value.isShort() ? 1L : 0L);
                stmt.bindLong(6, value.getAddStatistics());
                stmt.bindLong(7, value.getDelStatus());
                stmt.bindLong(8, value.getCid());
            }

            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // With OR REPLACE, SQLite deletes any existing row that clashes with a uniqueness
                // constraint and inserts the new one, so calling the insert again with the same
                // key updates the row instead of failing.
                return "INSERT OR REPLACE INTO `SleepSyncEntity` (`startTime`,`endTime`,`isEmptyEvent`,`isLiked`,`isShort`,`addStatistics`,`delStatus`,`cid`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.classifyEventInsertionAdapter = new EntityInsertionAdapter<SleepSyncClassifyEventEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SleepSyncClassifyEventEntity value) {
                // Seven placeholders are bound here in the same order as the seven columns in the
                // statement below.
                stmt.bindLong(1, value.getConfidence());
                stmt.bindLong(2, value.getLight());
                stmt.bindLong(3, value.getTimestamp());
                stmt.bindLong(4, value.getMotion());
                stmt.bindLong(5, value.getCid());
                stmt.bindLong(6, value.getSyncSleepCid());
                stmt.bindLong(7, value.getDelStatus());
            }

            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Every value in this table, the timestamp included, is bound as a long, so no
                // type converter is needed.
                return "INSERT OR REPLACE INTO `SleepSyncClassifyEventEntity` (`confidence`,`light`,`timestamp`,`motion`,`cid`,`syncSleepCid`,`delStatus`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.unDetectInsertionAdapter = new EntityInsertionAdapter<SleepSyncUnDetectEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SleepSyncUnDetectEntity value) {
                stmt.bindLong(1, value.getStartTime());
                stmt.bindLong(2, value.getEndTime());
                // The undetected flag uses the same 1 or 0 encoding as the booleans of the sleep
                // table.
                stmt.bindLong(3, value.isUnDetect() ? 1L : 0L);
                stmt.bindLong(4, value.getSyncSleepCid());
                stmt.bindLong(5, value.getCid());
                stmt.bindLong(6, value.getDelStatus());
            }

            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Six columns, matching the six bindLong calls above position by position.
                return "INSERT OR REPLACE INTO `SleepSyncUnDetectEntity` (`startTime`,`endTime`,`isUnDetect`,`syncSleepCid`,`cid`,`delStatus`) VALUES (?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Room calls this to find type converters; the list is empty because every column is written
     * with bindLong and read as an int or a long.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.health.bloodsugar.dp.table.SleepSyncDao
    public Object insertOrUpdateSleepEntity(final SleepSyncEntity[] sleepSyncEntityArr, Continuation<? super List<Long>> continuation) {
        // The true argument tells CoroutinesRoom that the block runs in a transaction, so it runs
        // on the database's transaction executor and suspends the caller until the ids are ready.
        return CoroutinesRoom.execute(this.db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<Long> call() {
                // Putting the whole array in one transaction means a failure on any element rolls
                // back the rows already inserted from that same array.
                SleepSyncDao_Impl.this.db.beginTransaction();
                try {
                    // Returns one row id per array element, in array order; an empty array inserts
                    // nothing and gives an empty list.
                    List<Long> result = SleepSyncDao_Impl.this.sleepInsertionAdapter.insertAndReturnIdsList(sleepSyncEntityArr);
                    // Must come after the insert and before endTransaction, or endTransaction
                    // rolls the batch back.
                    SleepSyncDao_Impl.this.db.setTransactionSuccessful();
                    return result;
                } finally {
                    // In a finally block so the transaction is always closed, committing only if
                    // it was marked successful above.
                    SleepSyncDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.health.bloodsugar.dp.table.SleepSyncDao
    public Object insertOrUpdateClassifyEventEntity(final SleepSyncClassifyEventEntity[] sleepSyncClassifyEventEntityArr, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<Long> call() {
                SleepSyncDao_Impl.this.db.beginTransaction();
                try {
                    // Same single-transaction batch as the sleep insert, applied to the classify
                    // event table.
                    List<Long> result = SleepSyncDao_Impl.this.classifyEventInsertionAdapter.insertAndReturnIdsList(sleepSyncClassifyEventEntityArr);
                    SleepSyncDao_Impl.this.db.setTransactionSuccessful();
                    return result;
                } finally {
                    SleepSyncDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.health.bloodsugar.dp.table.SleepSyncDao
    public Object insertOrUpdateUnDetectEntity(final SleepSyncUnDetectEntity[] sleepSyncUnDetectEntityArr, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<Long> call() {
                SleepSyncDao_Impl.this.db.beginTransaction();
                try {
                    // Same single-transaction batch as the sleep insert, applied to the undetected
                    // table.
                    List<Long> result = SleepSyncDao_Impl.this.unDetectInsertionAdapter.insertAndReturnIdsList(sleepSyncUnDetectEntityArr);
                    SleepSyncDao_Impl.this.db.setTransactionSuccessful();
                    return result;
                } finally {
                    SleepSyncDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns one page of sleep spans in ascending endTime order; for example, limit 50 with
     * offset 100 skips the first 100 rows and returns at most the next 50.
     */
    @Override // com.health.bloodsugar.dp.table.SleepSyncDao
    public Object getPagedSleepEntities(int limit, int offset, Continuation<? super List<SleepSyncEntity>> continuation) {
        // RoomSQLiteQuery.acquire takes a statement from a shared pool sized for two arguments,
        // which is why it must be released once the cursor is finished.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SleepSyncEntity ORDER BY endTime ASC LIMIT ? OFFSET ?", 2);
        // Limit and offset fill the two placeholders in order; swapping them would make the offset
        // the page size.
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        // The signal is passed to CoroutinesRoom.execute together with the read block.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, true, cancellationSignal, new Callable<List<SleepSyncEntity>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<SleepSyncEntity> call() {
                // The read runs inside a transaction, so the page comes from one consistent
                // database state.
                SleepSyncDao_Impl.this.db.beginTransaction();
                try {
                    // The false argument asks DBUtil.query not to copy the cursor into memory
                    // first, so rows are read straight from the database.
                    Cursor cursor = DBUtil.query(SleepSyncDao_Impl.this.db, statement, false, null);
                    try {
                        // Columns are found by name, so the column order in SELECT * does not
                        // matter, and a missing column throws instead of silently reading the
                        // wrong value.
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "isEmptyEvent");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isShort");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "addStatistics");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "delStatus");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                        // getCount presizes the list to the page size, at most limit rows.
                        ArrayList<SleepSyncEntity> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Constructor arguments follow the entity's field order: two longs for
                            // the times, three ints compared with zero to get the booleans, two
                            // ints, then cid as a long.
                            arrayList.add(new SleepSyncEntity(cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4) != 0, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getInt(columnIndexOrThrow6) != 0, cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9)));
                        }
                        // Reached only after every row is mapped, so a failure during mapping ends
                        // the transaction without marking it successful.
                        SleepSyncDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The cursor is closed and the pooled statement is returned in every case,
                        // success or exception, before the transaction ends.
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    // The outer finally closes the transaction after the cursor, keeping the
                    // nesting in the same order the resources were opened.
                    SleepSyncDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Pages classify events by ascending timestamp using the same limit, offset and transaction
     * pattern as getPagedSleepEntities.
     */
    @Override // com.health.bloodsugar.dp.table.SleepSyncDao
    public Object getPagedClassifyEventEntities(int limit, int offset, Continuation<? super List<SleepSyncClassifyEventEntity>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SleepSyncClassifyEventEntity ORDER BY timestamp ASC LIMIT ? OFFSET ?", 2);
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, true, cancellationSignal, new Callable<List<SleepSyncClassifyEventEntity>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<SleepSyncClassifyEventEntity> call() {
                SleepSyncDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(SleepSyncDao_Impl.this.db, statement, false, null);
                    try {
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "confidence");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "light");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "motion");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "syncSleepCid");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "delStatus");
                        // A table with no rows at or after the offset yields an empty list, not
                        // null.
                        ArrayList<SleepSyncClassifyEventEntity> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Confidence, light and motion are read as ints, while timestamp, cid
                            // and syncSleepCid are read as longs, matching how they were bound on
                            // insert.
                            arrayList.add(new SleepSyncClassifyEventEntity(cursor.getInt(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8)));
                        }
                        SleepSyncDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    SleepSyncDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Pages undetected spans by ascending endTime, following the same pattern as the other two
     * read methods.
     */
    @Override // com.health.bloodsugar.dp.table.SleepSyncDao
    public Object getPagedUnDetectEntities(int limit, int offset, Continuation<? super List<SleepSyncUnDetectEntity>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SleepSyncUnDetectEntity ORDER BY endTime ASC LIMIT ? OFFSET ?", 2);
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, true, cancellationSignal, new Callable<List<SleepSyncUnDetectEntity>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<SleepSyncUnDetectEntity> call() {
                SleepSyncDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(SleepSyncDao_Impl.this.db, statement, false, null);
                    try {
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                        // isUnDetect is read back as an int and becomes true only when it is
                        // nonzero.
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "isUnDetect");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "syncSleepCid");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "delStatus");
                        ArrayList<SleepSyncUnDetectEntity> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Arguments run startTime, endTime, the flag, syncSleepCid, cid, then
                            // delStatus, which differs from the bind order of the insert adapter
                            // only in that cid and syncSleepCid are read by name here.
                            arrayList.add(new SleepSyncUnDetectEntity(cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4) != 0, cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7)));
                        }
                        SleepSyncDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        // Releasing the statement puts it back into the shared query pool, so it
                        // must not be used again after this point.
                        statement.release();
                    }
                } finally {
                    SleepSyncDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
