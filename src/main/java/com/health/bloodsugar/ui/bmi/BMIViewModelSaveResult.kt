/*
 * Hands the just-saved weight record to observers, switching to the main thread so the value can
 * be set directly.
 */
package com.health.bloodsugar.ui.bmi

import com.health.bloodsugar.dp.table.WeightEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存结果
 * @receiver BMIViewModel
 * @param weightEntity WeightEntity
 */
internal suspend fun BMIViewModel.postSaveResult(weightEntity: WeightEntity) {
    withContext(Dispatchers.Main) {
        saveResultLive.value = weightEntity
    }
}
