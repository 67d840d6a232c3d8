/*
 * Records one BMI calculation. The user's profile values go to the cache, a weight row for today
 * goes to the database, and the saved row is then published.
 */
package com.health.bloodsugar.ui.bmi

import com.blankj.utilcode.util.TimeUtils
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WeightEntity
import com.health.bloodsugar.utils.MMKVUtils

/**
 * 保存
 * @receiver BMIViewModel
 * @param calculateResultModel CalculateBean
 */
internal suspend fun BMIViewModel.save(calculateResultModel: BMIViewModel.CalculateBean) {
    // The day string uses yyyy-MM-dd and the month field below uses yyyy-MM. Both are taken from
    // the current time.
    val date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
    CacheControl.userGender = calculateResultModel.gender
    CacheControl.birthTime = calculateResultModel.birthTime
    CacheControl.setUserHeightF(calculateResultModel.height)
    CacheControl.setUserWeightF(calculateResultModel.weight)
    // The row stores only the weight. Height, gender and birth time are kept only in the cache
    // above.
    val weightEntity = WeightEntity(
        0,
        date = date,
        month = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"),
        weight = calculateResultModel.weight,
        timestamp = System.currentTimeMillis(),
    )
    // 保存
    SQLDatabase.getDatabase().weightDao.insert(arrayOf(weightEntity))
    // 保存结束
    postSaveResult(weightEntity)
}
