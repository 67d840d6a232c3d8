/*
 * Counts whole hours since the epoch, adds the offset and wraps the sum with floorMod, so offset
 * -5 at time 0 gives 19.
 */
package com.ui.basers.util

object DateHelper {
    /** Hour of day (0-23) of [timeMillis] in the zone GMT+[hourOffset]. */
    @JvmStatic
    fun getHourOfDay(hourOffset: Int, timeMillis: Long): Int =
        Math.floorMod(Math.floorDiv(timeMillis, 3_600_000L) + hourOffset, 24L).toInt()
}
