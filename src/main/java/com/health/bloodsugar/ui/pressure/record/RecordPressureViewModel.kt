/*
 * Reads blood pressure records for a time range from the database one page at a time. It keeps the
 * loaded pages in memory and derives latest, highest, lowest and average readings plus chart bars
 * from them. loadPage(pageSize, days) turns a day count into a range and calls loadData, which
 * runs the suspend loadPage in viewModelScope and emits the result on pageFlow. load counts every
 * stored record by level and emits the counts on statsFlow. Both flows keep no replay, so only
 * collectors already subscribed receive a result.
 */
package com.health.bloodsugar.ui.pressure.record

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.ui.pressure.record.widget.BarChartData
import com.health.bloodsugar.ui.pressure.record.widget.BarData
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RecordPressureViewModel : ViewModel() {
    fun loadData(
        start: Int,
        pageSize: Int,
        isPageLoad: Boolean,
        select: Long,
        max: Long
    ) {
        viewModelScope.launch {
            val loadResult = loadPage(start, isPageLoad, pageSize, select, max)
            pageFlow.emit(loadResult)
        }
    }

    /**
     * value is the key under which each summary is stored in PageData.simpleDataMap.
     */
    enum class DataType(val value: Int, @StringRes val titleRes: Int) {
        Newest(0, R.string.App_Latest),
        Max(1, R.string.App_Max),
        Min(2, R.string.App_Min),
        Aver(3, R.string.App_Average)
    }

    data class PageSimpleData(val systolic: Int, val diastole: Int, val pulse: Int)

    /** showMask is set when the range holds no record. */
    data class PageData(
        val showMask: Boolean,
        val simpleDataMap: HashMap<Int, PageSimpleData>,
        val chartData: BarChartData,
        val records: List<PressureEntity>
    )

    val pageFlow = MutableSharedFlow<PageData>()

    /** Level counts of all records: low, normal, high. */
    val statsFlow = MutableSharedFlow<Triple<Int, Int, Int>>()

    /** Records of the pages loaded since the last refresh, newest first. */
    private val records = ArrayList<PressureEntity>()

    /** Loads the first [pageSize] records of the last [days] days. */
    fun loadPage(pageSize: Int, days: Int) {
        val now = System.currentTimeMillis()
        /**
         * Covers whole calendar days including today. days = 7 starts at midnight six days ago,
         * and days = 1 covers only today.
         */
        val startTime = DateUtils.getStartOfDayTime(now) - TimeUnit.DAYS.toMillis(days - 1L)
        /**
         * Page 1 with isPageLoad false, so the accumulated records are reset.
         */
        loadData(1, pageSize, false, startTime, DateUtils.getEndOfDayLong(now))
    }

    /** Page [start] (from 1) of the range [select, max); a page load adds to the pages before. */
    suspend fun loadPage(start: Int, isPageLoad: Boolean, pageSize: Int, select: Long, max: Long): PageData {
        val list = SQLDatabase.getDatabase().pressureDao
            .queryPressureByTime(select, max, pageSize, (start - 1) * pageSize)
        if (!isPageLoad) records.clear()
        records.addAll(list)
        val map = HashMap<Int, PageSimpleData>()
        if (records.isNotEmpty()) {
            val data = { e: PressureEntity -> PageSimpleData(e.systolic, e.diastole, e.pulse) }
            // The first entry is the newest because records are kept newest first.
            map[DataType.Newest.value] = data(records.first())
            // Max and Min pick a whole record by systolic value only, so their diastole and pulse
            // come from that same record.
            map[DataType.Max.value] = data(records.maxBy { it.systolic })
            map[DataType.Min.value] = data(records.minBy { it.systolic })
            // Each average is truncated by toInt, so 120.6 becomes 120.
            map[DataType.Aver.value] = PageSimpleData(
                records.map { it.systolic }.average().toInt(),
                records.map { it.diastole }.average().toInt(),
                records.map { it.pulse }.average().toInt()
            )
        }
        // A copy is sent so that later page loads, which change records, do not alter a list
        // already emitted.
        return PageData(records.isEmpty(), map, chartData(records), ArrayList(records))
    }

    /** Bars newest first, padded with empty earlier days up to eight bars. */
    private fun chartData(list: List<PressureEntity>): BarChartData {
        val bars = list.mapTo(ArrayList()) { BarData(it.systolic, it.diastole, it.addTime, false) }
        // Padding dates count back from the oldest record, which is last in the list, or from now
        // when the list is empty.
        var time = list.lastOrNull()?.addTime ?: System.currentTimeMillis()
        while (bars.size < 8) {
            // The first padding bar after real bars is one day older than the oldest record. With
            // an empty list, the eight bars are dated now, now minus one day, down to now minus
            // seven days.
            if (bars.isNotEmpty()) time -= TimeUnit.DAYS.toMillis(1)
            bars.add(BarData(0, 0, time, true))
        }
        // The left axis spans from the lowest diastole to the highest systolic, with both set to 0
        // when there are no records.
        return BarChartData(list.maxOfOrNull { it.systolic } ?: 0, list.minOfOrNull { it.diastole } ?: 0, bars)
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val levels = SQLDatabase.getDatabase().pressureDao.queryAllPressure()
                .map { PressureData.getLevel(it.systolic, it.diastole) }
            statsFlow.emit(
                Triple(
                    levels.count { it == PressureData.Level.LOW },
                    levels.count { it == PressureData.Level.NORMAL },
                    levels.count { it > PressureData.Level.NORMAL }
                )
            )
        }
    }
}
