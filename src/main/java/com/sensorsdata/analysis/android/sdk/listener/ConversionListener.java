/*
 * Single-method callback that receives conversion data as a raw Map.
 */
package com.sensorsdata.analysis.android.sdk.listener;

import java.util.Map;

public interface ConversionListener {
    void onConversion(Map data);
}
