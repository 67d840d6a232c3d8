/*
 * Keeps a dialog's month label in step with a CalendarView. Month and year change callbacks
 * rebuild a Calendar and write its month abbreviation and four-digit year into binding.tvDate. The
 * shared IntRef holds the last 1-based month, so a later year change keeps that month.
 */
package com.health.bloodsugar.ui.dialog

import com.haibin.calendarview.CalendarView
import com.health.bloodsugar.databinding.DialogDateRangeBinding
import com.health.bloodsugar.utils.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class DateRangeChangeListener(val selectMonth: Ref.IntRef, val binding: DialogDateRangeBinding): CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        val calendar : Calendar = Calendar.getInstance()
        // Day is pinned to 1 first, so a current day such as the 31st cannot roll into the next
        // month when the target month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH,1)
        calendar.set(Calendar.YEAR,year)
        calendar.set(Calendar.MONTH,month - 1)
        selectMonth.element = month
        binding.tvDate.text = DateUtils.formatDateByPattern("MMM yyyy",Date(calendar.timeInMillis))
    }

    override fun onYearChange(year: Int) {
        val calendar : Calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH,1)
        calendar.set(Calendar.YEAR,year)
        // Relies on selectMonth already holding a 1-based month.
        calendar.set(Calendar.MONTH,selectMonth.element - 1)
        binding.tvDate.text = DateUtils.formatDateByPattern("MMM yyyy",Date(calendar.timeInMillis))
    }
}
