package com.sensorsdata.analysis.android.sdk;

public final class R {
}
