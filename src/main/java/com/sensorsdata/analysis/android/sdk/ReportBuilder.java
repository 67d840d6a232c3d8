/*
 * Concrete subclass of FlushManager.EventTaskBase that declares no fields or methods beyond its
 * constructor.
 */
package com.sensorsdata.analysis.android.sdk;

import com.sensorsdata.analysis.android.sdk.data.FlushManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportBuilder extends FlushManager.EventTaskBase {

    public ReportBuilder() {
        new AtomicBoolean(false);
    }


}
