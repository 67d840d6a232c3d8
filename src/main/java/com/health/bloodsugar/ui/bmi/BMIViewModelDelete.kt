/*
 * Deletes one weight record, then refreshes the full list so that observers of the list stop
 * showing it.
 */
package com.health.bloodsugar.ui.bmi

import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.WeightEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 删除
 * @receiver BMIViewModel
 * @param weightEntity WeightEntity
 */
internal suspend fun BMIViewModel.deleteWeight(weightEntity: WeightEntity) {
    SQLDatabase.getDatabase().weightDao.delete(weightEntity)
    // The reload runs on IO and switches to the main thread on its own when it posts the list.
    viewModelScope.launch(Dispatchers.IO) {
        loadWeightAll()
    }
}
