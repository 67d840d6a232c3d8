/*
 * Opens a local SQLite database holding one event table and gives EventDao three operations on it:
 * query all rows with an order and a limit, insert one row, and delete rows matching a where
 * clause. Each operation fetches the database from SQLiteOpenHelper and does nothing, or returns
 * null, when it is missing or closed.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

final class EventDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "OyEefzJs";

    private static final int DB_VERSION = 1;

    /**
     * Table bIj6S1Nh has an autoincrement _id, two integer columns that default to 0 (B82K6kwsl
     * holds the version code, A2m3Dnet the priority), the JSON text and the event id.
     */
    public static final String CREATE_TABLE_SQL = String.format(Locale.ENGLISH,
            "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER NOT NULL DEFAULT 0, %s INTEGER NOT NULL DEFAULT 0, %s TEXT, %s TEXT);",
            "bIj6S1Nh", "_id", "B82K6kwsl", "A2m3Dnet", "nLEX6Aj9", "event_eid");

    public EventDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * The version stays 1, so no upgrade step runs.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final Cursor query(String orderBy, String limit, String[] columns) {
        SQLiteDatabase db = super.getReadableDatabase();
        if (db == null || !db.isOpen()) {
            return null;
        }
        // No selection is passed, so every row is considered; the caller bounds the result with
        // the limit string.
        return db.query("bIj6S1Nh", columns, null, null, null, null, orderBy, limit);
    }

    public final void insert(ContentValues values) {
        SQLiteDatabase db = super.getWritableDatabase();
        if (db == null || !db.isOpen()) {
            return;
        }
        // insertOrThrow raises on failure instead of returning -1, and EventDao.insertEvent
        // catches it.
        db.insertOrThrow("bIj6S1Nh", null, values);
    }

    public final void delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = super.getWritableDatabase();
        if (db == null || !db.isOpen()) {
            return;
        }

        db.beginTransaction();
        try {
            db.delete("bIj6S1Nh", whereClause, whereArgs);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }
}
