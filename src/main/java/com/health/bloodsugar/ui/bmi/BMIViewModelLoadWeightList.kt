/*
 * Groups the weight records up to one day past the current time by their date string, then
 * publishes the map for statistics.
 */
package com.health.bloodsugar.ui.bmi

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WeightEntity
import java.util.LinkedHashMap

/**
 * 加载统计
 * @receiver BMIViewModel
 */
internal suspend fun BMIViewModel.loadWeightList() {
    // 日期为 key，最新数据为 value
    val moodMaps = LinkedHashMap<String, WeightEntity>()
    val allData = SQLDatabase.getDatabase()
        .weightDao
        .queryLessThan(System.currentTimeMillis() + 86400000)
    allData.forEach {
        // A later row with the same date replaces the earlier value but keeps that date's original
        // position in the map.
        moodMaps[it.date] = it
    }
    weightsByDateLive.value = moodMaps
}
