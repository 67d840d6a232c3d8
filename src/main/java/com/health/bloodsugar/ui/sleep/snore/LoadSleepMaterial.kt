/*
 * Reads every stored sleep material from the app database on the IO dispatcher, so callers may
 * suspend from the main thread.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadSleepMaterial(): List<SleepMaterialEntity> = withContext(Dispatchers.IO) {
    val sleepMaterialDao = SQLDatabase.getDatabase().sleepMaterialDao
    sleepMaterialDao.queryAll()
}
