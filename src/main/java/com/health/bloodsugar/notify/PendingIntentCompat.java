/*
 * Declares a final class with no members, so it holds no state or behavior.
 */
package com.health.bloodsugar.notify;

public final class PendingIntentCompat {

}
