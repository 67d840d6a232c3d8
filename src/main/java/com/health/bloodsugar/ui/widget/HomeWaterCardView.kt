/*
 * Shows a water card with today's drinking total as text and a seven-bar chart of daily totals.
 * The constructor inflates the layout and fills the chart with fixed sample bars on a scale of
 * 100. refresh() later reads water records from the database, builds the real values and applies
 * them on the main thread. refresh() is a suspend function, so it must be called from a coroutine.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.main.drinkwater.WaterClickListener
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeWaterCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, getLayout(), this)
        findViewById<RelativeLayout>(R.id.bt_water).setOnClickListener(WaterClickListener(2))
        // Placeholder bars that stay on screen until refresh() replaces them.
        val float = floatArrayOf(50f, 80f, 60f, 70f, 90f, 50f, 70f)
        findViewById<HomeBarChartView>(R.id.barChartView).apply {
            this.values = float
            minMaxData = 100f
            invalidate()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    private fun getLayout(): Int {
        return R.layout.layout_home_water_card
    }

    suspend fun refresh() {
        //今日的喝水量

        val queryTime = System.currentTimeMillis()
        val date = DateUtils.formatMillis(queryTime, DateUtils.DATE_FORMAT_YMD)
        val waterRecords =
            SQLDatabase.getDatabase().waterDao.querySomeDay(date)

        // The window runs from the start of the day six days ago to the end of today, so it covers
        // seven calendar days including today.
        val startOfDay = DateUtils.getStartOfDayTime(System.currentTimeMillis()) - TimeUnit.DAYS.toMillis(6)
        val endOfDay = DateUtils.getEndOfDayLong(System.currentTimeMillis())

        //7天的喝水量
        val queryByTime =
            SQLDatabase.getDatabase().waterDao.queryByTime(startOfDay, endOfDay)

        // Index 0 is today and index 6 is six days ago. A day with no matching record adds 0, so
        // the list always has seven entries.
        val waterDataList = mutableListOf<Float>()
        for (i in 0..6) {
            val waterRecord = queryByTime.find {
                it.date == DateUtils.formatMillis(
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i.toLong()),
                    ("yyyy-MM-dd")
                )
            }
            waterDataList.add(CapacityUnitUtil.convertVolume(waterRecord?.totalCapacity ?: 0f))
        }

        //最大值
        val maxValue = CapacityUnitUtil.convertVolume(CacheControl.waterCup * CacheControl.waterCapacity)

        withContext(Dispatchers.Main) {
            //今日喝水量
            var tServer = 0f
            for (record in waterRecords) {
                tServer += record.capacity
            }
            // A total of zero shows the text NA instead of a formatted volume.
            val showValue = if (tServer == 0f) "NA" else CapacityUnitUtil.formatVolume(tServer)
            findViewById<TextView>(R.id.tv_water).text = showValue

            //显示柱子

            findViewById<HomeBarChartView>(R.id.barChartView).apply {
                this.values = waterDataList.toFloatArray()
                // The chart scale is cups times capacity per cup from the cache, converted the
                // same way as the bars. For example, 8 cups of 250 gives convertVolume(2000).
                this.minMaxData = maxValue
                invalidate()
            }
        }
    }
}
