/*
 * Persists reported events as rows of one SQLite table through EventDatabaseHelper and reads them
 * back for upload. insertEvent serializes a JSON element and stores it with a priority, an event
 * id and the app version code. queryEvents returns at most five valid rows in priority order,
 * deleteByIds removes rows once their upload succeeded, and queryCount reports the table size.
 * Callers must set dbHelper and context before use. Each method catches database errors and
 * returns 0, an empty list or nothing instead of throwing.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.sensorsdata.analysis.android.sdk.StoredEvent;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class EventDao {

    /**
     * Sorts rows by A2m3Dnet, the priority passed to insertEvent, and then by B82K6kwsl, the
     * stored version code, both highest first.
     */
    public static final String ORDER_BY = String.format(Locale.ENGLISH, "%s DESC,%s DESC", "A2m3Dnet", "B82K6kwsl");

    /**
     * Columns read by queryEvents; A2m3Dnet is only used for ordering, so it is not fetched.
     */
    public static final String[] COLUMNS = {"_id", "nLEX6Aj9", "B82K6kwsl", "event_eid"};

    public static final String[] COUNT_COLUMNS = {"count(*)"};

    public EventDatabaseHelper dbHelper;

    public Context context;

    /**
     * Runs "SELECT count(*)" on the table and reads the single result column; a null cursor, no
     * row, a missing column or any exception all yield 0.
     */
    public final int queryCount() {
        try {
            Cursor cursor = dbHelper.query(null, null, COUNT_COLUMNS);
            try {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(COUNT_COLUMNS[0]);
                        if (columnIndex != -1) {
                            return cursor.getInt(columnIndex);
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Log.e("b", "queryCount: " + ex);
        }
        return 0;
    }

    @NonNull
    public final List<StoredEvent> queryEvents() {
        try {
            // The limit of 5 matches the initial capacity below, so one call yields at most five
            // events.
            Cursor cursor = dbHelper.query(ORDER_BY, String.valueOf(5), COLUMNS);

            try {
                if (cursor != null && cursor.getCount() > 0) {
                    final ArrayList<StoredEvent> events = new ArrayList<>(5);
                    while (cursor.moveToNext()) {
                        StoredEvent event = new StoredEvent();
                        try {
                            event.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            event.data = cursor.getString(cursor.getColumnIndexOrThrow("nLEX6Aj9"));
                            event.tag = cursor.getInt(cursor.getColumnIndexOrThrow("B82K6kwsl"));
                            event.eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_eid"));

                            // Rows with id 0, B82K6kwsl 0 or empty JSON are dropped, and a row
                            // that fails to read is logged and skipped, so the list may hold fewer
                            // than five.
                            if (event.id != 0 && event.tag != 0 && !TextUtils.isEmpty(event.data)) {
                                events.add(event);
                            }
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                    return events;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when the cursor is null or empty or the query throws; the shared empty list is
        // immutable, unlike the list returned above.
        return Collections.emptyList();
    }

    /**
     * Deletes the given events by primary key in one statement; a null or empty list does nothing.
     */
    public final void deleteByIds(ArrayList<StoredEvent> items) {
        if (items != null) {
            int size = items.size();
            if (size > 0) {
                final ArrayList<String> ids = new ArrayList<>(size);
                for (StoredEvent item : items) {
                    // Id 0 marks an event without a row, so it is left out of the IN list.
                    if (item.id != 0) {
                        ids.add(String.valueOf(item.id));
                    }
                }

                try {
                    // Ids are numbers, so they are written straight into the clause; ids 3 and 7
                    // give "_id IN (3,7)".
                    StringBuilder whereBuilder = new StringBuilder("_id");
                    whereBuilder.append(" IN ").append("(");

                    for (int i = 0; i < ids.size(); i++) {
                        if (i > 0) {
                            whereBuilder.append(",");
                        }
                        whereBuilder.append(ids.get(i));
                    }

                    StringBuilder delWhere = whereBuilder.append(")");
                    dbHelper.delete(delWhere.toString(), null);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns false only when the JSON cannot be turned into a string; an empty string is skipped
     * and a failed insert is ignored, yet both still return true.
     */
    public final boolean insertEvent(JsonElement json, int priority, String eventId) {
        String jsonData;
        try {
            jsonData = json.toString();
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                dbHelper.insert(createInsertValues(jsonData, priority, eventId, AppUtils.getVersionCode(context)));
            } catch (Throwable ignored) {
            }
        }
        return true;
    }

    /**
     * Fills the four writable columns; _id is assigned by the table.
     */
    private static ContentValues createInsertValues(String json, int priority, String eventId, int flushCode) {
        if (json == null) {
            return null;
        }
        final ContentValues values = new ContentValues(4);
        values.put("B82K6kwsl", flushCode);
        values.put("nLEX6Aj9", json);
        values.put("A2m3Dnet", priority);
        values.put("event_eid", eventId);
        return values;
    }
}
