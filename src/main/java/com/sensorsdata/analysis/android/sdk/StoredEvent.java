/*
 * A plain mutable row holder whose fields its users set directly.
 */
package com.sensorsdata.analysis.android.sdk;

/** One stored event row: its JSON [data], batch [tag] and optional event id. */
public final class StoredEvent {
    public int id;
    public String data;
    public int tag;
    public String eventId;
}
