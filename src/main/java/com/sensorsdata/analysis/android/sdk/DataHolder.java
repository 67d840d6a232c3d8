/*
 * Pairs a flush task base with its own EventDao, created once for each holder.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.data.EventDao;
import com.sensorsdata.analysis.android.sdk.data.FlushManager;

public final class DataHolder extends FlushManager.FlushTaskBase {
    public final EventDao eventDao = new EventDao();
}
