/*
 * Holds a small list of stored events tagged with an integer type; a null batch and a batch with
 * no items both count as empty.
 */
package com.sensorsdata.analysis.android.sdk;

import java.util.ArrayList;

public final class EventBatch {
    public final ArrayList<StoredEvent> items = new ArrayList<>(5);
    public final int type;

    public EventBatch(final int type) {
        this.type = type;
    }

    public static boolean isEmpty(final EventBatch batch) {
        return batch == null || batch.items.size() == 0;
    }
}
