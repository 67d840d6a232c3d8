/*
 * Classifies an epoch-millisecond timestamp by its hour of day in the device's default time zone.
 * Morning is 6 to 11, afternoon is 12 to 17, and night is every other hour, 18 to 23 and 0 to 5.
 * Each method builds its own Calendar and returns false if anything throws.
 */
package com.health.bloodsugar.utils

import java.util.Calendar
import java.util.Date

object StTimeUtil {
    fun isMorning(time: Long): Boolean {
        return try {
            val date = Date(time)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
            hour in 6..11
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isNight(time: Long): Boolean {
        return try {
            val date = Date(time)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
            // Hour 5 counts as night and hour 17 does not, so the three methods never overlap and
            // every hour falls in exactly one of them.
            !(hour in 6..17)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isAfternoon(time: Long): Boolean {
        return try {
            val date = Date(time)
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
            hour in 12..17
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
