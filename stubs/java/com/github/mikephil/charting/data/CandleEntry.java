// Stand-in for the MPAndroidChart library (not served): one candle at x, drawn at its close.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    /**
     * Here y is the close; MPAndroidChart's candle keeps high, low, open and close, with y halfway
     * between high and low.
     */
    public CandleEntry(float x, float close) {
        super(x, close);
    }
}
