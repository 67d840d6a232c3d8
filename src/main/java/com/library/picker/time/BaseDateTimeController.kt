/*
 * Abstract base for date-time controllers that gives a month-length helper and leaves subclasses
 * to build a DateTimeController from a type code and an optional NumberPicker.
 */
package com.library.picker.time

import com.library.picker.number.NumberPicker

import java.util.Calendar

abstract class BaseDateTimeController : DateTimeInterface {
    /**
     * @param year 具体的某一年,例如 2018
     * @param month 月份,与Calendar一致,从0到11
     */
    fun getDaysInMonth(year: Int?, month: Int?): Int {
        if (year == null || month == null || year <= 0 || month < 0) return 0
        return try {
            val calendar = Calendar.getInstance()
            // Clearing resets every field, so only year and month decide the result; for example,
            // year 2024 with month 1 gives 29.
            calendar.clear()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            //获得当前日期月份的最大天数，也就是一个月的总天数
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        } catch (error: Exception) {
            0
        }
    }

    abstract fun createController(type: Int, picker: NumberPicker?): DateTimeController
}
