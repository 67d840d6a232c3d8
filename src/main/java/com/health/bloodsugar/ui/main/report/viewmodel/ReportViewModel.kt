/*
 * Builds the week and month sleep reports from the database on the IO dispatcher and publishes
 * them through LiveData on the main thread. loadWeekData and loadMonthData remember their range
 * and share one loader. The loader walks the range day by day, keeps only sleeps that have
 * classify events, and pairs each day's sleep list with a volume summary. Two arrow flags tell
 * whether older sleeps exist and whether the range ends before now. The public fields set at the
 * end of a load are written on the main thread together with the LiveData values.
 */
package com.health.bloodsugar.ui.main.report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.report.model.ReportDbEntity
import com.health.bloodsugar.ui.main.report.model.ReportSleepEntity
import com.health.bloodsugar.utils.DateUtils
import java.util.Calendar
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Week and month report data: one inner list per day (a single isEmpty entry for a day without a
 * classified sleep). With no sleep stored at all, sample data is shown instead.
 */
class ReportViewModel : BaseViewModel() {

    class UiObserver {
        /** Days, left arrow enabled, right arrow enabled. */
        val weekSleep = MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>()
        val weekAverage = MutableLiveData<List<ReportDbEntity>>()
        val monthSleep = MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>()
        val monthAverage = MutableLiveData<List<ReportDbEntity>>()
    }

    val ui = UiObserver()
    var weekStart = 0L
    var weekEnd = 0L
    var monthStart = 0L
    var monthEnd = 0L

    /** True when no sleep is stored at all, so the pages show sample data. */
    var isWeekEmpty = false

    /** The sleeps of the loaded range; null until a load has finished. */
    var loadedSleepEntitys: List<SleepEntity>? = null

    /** The days of the loaded range, or empty when the range holds no sleep. */
    var sleepEntitys: List<List<ReportSleepEntity>> = emptyList()

    /** Seven sample nights of the current week with their sound averages. */
    val sampleSleepData: Pair<List<List<ReportSleepEntity>>, List<ReportDbEntity>>
        get() {
            // Uses the first and last timestamps of the week that contains the current time.
            val week = DateUtils.getWeekTimestamps(System.currentTimeMillis())
            return sampleData(days(week.first(), week.last()))
        }

    fun loadWeekData(start: Long, end: Long) {
        weekStart = start
        weekEnd = end
        load(start, end, ui.weekSleep, ui.weekAverage)
    }

    fun loadMonthData(start: Long, end: Long) {
        monthStart = start
        monthEnd = end
        load(start, end, ui.monthSleep, ui.monthAverage)
    }

    private fun load(
        start: Long,
        end: Long,
        sleepData: MutableLiveData<Triple<List<List<ReportSleepEntity>>, Boolean, Boolean>>,
        average: MutableLiveData<List<ReportDbEntity>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = SQLDatabase.getDatabase().sleepDao
            val days = days(start, end)
            // With no sleep stored at all, the requested days get sample data, and both arrows
            // stay disabled below.
            val empty = dao.loadCountAll() <= 0
            val loaded = mutableListOf<SleepEntity>()
            val result = if (empty) sampleData(days) else {
                val sleeps = mutableListOf<List<ReportSleepEntity>>()
                val dbs = mutableListOf<ReportDbEntity>()
                days.forEach { day ->
                    val c = calendar(day)
                    val dow = c.get(Calendar.DAY_OF_WEEK)
                    val dom = c.get(Calendar.DAY_OF_MONTH)
                    // Each day is queried from its start to its end with no practical row limit.
                    // Sleeps without classify events are dropped, and the rest are sorted by start
                    // time.
                    val list = dao.queryLatestSleepDataByEndTime(day, DateUtils.getEndOfDay(day), Int.MAX_VALUE)
                        .mapNotNull { s -> dao.querySleepClassifyEvent(s.id).takeIf { it.isNotEmpty() }?.let { s to it } }
                        .sortedBy { it.first.startTime }
                    if (list.isEmpty()) {
                        sleeps.add(listOf(ReportSleepEntity(dayOfWeek = dow, dayOfMonth = dom, isEmpty = true)))
                        dbs.add(ReportDbEntity(dow, dom, true))
                    } else {
                        loaded.addAll(list.map { it.first })
                        // In-bed time is end minus start, never below 0. The last value is the
                        // mean confidence truncated, so 70, 80 and 95 give 245 / 3 = 81.67, which
                        // becomes 81.
                        sleeps.add(list.map { (s, events) ->
                            ReportSleepEntity(
                                s.id, dow, dom, false, s.startTime, s.endTime,
                                max(0L, s.endTime - s.startTime), SleepClassifyEventEntity.getActualSleepDuration(events, s.startTime),
                                (events.sumOf { it.confidence } * 1f / events.size).toInt()
                            )
                        })
                        // Sleeps whose average is 0 are left out. For example, 40, 0 and 45
                        // average to 42.5, which rounds to 43. The day's span runs from the first
                        // sleep's start to the last sleep's end.
                        val db = list.map { getAverageDb(it.first.id, it.first.startTime, it.first.endTime) }
                            .filter { it > 0 }
                        val first = list.first().first
                        dbs.add(
                            ReportDbEntity(
                                dow, dom, db.isEmpty(), first.startTime, list.last().first.endTime,
                                if (db.isEmpty()) 0 else db.average().roundToInt()
                            )
                        )
                    }
                }
                sleeps to dbs
            }
            // Left is enabled when sleeps exist before the range start. Right is enabled when the
            // range ends before now.
            val left = !empty && dao.hasPrevCount(start) > 0
            val right = !empty && end < System.currentTimeMillis()
            withContext(Dispatchers.Main) {
                isWeekEmpty = empty
                loadedSleepEntitys = loaded
                // A range of real days without any sleep leaves sleepEntitys empty, even though
                // the LiveData still receives one placeholder entry per day.
                sleepEntitys = if (empty || loaded.isNotEmpty()) result.first else emptyList()
                sleepData.value = Triple(result.first, left, right)
                average.value = result.second
            }
        }
    }

    /** The rounded average volume of the sleep's recordings between start and end, 0 without any. */
    suspend fun getAverageDb(sleepId: Long, start: Long, end: Long): Int {
        val volumes = SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundVolumeBySleepId(sleepId)
            .filter { it.time in start..end }
        return if (volumes.isEmpty()) 0 else volumes.map { it.volume }.average().roundToInt()
    }

    private fun calendar(time: Long) = Calendar.getInstance().apply { timeInMillis = time }

    /** The start of each day from start to end. */
    private fun days(start: Long, end: Long): List<Long> {
        // Starts at the first day's midnight and steps by calendar days, so daylight-saving days
        // keep correct boundaries. A day is included while its start is not after end; a range
        // from Monday afternoon to Sunday 23:59 gives 7 entries.
        val c = calendar(DateUtils.getStartOfDay(start))
        val result = mutableListOf<Long>()
        while (c.timeInMillis <= end) {
            result.add(c.timeInMillis)
            c.add(Calendar.DATE, 1)
        }
        return result
    }

    private fun sampleData(days: List<Long>): Pair<List<List<ReportSleepEntity>>, List<ReportDbEntity>> {
        val sleeps = mutableListOf<List<ReportSleepEntity>>()
        val dbs = mutableListOf<ReportDbEntity>()
        days.forEachIndexed { i, day ->
            val c = calendar(day)
            val dow = c.get(Calendar.DAY_OF_WEEK)
            val dom = c.get(Calendar.DAY_OF_MONTH)
            // Each sample night starts an hour before the day's start plus (i * 17 % 60) minutes
            // and lasts 7 hours plus (i * 23 % 90) minutes, with 90% of it asleep. For i = 2, it
            // starts 26 minutes before midnight, lasts 7 h 46 min, scores 60 + 26 = 86 and
            // averages 30 + 14 = 44.
            val start = day - 3_600_000L + (i * 17 % 60) * 60_000L
            val inBed = 25_200_000L + (i * 23 % 90) * 60_000L
            sleeps.add(listOf(ReportSleepEntity(null, dow, dom, false, start, start + inBed, inBed, inBed * 9 / 10, 60 + i * 13 % 35)))
            dbs.add(ReportDbEntity(dow, dom, false, start, start + inBed, 30 + i * 7 % 20))
        }
        return sleeps to dbs
    }
}
