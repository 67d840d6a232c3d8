/*
 * Loads heart rate records from the database and publishes them on shared flows for the tracker,
 * history and result screens. pageData turns a time range's records into the latest, highest,
 * lowest and average values, plus a bar chart padded to at least eight bars. loadResult emits one
 * record, starts the 28-day tracker load and counts all records by level. The flows keep no
 * replay, so a value emitted while nothing collects is lost.
 */
package com.health.bloodsugar.ui.rate.record

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.data.RateData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.rate.record.widget.BarChartData
import com.health.bloodsugar.ui.rate.record.widget.BarData
import com.health.bloodsugar.ui.rate.record.widget.MultiItem
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.health.bloodsugar.ui.rate.record.loadHistory as loadHistoryList

/**
 * Heart rate tracker, history and result data. The measuring state is stored as its ordinal.
 */
open class RecordRateViewModel : BaseViewModel() {

    /**
     * key indexes PageData.todayData; title is the label shown for that value.
     */
    enum class DataType(val key: Int, @StringRes val title: Int) {
        Newest(0, R.string.App_Latest),
        Max(1, R.string.App_Max),
        Min(2, R.string.App_Min),
        Aver(3, R.string.App_Average)
    }

    data class PageSimpleData(
        val bpm: Int,
        val status: RateData.Status,
        val statusResult: RateData.StatusResult
    )

    /** isEmpty is set when the range holds no record; todayData is keyed by DataType.key. */
    data class PageData(
        val isEmpty: Boolean,
        val todayData: HashMap<Int, PageSimpleData>,
        val chartData: BarChartData
    )

    val pageDataFlow = MutableSharedFlow<PageData>()

    /** History rows with their ad rows. */
    val barChartData = MutableSharedFlow<ArrayList<MultiItem>>()

    /** Level counts of all records: slow, normal, fast. */
    val statsFlow = MutableSharedFlow<Triple<Int, Int, Int>>()

    val heartRateFlow = MutableSharedFlow<HeartRateEntity?>()

    /** Tracker data of the last 28 days. */
    fun loadData() {
        val now = System.currentTimeMillis()
        viewModelScope.launch {
            // The start of the day 27 days ago up to the end of today spans 28 calendar days,
            // today included.
            loadRecord(DateUtils.getStartOfDayTime(now) - TimeUnit.DAYS.toMillis(27), DateUtils.getEndOfDayLong(now))
        }
    }

    fun loadHistory(startTime: Long, endTime: Long) {
        // loadHistoryList is this package's top-level loadHistory, imported under another name so
        // it doesn't clash with this method.
        viewModelScope.launch(Dispatchers.IO) { loadHistoryList(startTime, endTime) }
    }

    /** The record [cid], then the tracker data and the level counts. */
    fun loadResult(cid: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Emits null when no record has that id, and the result screen then closes.
            heartRateFlow.emit(SQLDatabase.getDatabase().heartRateDao.query(cid)?.firstOrNull())
            // loadData launches its own coroutine, so the counting below doesn't wait for it.
            loadData()
            val results = SQLDatabase.getDatabase().heartRateDao.queryAllRate().orEmpty()
                .filter { it.delStatus == 1 }
                .map { RateData.getStatusResult(RateData.Status.values()[it.status], it.bpm) }
            statsFlow.emit(
                Triple(
                    results.count { it == RateData.StatusResult.SLOW },
                    results.count { it == RateData.StatusResult.NORMAL },
                    results.count { it == RateData.StatusResult.FAST }
                )
            )
        }
    }

    /** Records of [startTime, endTime), at most [count] of them unless count is negative. */
    suspend fun pageData(startTime: Long, endTime: Long, count: Int): PageData {
        val all = SQLDatabase.getDatabase().heartRateDao.query(startTime, endTime).orEmpty()
        // For example, count 3 over ten records keeps the first three in query order, and -1 keeps
        // all ten.
        val list = if (count < 0) all else all.take(count)
        val data = { e: HeartRateEntity ->
            val status = RateData.Status.values()[e.status]
            PageSimpleData(e.bpm, status, RateData.getStatusResult(status, e.bpm))
        }
        val map = HashMap<Int, PageSimpleData>()
        if (list.isNotEmpty()) {
            map[DataType.Newest.key] = data(list.first())
            map[DataType.Max.key] = data(list.maxBy { it.bpm })
            map[DataType.Min.key] = data(list.minBy { it.bpm })
            // The average keeps the first record's status and replaces only its bpm. For example,
            // 60, 75 and 92 average 75.67, which is truncated to 75.
            map[DataType.Aver.key] = data(list.first().copy(bpm = list.map { it.bpm }.average().toInt()))
        }
        val bars = list.mapTo(ArrayList()) {
            val d = data(it)
            BarData(it.cid, it.bpm, d.status, d.statusResult, it.addTime, false)
        }
        // With three records, the five padding bars get the last record's time minus 1 to 5 days.
        // With none, the first bar gets the current time and each later bar is a day earlier.
        var time = list.lastOrNull()?.addTime ?: System.currentTimeMillis()
        while (bars.size < 8) {
            if (bars.isNotEmpty()) time -= TimeUnit.DAYS.toMillis(1)
            // Padding bars have cid -1, bpm 0 and the last flag set to true.
            bars.add(BarData(-1L, 0, RateData.Status.GENERAL, RateData.StatusResult.NORMAL, time, true))
        }
        return PageData(
            list.isEmpty(), map,
            BarChartData(bars, list.maxOfOrNull { it.bpm } ?: 0, list.minOfOrNull { it.bpm } ?: 0)
        )
    }
}
