/*
 * Lambda that reads the current year from a new Calendar at every call.
 */
package com.library.picker

import java.util.Calendar

internal val getWeeksEndYear = {
    val calendar = Calendar.getInstance()
    calendar.get(Calendar.YEAR)
}
