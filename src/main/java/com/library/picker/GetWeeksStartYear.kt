/*
 * Lambda returning the current calendar year, read again at every call.
 */
package com.library.picker

import java.util.Calendar

internal val getWeeksStartYear = {
    val calendar = Calendar.getInstance()//首选取得起始年份
    calendar.get(Calendar.YEAR)
}
