package com.health.bloodsugar.ui.walk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.walk.model.DayWalkInfo
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Step page data: today's steps, distance, calories and walking time, one bar per day of the week
 * and the best, lowest and average day. Without the step permission the page shows sample data.
 */
class WalkViewModel : ViewModel() {

    /** Today: a steps, b distance in km, c kcal, d walking time in seconds. */
    class CurDayData(var steps: Int = 0, var km: Float = 0f, var kcal: Float = 0f, var seconds: Float = 0f)

    class BarData(val labels: List<String>, val values: List<Float>, val target: Int)

    class CountData(val type: CountType, val time: String, val num: String, var capacity: Int)

    enum class CountType { BEST, WORST, AVG }

    class PageData(val curDayData: CurDayData, val barData: BarData, val countItems: List<CountData>)

    /** No replay: the page collects before it asks for data. */
    val pageDataFlow = MutableSharedFlow<PageData>()

    fun loadPageData(useDatabase: Boolean, monthView: Boolean = false) {
        viewModelScope.launch {
            WalkViewModelLoadPageData(this@WalkViewModel, useDatabase, monthView).invokeSuspend()
        }
    }

    /**
     * Daily totals of the last [days] days up to today (from the start of this week in month view),
     * newest first; without the database, sample totals for the same days.
     */
    suspend fun getDurDayEntityList(useDatabase: Boolean, days: Int, monthView: Boolean): MutableList<DayWalkInfo> {
        if (days <= 0) return mutableListOf()
        val now = NetTime.now()
        val start = if (monthView) DateUtils.getWeekRange(now).first
        else DateUtils.getStartOfDayTime(now) - TimeUnit.DAYS.toMillis(days - 1L)
        if (useDatabase) {
            return SQLDatabase.getDatabase().walkDao.queryByTime(start, DateUtils.getEndOfDayLong(now)).toMutableList()
        }
        val list = mutableListOf<DayWalkInfo>()
        var time = DateUtils.getStartOfDayTime(now)
        var i = 0
        while (time >= start) {
            list.add(DayWalkInfo(DateUtils.formatMillis(time, DateUtils.DATE_FORMAT_YMD), SAMPLE_STEPS[i++ % SAMPLE_STEPS.size]))
            time -= TimeUnit.DAYS.toMillis(1)
        }
        return list
    }

    private companion object {
        /** Today first; today's sample matches the two sample rows of the page loader. */
        val SAMPLE_STEPS = intArrayOf(4547, 6318, 3962, 8105, 5230, 7042, 2877)
    }
}
