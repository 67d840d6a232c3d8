/*
 * Compares two Calendar values at growing precision, and each check chains the coarser one, so a
 * field counts as equal only when every larger field also matches.
 */
package com.library.picker

import java.util.Calendar

fun Calendar.isSameYear(calendar: Calendar) = get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
fun Calendar.isSameMonth(calendar: Calendar) =
    isSameYear(calendar) && get(Calendar.MONTH) == calendar.get(Calendar.MONTH)

/**
 * Day of year plus year pins down one date without reading the month.
 */
fun Calendar.isSameDay(calendar: Calendar) =
    isSameYear(calendar) && get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)

fun Calendar.isSameHour(calendar: Calendar) =
    isSameDay(calendar) && get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)

fun Calendar.isSameMinute(calendar: Calendar) =
    isSameHour(calendar) && get(Calendar.MINUTE) == calendar.get(Calendar.MINUTE)
