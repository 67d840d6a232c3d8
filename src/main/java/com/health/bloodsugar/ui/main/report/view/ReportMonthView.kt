/*
 * Shows a month calendar with one sleep score marked on each day. On construction the view sets
 * today, attaches the selection listener, mirrors itself for RTL and starts loadMonthReport. That
 * load reads sleep records on an IO coroutine and limits the calendar to the span from the first
 * record to now. It then works out a score string per day and hands all of them to the calendar on
 * the main thread. setFakerData swaps in random scores instead, and the chosen days reach
 * calendarSelectCallback as milliseconds.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutReportMonthBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.main.report.model.ReportSleepEntity
import com.health.bloodsugar.utils.DateUtils
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutReportMonthBinding = LayoutReportMonthBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * first and last hold the range bounds; queryMonthReport overwrites both, and last starts as
     * the construction time.
     */
    var first: Long = 0
    var last: Long = System.currentTimeMillis()
    var calendarSelectCallback: ((Long) -> Unit)? = null

    val listener: CalendarView.OnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        // Days outside the set range are ignored.
        override fun onCalendarOutOfRange(calendar: Calendar?) {
        }

        // isClick is not checked, so selections made by the calendar itself also reach the
        // callback unless the listener is detached.
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            if (calendar != null) {
                calendarSelectCallback?.invoke(calendar.timeInMillis)
            }
        }
    }

    init {
        binding.calendarView.updateCurrentDate(System.currentTimeMillis())
        binding.calendarView.setOnCalendarSelectListener(listener)
        // Mirror the calendar for right-to-left layouts
        if (CTX.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            // A scaleX of -1 flips the calendar horizontally. The direction comes from
            // CTX.context's configuration, not from this view's own context.
            binding.calendarView.scaleX = -1F
        loadMonthReport()
    }

    private fun createCalendar(year: Int, month: Int, day: Int, scheme: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = 0x00
        calendar.scheme = scheme
        return calendar
    }
    /**
     * Loading only starts when the view sits directly in an AppCompatActivity, and the coroutine
     * lives in that activity's lifecycleScope. In any other context no report is loaded.
     */
    fun loadMonthReport(){
        val ctx = this.context
        if(ctx is AppCompatActivity){
            ctx.lifecycleScope.launch (Dispatchers.IO){
                queryMonthReport()
            }
        }
    }
    private suspend fun queryMonthReport(){
        val sleepDao = SQLDatabase.getDatabase().sleepDao
        // With no sleep records the calendar keeps its default range and gets no scores.
        if(sleepDao.loadCountAll() <= 0){
            return
        }
        // The range starts at the startTime of the last element that queryAllContainShort returns.
        first = sleepDao.queryAllContainShort().last().startTime
        last = System.currentTimeMillis()
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = first
        val firstYear = calendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar months start at 0, so a March timestamp gives 2 and then 3. This
        // matches the 1-based months that setRange and createCalendar expect.
        val firstMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val firstDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        calendar.timeInMillis = last
        val lastYear = calendar.get(java.util.Calendar.YEAR)
        val lastMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val lastDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        withContext(Dispatchers.Main){
            // The listener is detached while the range and scroll change, so those moves don't
            // fire calendarSelectCallback. It is re-attached through post, so it only returns in a
            // later message on the main thread.
            binding.calendarView.setOnCalendarSelectListener(null)
            binding.calendarView.updateCurrentDate(System.currentTimeMillis())
            binding.calendarView.setRange(firstYear, firstMonth, firstDay, lastYear, lastMonth, lastDay)
            binding.calendarView.scrollToCurrent(false)
            binding.calendarView.post {
                binding.calendarView.setOnCalendarSelectListener(listener)
            }
        }
        val map: MutableMap<String, Calendar> = LinkedHashMap()
        var schemeDate: Calendar
        // Walks every day from first to last inclusive. Example: a start on day 28 of month 2 and
        // an end on day 3 of month 4 in one year give days 28 to the end of month 2, all of month
        // 3, then days 1 to 3 of month 4.
        for (year in firstYear..lastYear) {
            val mStartMonth = if (year == firstYear) firstMonth else 1
            val mEndMonth = if (year == lastYear) lastMonth else 12
            var month = mStartMonth
            while (month <= mEndMonth) {
                val mStartDay = if (year == firstYear && month == firstMonth) firstDay else 1
                val mEndDay = if (year == lastYear && month == lastMonth) lastDay else CalendarUtil.getMonthDaysCount(year, month)
                for (day in mStartDay..mEndDay) {
                    val calendarDay = java.util.Calendar.getInstance()
                    calendarDay.set(year, month - 1, day)
                    val startOfDay = DateUtils.getStartOfDay(calendarDay.timeInMillis)
                    val endOfDay = DateUtils.getEndOfDay(calendarDay.timeInMillis)
                    // Int.MAX_VALUE as the limit returns every sleep whose end time falls within
                    // that day.
                    val sleeps = sleepDao.queryLatestSleepDataByEndTime(startOfDay, endOfDay, Int.MAX_VALUE)
                    // Only sleeps with classify events are kept, so the averages below never
                    // divide by an empty list.
                    val sleeps2 = sleeps.filter {
                        sleepDao.querySleepClassifyEvent(it.id).isNotEmpty()
                    }
                    val scheme = if(sleeps2.isEmpty()){
                        "0"
                    }else if(sleeps2.size == 1){
                        val events = sleepDao.querySleepClassifyEvent(sleeps2[0].id)
                        // The score is the mean confidence, truncated. Confidences 80 and 91 give
                        // 85.5, which becomes "85".
                        val score = events.sumOf { it.confidence } * 1.0F / events.size
                        score.toInt().toString()
                    }else{
                        // With several sleeps, the longest one decides the score. Because the test
                        // is a strict greater-than, a tie keeps the earlier sleep.
                        var max = 0L
                        var item = sleeps2[0]
                        sleeps2.forEach {
                            val d = (it.endTime - it.startTime)
                            if(d > max){
                                max = d
                                item = it
                            }
                        }
                        val events = sleepDao.querySleepClassifyEvent(item.id)
                        val score = events.sumOf { it.confidence } * 1.0F / events.size
                        score.toInt().toString()
                    }
                    schemeDate = createCalendar(year, month, day, scheme)
                    // Each day's Calendar string is the map key, giving one entry per day.
                    map[schemeDate.toString()] = schemeDate
                }
                
                month++
            }
        }
        withContext(Dispatchers.Main){
            // setSchemeDate is called on the main thread with the whole month span at once.
            binding.calendarView.setSchemeDate(map)
        }
    }
    var faker = false
    /**
     * Each inner list stands for one day, dated by its first entry's sleepStartTime. An empty list
     * falls back to time 0. Random.nextInt(20, 100) gives scores from 20 to 99, and this runs on
     * the caller's thread.
     */
    fun setFakerData(sleepEntities: List<List<ReportSleepEntity>>) {
        faker = true
        val map: MutableMap<String, Calendar> = LinkedHashMap()
        var schemeDate: Calendar
        sleepEntities.forEach {
            val cal = java.util.Calendar.getInstance()
            cal.timeInMillis = it.firstOrNull()?.sleepStartTime ?: 0L
            val year = cal.get(java.util.Calendar.YEAR)
            val month = cal.get(java.util.Calendar.MONTH) + 1
            val day = cal.get(java.util.Calendar.DAY_OF_MONTH)
            val score = Random.nextInt(20, 100)
            schemeDate = createCalendar(year, month, day, score.toString())
            map[schemeDate.toString()] = schemeDate
        }
        binding.calendarView.setSchemeDate(map)
    }

}
