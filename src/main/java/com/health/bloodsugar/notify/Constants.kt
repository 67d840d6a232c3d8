/*
 * Holds a low and a high port number as compile-time constants.
 */
package com.health.bloodsugar.notify

object Constants {
    const val portLow = 8000
    const val portHigh = 9000
}
