/*
 * Holds a copy-on-write list of measurements with any payload type.
 */
package com.health.bloodsugar.ui.rate.analyzer;

import java.util.concurrent.CopyOnWriteArrayList;

public class MeasureStore {

    private final CopyOnWriteArrayList<Measurement<?>> measurementQueue = new CopyOnWriteArrayList<>();
}
