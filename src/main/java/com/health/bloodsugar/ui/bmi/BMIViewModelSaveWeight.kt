/*
 * Applies a batch of edited weight entries, keyed by date, to the database. Each entry is deleted,
 * updated or inserted, and then the per-date map used for statistics is reloaded.
 */
package com.health.bloodsugar.ui.bmi

import com.blankj.utilcode.util.TimeUtils
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WeightEntity
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * 保存体重
 * @receiver BMIViewModel
 * @param saveMoodMaps LinkedHashMap<String, WeightEntity>
 */
internal suspend fun BMIViewModel.saveWeight(saveMoodMaps: LinkedHashMap<String, WeightEntity>) {
    // 当前日期
    val currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
    // A weight of exactly 0f triggers a delete by that entry's date. Any other weight is written.
    saveMoodMaps.values.forEach {
        val saveEntity = it
        // 检查客户端数据库是否有值
        when {
            // 删除情况
            saveEntity.weight == 0f -> SQLDatabase.getDatabase().weightDao.delete(saveEntity.date)
            // 插入、更新情况
            saveEntity.weight != 0f-> {
                // 查询当日是否有数据
                val queryMoodEntity = SQLDatabase.getDatabase().weightDao.query(saveEntity.date)
                // If a row already exists for the date, this entity updates it. Otherwise the
                // entity is inserted as a new row.
                when {
                    queryMoodEntity.isNotEmpty() -> {
                        // 更新
                        SQLDatabase.getDatabase().weightDao.update(saveEntity)
                    }
                    else -> {
                        // 插入
                        SQLDatabase.getDatabase().weightDao.insert(arrayOf(saveEntity))
                    }
                }
            }
        }
    }
    // 保存结束
    viewModelScope.launch {
        // The reload is launched on viewModelScope's default main dispatcher, and only after every
        // write in the loop has finished.
        loadWeightList()
    }
}
