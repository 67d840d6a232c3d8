/*
 * Reads the newest heart rate record and shows its bpm on the home screen, or NA when there is
 * none.
 */
package com.health.bloodsugar.ui.main.home

import com.health.bloodsugar.dp.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 刷新在首页上显示的心率
 */
suspend fun refreshRate(fragment: HomeFragment) {
    val dao = SQLDatabase.getDatabase().heartRateDao
    val entity = dao.queryLast() // 查询最后一条数据

    // Only the text update moves to the main thread, while the query runs in the caller's context.
    withContext(Dispatchers.Main) {
        fragment.binding?.layoutHeartRate?.tvRate?.text = entity?.bpm?.toString() ?: "NA"
    }
}
