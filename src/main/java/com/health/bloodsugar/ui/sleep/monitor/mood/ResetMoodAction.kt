/*
 * Swaps the loaded record's mood icon for the icon of the given tag and signals iconChanged. An
 * unknown tag changes nothing, and a null record throws.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.dp.SQLDatabase

class ResetMoodAction(
    private val tag: String,
    private val model: RecordTagAndContentViewModel
) {
    suspend operator fun invoke() {
        val targetIcon = SQLDatabase.getDatabase().moodDao.queryIconByTag(tag) ?: return
        model.record!!.dbMoodIconBean = targetIcon
        model.record!!.outMoodIconBean = targetIcon
        model.ui.iconChanged.postValue(null)
    }
}
