/*
 * Declares an empty final class with no members.
 */
package com.sensorsdata.analysis.android.sdk;

public final class Marker {
}
