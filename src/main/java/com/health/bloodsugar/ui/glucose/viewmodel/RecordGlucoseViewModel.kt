/*
 * Reads glucose records from the database on the IO dispatcher and publishes them through two
 * shared flows. pageFlow carries a time-range page and chartFlow the level counts over all
 * records. Pages pile up in an in-memory list until a refresh, and every summary and chart is
 * computed from that whole list, not only the newest page.
 */
package com.health.bloodsugar.ui.glucose.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.glucose.record.widget.BarChartData
import com.health.bloodsugar.ui.glucose.record.widget.BarData
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Glucose tracker and result data: the latest/max/min/average of a time range, its bars, its
 * records, and the level counts of all records.
 */
class RecordGlucoseViewModel : BaseViewModel() {

    /**
     * value is used as the key of simpleDataMap.
     */
    enum class DataType(val value: Int, @StringRes val titleRes: Int) {
        Newest(0, R.string.App_Latest),
        Max(1, R.string.App_Max),
        Min(2, R.string.App_Min),
        Aver(3, R.string.App_Average)
    }

    /** A value in mmol/L with its measuring state. */
    data class PageSimpleData(val value: Float, val status: BloodGlucoseData.Status)

    /** showMask is set when the range holds no record. */
    data class PageData(
        val showMask: Boolean,
        val simpleDataMap: HashMap<Int, PageSimpleData>,
        val chartData: BarChartData,
        val records: List<BloodGlucoseEntity>
    )

    /**
     * No replay, so a page emitted while nobody collects is lost.
     */
    val pageMutable = MutableSharedFlow<PageData>()
    val pageFlow = pageMutable.asSharedFlow()

    /** Level counts of all records: low, normal, high. */
    private val chartMutable = MutableSharedFlow<Triple<Int, Int, Int>>()
    val chartFlow = chartMutable.asSharedFlow()

    /** Records of the pages loaded since the last refresh, newest first. */
    private val records = ArrayList<BloodGlucoseEntity>()

    /** Loads the first [pageSize] records of the last [days] days. */
    fun loadPage(pageSize: Int, days: Int) {
        val now = System.currentTimeMillis()
        /**
         * Example: days = 7 starts at midnight six days ago and ends at the end of today, seven
         * calendar days.
         */
        val startTime = DateUtils.getStartOfDayTime(now) - TimeUnit.DAYS.toMillis(days - 1L)
        viewModelScope.launch(Dispatchers.IO) {
            loadDataPage(this@RecordGlucoseViewModel, 1, true, pageSize, startTime, DateUtils.getEndOfDayLong(now))
        }
    }

    suspend fun loadPage(
        page: Int,
        refresh: Boolean,
        pageSize: Int,
        startTime: Long,
        endTime: Long
    ): PageData {
        // The offset is (page - 1) * pageSize, so page 3 with 20 per page skips 40 rows.
        val list = SQLDatabase.getDatabase().bloodGlucoseDao
            .queryByTime(startTime, endTime, pageSize, (page - 1) * pageSize)
        // Without refresh the page is appended, so paging forward widens every summary.
        if (refresh) records.clear()
        records.addAll(list)
        val map = HashMap<Int, PageSimpleData>()
        // An empty list leaves the map empty and keeps maxBy and minBy from throwing on no
        // elements.
        if (records.isNotEmpty()) {
            val data = { e: BloodGlucoseEntity -> PageSimpleData(e.value, BloodGlucoseData.statusOf(e.statusId)) }
            // The first record is taken as newest, following the query's order.
            map[DataType.Newest.value] = data(records.first())
            map[DataType.Max.value] = data(records.maxBy { it.value })
            map[DataType.Min.value] = data(records.minBy { it.value })
            // The average takes the newest record's measuring state, since no single record stands
            // for it.
            map[DataType.Aver.value] = PageSimpleData(
                records.map { it.value }.average().toFloat(), BloodGlucoseData.statusOf(records.first().statusId)
            )
        }
        // A copy, so later pages do not change a list already handed out.
        return PageData(records.isEmpty(), map, chartData(records), ArrayList(records))
    }

    /** Bars newest first, padded with empty earlier days up to eight bars. */
    private fun chartData(list: List<BloodGlucoseEntity>): BarChartData {
        val bars = list.mapTo(ArrayList()) {
            BarData(it.value, BloodGlucoseData.statusOf(it.statusId), it.addTime, false)
        }
        // Padding starts from the oldest record, or from now when there is none.
        var time = list.lastOrNull()?.addTime ?: System.currentTimeMillis()
        while (bars.size < 8) {
            // With no records, the first empty bar keeps the time itself and each later one steps
            // back a day. Example: three records with the oldest at T get five empty bars at T
            // minus 1 to 5 days.
            if (bars.isNotEmpty()) time -= TimeUnit.DAYS.toMillis(1)
            bars.add(BarData(0f, BloodGlucoseData.Status.values()[0], time, true))
        }
        // The scale comes from real records only, and is 0 when there are none.
        return BarChartData(list.maxOfOrNull { it.value } ?: 0f, list.minOfOrNull { it.value } ?: 0f, bars)
    }

    fun loadRecords() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result from the DAO counts as no records.
            val all = SQLDatabase.getDatabase().bloodGlucoseDao.queryAllGlucose().orEmpty()
            // Every level above NORMAL in enum order is counted as high.
            val levels = all.map { BloodGlucoseData.getLevel(it.value, it.statusId) }
            chartMutable.emit(
                Triple(
                    levels.count { it == BloodGlucoseData.Level.LOW },
                    levels.count { it == BloodGlucoseData.Level.NORMAL },
                    levels.count { it > BloodGlucoseData.Level.NORMAL }
                )
            )
        }
    }
}
