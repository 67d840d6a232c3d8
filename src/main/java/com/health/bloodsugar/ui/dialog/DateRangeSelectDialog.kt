/*
 * Lets the user pick a date range on a month calendar and returns it as a pair of
 * epoch-millisecond bounds. The constructor supplies the initial start and end, which are
 * preselected and scrolled into view when the dialog opens. Each range pick from the calendar
 * overwrites these two fields. Confirming passes the current values to onResult, while cancelling
 * passes nothing.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CustomRangeMonthView
import com.haibin.calendarview.CustomRangeWeekView
import com.health.bloodsugar.databinding.DialogDateRangeBinding
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.health.bloodsugar.utils.DateUtils
import com.ui.basers.onClick
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * startTime and endTime are vars because the range listener rewrites them. If the user confirms
 * without picking, the constructor values are returned unchanged.
 */
class DateRangeSelectDialog(
    private var startTime: Long,
    private var endTime: Long,
    val onResult: (startTime: Long, endTime: Long) -> Unit
) : BaseDialogFragment(), CalendarView.OnCalendarRangeSelectListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: DialogDateRangeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDateRangeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            ivPrevious.onClick {
                calendarView.scrollToPre(true)
            }

            ivNext.onClick {
                calendarView.scrollToNext(true)
            }

            calendarView.apply {
                setMonthView(CustomRangeMonthView::class.java)
                setWeekBar(CustomRangeWeekView::class.java)
                setOnCalendarRangeSelectListener(this@DateRangeSelectDialog)

                // The calendar is seeded with the incoming range before the listeners fire, so the
                // dialog opens showing the previous selection.
                setSelectStartCalendar(
                    DateUtils.getYear(startTime),
                    DateUtils.getMonth(startTime),
                    DateUtils.getDayOfMonth(startTime)
                )
                setSelectEndCalendar(
                    DateUtils.getYear(endTime),
                    DateUtils.getMonth(endTime),
                    DateUtils.getDayOfMonth(endTime)
                )

                // The view opens on the month that holds the end of the range, and the header text
                // is set to match that month.
                scrollToCalendar(
                    DateUtils.getYear(endTime),
                    DateUtils.getMonth(endTime),
                    DateUtils.getDayOfMonth(endTime),
                    true
                )
                tvDate.text =
                    DateUtils.formatDateByPattern("MMM yyyy", Date(endTime))

                // One IntRef, starting at the end date's month, is passed to both the month and
                // year listeners, so they read and update the same value.
                val lastMonth = Ref.IntRef()
                lastMonth.element = DateUtils.getMonth(endTime)
                setOnMonthChangeListener(DateRangeChangeListener(lastMonth, binding!!))
                setOnYearChangeListener(DateRangeChangeListener(lastMonth, binding!!))
            }

            tvCancel.onClick {
                dismiss()
            }

            tvGet.onClick {
                onResult.invoke(startTime, endTime)
                dismiss()
            }
        }
    }

    /**
     * The calendar calls this once for the first tap with isEnd false and again for the second tap
     * with isEnd true. On the first tap, both bounds are set from the same day, so a single tap
     * already makes a one-day range.
     */
    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
        if (!isEnd) {
            startTime = DateUtils.getStartOfDayTime(calendar.timeInMillis)
        }

        // endTime is the start-of-day value for the timestamp one day later, minus 1 ms. For a day
        // at midnight t, this is the start for t + 86,400,000 minus 1, which is the last
        // millisecond of the picked day.
        endTime =
            DateUtils.getStartOfDayTime(calendar.timeInMillis + TimeUnit.DAYS.toMillis(1)) - 1L
    }

    /**
     * Picks outside the allowed range are ignored, so both times keep their last values.
     */
    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

}
