/*
 * Gathers everything the water-intake history screen shows and publishes it as a single PageData
 * on pageFlow. One coroutine reads today's drink records, then the daily totals for a seven-day
 * window, from the database's waterDao. From those totals it builds the bar chart, the best-day
 * and worst-day cards, and an average card. Chart values go through
 * CapacityUnitUtil.convertVolume, but the card counts and today's total keep the stored values.
 */
package com.health.bloodsugar.ui.main.drinkwater

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WaterEntity
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class WaterHistoryModel : ViewModel() {

    data class PageData(
        val barData: BarData,
        val list: List<CountData>,
        val dayDrinkDataList: List<DayDrinkData>,
        val dayCount: Float
    )

    data class BarData(
        val dayList: List<String>,
        val dataList: List<Float>,
        val totalCountMl: Float
    )

    data class CountData(
        val type: CountType,
        val title: String,
        var des: String,
        var count: Float,
    )

    enum class CountType {
        BEST,
        WORST,
        AVG
    }

    data class DayDrinkData(
        val time: String,
        val count: Int,
        val capacity:Float
    )

    /**
     * With no replay, a PageData emitted while no collector is active is lost, so the screen must
     * collect before calling loadPageData.
     */
    val pageFlow = MutableSharedFlow<PageData>()


    fun loadPageData(isThisWeek: Boolean) {
        viewModelScope.launch {
            val dayDrinkDataList = mutableListOf<DayDrinkData>()
            val currentTimeMills = System.currentTimeMillis()
            val currentDay = DateUtils.formatMillis(currentTimeMills,DateUtils.DATE_FORMAT_YMD)
            val todayWaterEntities: List<WaterEntity> =
                SQLDatabase.getDatabase().waterDao.querySomeDay(currentDay)

            // The first record gets the highest number, counting down to 1; with three records the
            // numbers are 3, 2 and 1.
            todayWaterEntities.forEachIndexed { index, it ->
                dayDrinkDataList.add(
                    DayDrinkData(
                        DateFormatUtil.formatTime(it.drinkTime),
                        todayWaterEntities.size - index,
                        it.capacity
                    )
                )
            }
            // Today's total is summed from raw capacities, without unit conversion.
            var dayCount = 0.0
            todayWaterEntities.forEach {
                dayCount += it.capacity
            }


            val currentWeekRange = DateUtils.getWeekRange(System.currentTimeMillis())
            //当前周或者最近周 当前周的时候从当前周的周一到当前周的周日 最近周的时候从上周的同一天到当前时间
            val startTime = if (isThisWeek) {
                currentWeekRange.first
            } else {
                DateUtils.getStartOfDayTime(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(6)
            }

            val endTime = if (isThisWeek) {
                currentWeekRange.second
            } else {
                DateUtils.getEndOfDayLong(System.currentTimeMillis())
            }

            val list = SQLDatabase.getDatabase().waterDao.queryByTime(startTime,endTime)
            logDebug("12=====================" + GsonUtils.toJson(list))

            val weekDays = mutableListOf<String>()
            val weekData = mutableListOf<Float>()
            // Each bar is startTime plus i whole days. Its total is found by matching that day's
            // "yyyy-MM-dd" string against the row's date, and a day with no row gets 0.
            for (i in 0 .. 6) {
                val calendar = TimeUnit.DAYS.toMillis(i.toLong())


                val weekday = DateUtils.getWeekdayName(startTime + calendar,CTX.getApplication());
                weekDays.add(weekday)
                var totalCapacity = list.find { it.date == DateUtils.formatMillis(startTime + calendar,"yyyy-MM-dd") }?.totalCapacity ?: 0f
                weekData.add(CapacityUnitUtil.convertVolume(totalCapacity))
            }

            // The goal figure is the number of cups times the capacity per cup, converted to the
            // display unit.
            val barData = BarData(weekDays, weekData, CapacityUnitUtil.convertVolume(CacheControl.waterCup * CacheControl.waterCapacity))


            val countList = mutableListOf<CountData>()
            //最佳
            val bestDrink = list.maxByOrNull { it.totalCapacity }
            val maxBestCapacityDay = list.filter {
                it.totalCapacity == bestDrink?.totalCapacity
            }
            var bestDesc = ""
            // Every day tied at the maximum is listed, in reverse list order, joined by single
            // spaces.
            maxBestCapacityDay.reversed().forEach {
                val weekday = DateUtils.getWeekdayName(DateUtils.parseDateToMillis(it.date),CTX.getApplication());
                bestDesc = if (bestDesc.isEmpty()) {
                    bestDesc + weekday
                } else {
                    bestDesc + " " + weekday
                }
            }
            countList.add(
                CountData(
                    CountType.BEST,
                    CTX.getApplication().resources.getString(R.string.App_Step7),
                    bestDesc,
                    bestDrink?.totalCapacity ?: 0f
                )
            )
            //最差
            val worstDrink = list.minByOrNull { it.totalCapacity }
            // Ties at the minimum are collected the same way as the best days.
            val worstBestCapacityDay = list.filter {
                it.totalCapacity == worstDrink?.totalCapacity
            }
            var worstDesc = ""
            worstBestCapacityDay.reversed().forEach {
                val weekday = DateUtils.getWeekdayName(DateUtils.parseDateToMillis(it.date),CTX.getApplication());
                worstDesc = if (worstDesc.isEmpty()) {
                    worstDesc + weekday
                } else {
                    worstDesc + " " + weekday
                }
            }
            countList.add(
                CountData(
                    CountType.WORST,
                    CTX.getApplication().resources.getString(R.string.App_Step8),
                    worstDesc,
                    worstDrink?.totalCapacity ?: 0f
                )
            )
            //平均
            val avgCountData = CountData(
                CountType.AVG,
                CTX.getApplication().resources.getString(R.string.App_Step9),
                "",
                0f
            )

            val startOfDayTime =
                DateUtils.getStartOfDayTime(CacheControl.firstStartAppTime)

            // This counts the whole days elapsed since the start of the day of first launch,
            // truncated toward zero.
            val dayTIme = ((System.currentTimeMillis() - startOfDayTime) / (1000 * 24 * 60 * 60)).toInt()


            // The divisor is days since first launch plus one, capped at 7. For example, a first
            // launch two days ago gives 2 + 1 = 3, and a negative gap (a clock set before first
            // launch) gives 1.
            var dayInt = 7
            if (dayTIme < 7) {
                if (dayTIme < 0) {
                    dayInt = 1;
                } else {
                    dayInt = dayTIme + 1
                }
            }
            var total = 0.0
            list.forEach {
                total += it.totalCapacity
            }
            // Every row in the window is summed and divided by dayInt; for instance, 1500 and 2000
            // with dayInt 3 give about 1166.67.
            avgCountData.count = (total / dayInt).toFloat()
            countList.add(avgCountData)
            // Emitting suspends inside viewModelScope, so a cleared ViewModel cancels it before it
            // delivers.
            pageFlow.emit(PageData(barData, countList,dayDrinkDataList,dayCount.toFloat()))
        }
    }


}
