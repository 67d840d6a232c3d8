/*
 * Shows a calendar of sleep records in which each day is marked with a scheme string: the average
 * classification confidence of that day's longest classified sleep record, or "0" when there is
 * none. attach registers two event-bus observers and runs the first queryWeekReport.
 * queryWeekReport reads the sleep DAO on the IO dispatcher and switches to Main twice: once to set
 * the visible range, then to apply the day marks. Day selections reach calendarSelectCallback
 * through listener, which is detached while the range is reset.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.basead.helper.g_2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutReportWeekBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.AccountChange
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the layout's calendarView exists
     * before init runs.
     */
    val binding = LayoutReportWeekBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Set by attach and null until then.
     */
    var lifecycleScope: LifecycleOwner? = null

    /**
     * Builds a plain day cell for the scheme map with schemeColor 0; scheme carries the average
     * confidence as text, for example "80", or "0" for a day without usable data.
     */
    fun createCalendar(view: ReportWeekView,year: Int,month: Int,day: Int,scheme: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = 0
        calendar.scheme = scheme
        return calendar
    }

    /**
     * Must be called once the owner exists; both observers and the first query are tied to this
     * owner's lifecycle.
     */
    fun attach(lifecycleScope: LifecycleOwner) {
        this.lifecycleScope = lifecycleScope

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .observeEvent(lifecycleScope, DataSyncSuccess::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { _: DataSyncSuccess ->
                queryWeekReport(lifecycleScope)
            }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .observeEvent(lifecycleScope, AccountChange::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { it: AccountChange ->
                if (it.isChangeUid) {
                    // Only an account change that switches uid triggers a user sync, and the
                    // report is re-queried only when that sync reports success.
                    UserControl.syncUser(lifecycleScope.lifecycleScope) { loginResult ->
                        if (loginResult) {
                            queryWeekReport(lifecycleScope)
                        }
                    }
                }
            }

        queryWeekReport(lifecycleScope)
    }

    /**
     * Holds the startTime of the record used as the range start; until a query finds records it
     * keeps the construction time.
     */
    var first: Long = System.currentTimeMillis()

    /**
     * Each call starts a new coroutine, so sync and account events arriving close together can run
     * overlapping queries that each set the range and schemes.
     */
    fun queryWeekReport(lifecycleScope: LifecycleOwner) {

        lifecycleScope.lifecycleScope.launch(Dispatchers.IO) {
            val dataBase = SQLDatabase.getDatabase()
            val dao = dataBase.sleepDao

            // 获取最早start
            val sleepDataCount = dao.loadCountAll()
            // With no records at all, the calendar is reset to today and its marks are cleared,
            // and the per-day scan is skipped.
            if (sleepDataCount <= 0) {
                withContext(Dispatchers.Main) {
                    binding.calendarView.updateCurrentDate(System.currentTimeMillis())
                    binding.calendarView.clearSchemeDate()
                }
                return@launch
            }
            val dbSleepData = dao.queryAllContainShort()

            // The last element returned by queryAllContainShort sets the start of the range; the
            // end is always now.
            first = dbSleepData.last().startTime
            var startDate = first               // 假设最早睡眠时间
            val endDate = System.currentTimeMillis()     // 当前时间

            // 解析起始和结束日期
            val calendarEndTime = java.util.Calendar.getInstance().apply { timeInMillis = endDate }

            val endYear = calendarEndTime.get(java.util.Calendar.YEAR)
            // java.util.Calendar counts months from 0 while the calendar view counts from 1, so
            // January gives 0 + 1 = 1.
            val endMonth = calendarEndTime.get(java.util.Calendar.MONTH) + 1  // 月份从0开始
            val endDay = calendarEndTime.get(java.util.Calendar.DAY_OF_MONTH)

            val calendarStartTime = java.util.Calendar.getInstance().apply { timeInMillis = startDate }

            val startYear = calendarStartTime.get(java.util.Calendar.YEAR)
            val startMonth = calendarStartTime.get(java.util.Calendar.MONTH) + 1
            val startDay = calendarStartTime.get(java.util.Calendar.DAY_OF_MONTH)

            withContext(Dispatchers.Main) {
                // The listener is removed before updateCurrentDate, setRange and scrollToCurrent,
                // so selection changes made by these calls are not forwarded to
                // calendarSelectCallback. It is re-set in a posted runnable, which runs after the
                // current main-thread work.
                binding.calendarView.setOnCalendarSelectListener(null)
                binding.calendarView.updateCurrentDate(System.currentTimeMillis())
                binding.calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay)
                binding.calendarView.scrollToCurrent(false)
                binding.calendarView.post {
                    binding.calendarView.setOnCalendarSelectListener(listener)
                }
            }

            val schemes = mutableMapOf<String, Calendar>()

            // 遍历从开始日期到结束日期的所有天数
            for (y in startYear..endYear) {
                // Only the first and last years are clipped to the start or end month. Starting on
                // day 30 of month 3 and ending on day 2 of month 4 of the same year visits 30, 31,
                // 1, 2, with 31 coming from getMonthDaysCount.
                val startDateInYear = if (y == startYear) startMonth else 1
                val endDateInYear = if (y == endYear) endMonth else 12

                for (m in startDateInYear..endDateInYear) {
                    val startDayInMonth = if (y == startYear && m == startMonth) startDay else 1
                    val endDayInMonth = if (y == endYear && m == endMonth) endDay else CalendarUtil.getMonthDaysCount(y, m)

                    for (d in startDayInMonth..endDayInMonth) {
                        // 处理日期
                        val calendar = java.util.Calendar.getInstance()
                        // getInstance carries the current time of day and only the date is
                        // replaced here; getStartOfDay and getEndOfDay then turn it into that
                        // day's bounds.
                        calendar.set(y, m - 1, d)

                        // 拿到那天起始数据
                        val startSleepDayTime = DateUtils.getStartOfDay(calendar.timeInMillis)
                        val endSleepDayTime = DateUtils.getEndOfDay(calendar.timeInMillis)

                        val sleepData = dao.queryLatestSleepDataByEndTime(startSleepDayTime, endSleepDayTime, Int.MAX_VALUE)

                        // Every day in the range gets a map entry, so days without records are
                        // still marked, with "0".
                        if (sleepData.isEmpty()) {
                            val emptyCalendar = createCalendar(this@ReportWeekView, y, m, d, "0")
                            schemes[emptyCalendar.toString()] = emptyCalendar
                            continue
                        }
                        // 拿到时长最大的数据
                        var maxDurationIndex = 0
                        var maxDuration = 0L
                        // 只保留有分期数据的记录
                        val classifiedSleepData = sleepData.filter {
                            dao.querySleepClassifyEvent(it.id).isNotEmpty()
                        }
                        classifiedSleepData.forEachIndexed { index, data ->
                            val diff = data.endTime - data.startTime
                            // The strict comparison keeps the earliest record when durations tie;
                            // if every duration is 0, index 0 is kept.
                            if (diff > maxDuration) {
                                maxDuration = diff
                                maxDurationIndex = index
                            }
                        }
                        // Checked after the loop, so a day whose records all lack classify events
                        // is marked "0" instead of indexing an empty list.
                        if (classifiedSleepData.isEmpty()) {
                            val emptyCalendar = createCalendar(this@ReportWeekView, y, m, d, "0")
                            schemes[emptyCalendar.toString()] = emptyCalendar
                            continue
                        }
                        // 拿到分期
                        val classifyEvent = dao.querySleepClassifyEvent(classifiedSleepData[maxDurationIndex].id)
                        // 根据confidence平均值
                        var penalty = 0
                        classifyEvent.forEach {
                            penalty += (it.confidence)
                        }
                        // The average is truncated toward zero. For example, confidences 80, 70
                        // and 91 sum to 241, and 241 / 3 = 80.33 becomes 80.
                        penalty = ((penalty * 1.0F / classifyEvent.size).toInt())
                        val calendarDate = createCalendar(this@ReportWeekView, y, m, d, penalty.toString())
                        // Entries are keyed by the Calendar's toString text, and the map is
                        // applied in one setSchemeDate call after the whole range has been
                        // scanned.
                        schemes[calendarDate.toString()] = calendarDate
                    }
                }
            }
            withContext(Dispatchers.Main) {
                binding.calendarView.setSchemeDate(schemes)
            }
        }
    }

    fun scrollToTime(time: Long) {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = time
        val year = calendar.get(java.util.Calendar.YEAR)
        // The month is converted to the 1-based form the calendar view uses before scrolling to
        // that day.
        val month = 1 + calendar.get(java.util.Calendar.MONTH)
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        binding.calendarView.scrollToCalendar(year, month, day, true)
    }

    var calendarSelectCallback: ((time: Long) -> Unit)? = null

    val listener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: Calendar?) {
        }

        // A null calendar is ignored; otherwise only the selected day's timeInMillis reaches the
        // callback, and isClick is not passed on.
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            if (calendar != null) {
                calendarSelectCallback?.invoke(calendar.timeInMillis)
            }
        }
    }

    /**
     * The current date and the listener are set here so that selection works before attach, and
     * before any query replaces the range.
     */
    init {

        binding.calendarView.updateCurrentDate(System.currentTimeMillis())

        binding.calendarView.setOnCalendarSelectListener(listener)

        // Mirror the calendar horizontally when the layout direction is RTL (1).
        if (g_2.getLayoutDirection(CTX) == 1) {
            binding.calendarView.scaleX = -1.0F
        }
    }

    var faker = false

    /**
     * Returns the millis of the calendar view's selected day.
     */
    fun getCurrentSelectTime(): Long {
        return binding.calendarView.selectedCalendar.timeInMillis
    }

    /**
     * Returns the millis of the first and last entries of the week the calendar view currently
     * shows, as a start and end pair.
     */
    fun getFakerCalendarTime(): Pair<Long,Long> {
        val start = binding.calendarView.currentWeekCalendars.first().timeInMillis
        val end = binding.calendarView.currentWeekCalendars.last().timeInMillis
        return Pair(start,end)
    }
}
