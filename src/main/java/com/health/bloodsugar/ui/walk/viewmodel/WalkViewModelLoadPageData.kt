/*
 * Builds the walk page state in one suspend pass and emits it on the view model's pageDataFlow.
 * First it sums step entries (from the database for today, or from two built entries) into steps,
 * distance, calories and seconds. Then it takes the day list from getDurDayEntityList and lays out
 * seven days of bars from a chosen start day, adding zero-step days to that list. Best, worst and
 * average counts are then computed from the enlarged list, so the bar loop must run before them.
 */
package com.health.bloodsugar.ui.walk.viewmodel

import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WalkEntity
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.ui.walk.model.DayWalkInfo
import com.health.bloodsugar.ui.walk.util.WalkUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

internal class WalkViewModelLoadPageData(
    val viewModel: WalkViewModel,
    val useDatabase: Boolean,
    val monthView: Boolean
) {
    suspend fun invokeSuspend() {
        val curDayData = WalkViewModel.CurDayData()


        // Only the database branch reads stored rows, for today's date by the system clock; the
        // other branch makes two entries dated by NetTime.now().
        val week = (if(useDatabase)
        {
           val now=System.currentTimeMillis()
           val date=DateUtils.formatMillis(now,DateUtils.DATE_FORMAT_YMD)
           SQLDatabase.getDatabase().walkDao.queryStep(date)
        }
        else
        {
           val now= NetTime.now()
           val dateYm=DateUtils.formatMillis(now,"yyyy-MM")
           val dateYmd=DateUtils.formatMillis(now,"yyyy-MM-dd")
           listOf<WalkEntity>(
                WalkEntity(-1L,dateYm,dateYmd,8,2869,now),
                WalkEntity(-1L,dateYm,dateYmd,7,1678,now)
            )
        }).sumOf { it.step }

        val week_km=WalkUtil.calculateDistance(week.toFloat())
        //卡路里
        val week_kcal=CacheControl.countWeigth()*WalkUtil.calculateDistance(week.toFloat())*1.036f
        val week_seconds=week.toFloat()*0.48f
        curDayData.steps=week
        curDayData.km=week_km
        // Calories and seconds are rounded to two decimals; km is stored unrounded.
        curDayData.kcal= week_kcal.roundFloat(2)
        curDayData.seconds= week_seconds.roundFloat(2)

        // The returned list is mutable and is appended to in the loop below, so the best, worst
        // and average figures also see the added zero days.
        val data: MutableList<DayWalkInfo> = viewModel.getDurDayEntityList(useDatabase,7,monthView)
        val labels = mutableListOf<String>()
        val barData = mutableListOf<Float>()
        // In week mode the window ends today (today plus six earlier days); otherwise it starts at
        // the first value of getWeekRange.
        val startTime: Long = if (!monthView) {
            // 计算最近七天的起始时间
            val now = NetTime.now()
            val startOfDay = DateUtils.getStartOfDayTime(now)
            val sixDaysAgo = startOfDay - TimeUnit.DAYS.toMillis(6)
            sixDaysAgo
        } else {
            // 计算当前周的起始时间
            val now = NetTime.now()
            val weekRange = DateUtils.getWeekRange(now)
            weekRange.first
        }
        for (i in 0 until 7) {
            // 直接加上 i 天的时间
            val dayStartTime = startTime + TimeUnit.DAYS.toMillis(i.toLong())
            // 格式化日期部分
            labels.add(DateUtils.getWeekdayName(dayStartTime,CTX.appContext))

            // Days are matched by their yyyy-MM-dd string, so a day with no entry in the list
            // draws a zero bar.
            val dayData = data.find { it.date ==DateUtils.formatMillis(dayStartTime,"yyyy-MM-dd") }
            if (dayData != null) {
                barData.add(dayData.totalSteps.toFloat())
            } else {
                barData.add(0F) // 0 表示没有数据
                val firstWalkStartApp = CacheControl.firstStartAppTime
                val timeInterval = dayStartTime - firstWalkStartApp
                // Integer division truncates toward zero, so a day starting 12 hours before the
                // first launch gives -43200000 / 86400000 = 0 and is still added; only days at
                // least a full day earlier are left out.
                if ((timeInterval / (1000 * 60 * 60 * 24)).toInt()>=0) {
                    data.add(
                        DayWalkInfo(date=DateUtils.formatMillis(dayStartTime,"yyyy-MM-dd"), totalSteps = 0)
                    )
                }
            }
        }
        val lineData = WalkViewModel.BarData(labels, barData, CacheControl.targetSteps)



        // 更新 best 和 worst 数据
        val weekCountData = mutableListOf<WalkViewModel.CountData>()

// Day with the highest total steps
        val best = data.maxByOrNull { it.totalSteps }
        var bestName=""
        // Ties are kept: every day with the top total is named, joined by single spaces.
        best?.let {b->
            data.filter {
                it.totalSteps==b.totalSteps

            }.toList().forEach {
                val name=DateUtils.getWeekdayName(DateUtils.parseDateToMillis(it.date),CTX.appContext)
                if (bestName.isEmpty()) {
                    bestName += name
                } else {
                    bestName += " $name"
                }
            }
        }
        // With an empty list best is null, so the entry gets an empty name and 0 steps.
        weekCountData.add(WalkViewModel.CountData(WalkViewModel.CountType.BEST, CTX.appContext.resources.getString(
            R.string.App_Step7), bestName, best?.totalSteps ?: 0))

// Day with the lowest total steps
        val worst = data.minByOrNull { it.totalSteps }
        var worstName=""
        worst?.let {w->
            data.filter {
                it.totalSteps==w.totalSteps
            }.toList().forEach {
                val name=DateUtils.getWeekdayName(DateUtils.parseDateToMillis(it.date),CTX.appContext)
                if (worstName.isEmpty()) {
                    worstName += name
                } else {
                    worstName += " $name"
                }
            }
        }
        weekCountData.add(WalkViewModel.CountData(WalkViewModel.CountType.WORST, CTX.appContext.resources.getString(
            R.string.App_Step8), worstName, worst?.totalSteps ?: 0))

// Average steps per day
        val avgday= WalkViewModel.CountData(WalkViewModel.CountType.AVG, CTX.appContext.resources.getString(
            R.string.App_Step9), "", 0)

        val firstWalkStartApp = CacheControl.firstStartAppTime
        val startDayMills = DateUtils.getStartOfDayTime(firstWalkStartApp)
        val currentMills =NetTime.now()
        val timeInterval = currentMills - startDayMills
        // Whole days since the start of the first-launch day: 3.5 days gives 3, so days becomes 4;
        // 7 or more caps at 7, and a negative value (first launch later than now) gives 1.
        val installDays = (timeInterval / (1000 * 60 * 60 * 24)).toInt()
        val days = when {
            installDays >= 7 -> 7
            installDays < 0 -> 1
            else -> installDays+1
        }

        // Sums every entry in data, including the added zero days, and divides by days, not by the
        // list size.
        val average_step = data.map { it.totalSteps }.sum().toFloat() / days.toFloat()
        avgday.capacity=average_step.roundToInt()
        weekCountData.add(avgday)


        val pageData = WalkViewModel.PageData(curDayData, lineData, weekCountData)
        // Suspends until the flow accepts the value; the three parts are only published together
        // here.
        viewModel.pageDataFlow.emit(pageData)
    }

}
