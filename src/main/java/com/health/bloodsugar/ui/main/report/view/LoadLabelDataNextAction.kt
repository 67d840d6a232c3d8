/*
 * Fills the sleep record view's labels, marks one as selected and read, and redraws them on the
 * main dispatcher. In faker mode the counts are fixed and random values. Otherwise each count is
 * the size of that label's record list. The result is true only for null or empty input when faker
 * mode is off.
 */
package com.health.bloodsugar.ui.main.report.view

import com.health.bloodsugar.dp.table.SnoreLabelEntity
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLabelDataNextAction(
    private val view: SleepRecordAssemblyView,
    private val clearRecords: Boolean,
    private val selectType: Int
) : suspend (List<SnoreLabelEntity>?) -> Boolean {
    override suspend fun invoke(it: List<SnoreLabelEntity>?): Boolean {
        if (view.faker) {
            // Keeps labels that are AI-flagged or have records; if none are left, or the input is
            // null, it falls back to getFakerLabels().
            val list = (it?.filter { entity -> entity.aiFlag == 1 || entity.count > 0 }
                .takeIf { entities -> !entities.isNullOrEmpty() } ?: SnoreLabelEntity.getFakerLabels())
            list.forEachIndexed { index, entity ->
                if (index == 0) {
                    entity.count = 3
                    entity.isSelect = true
                } else {
                    // The range is 1 to 9, because the upper bound of nextInt is exclusive.
                    entity.count = Random.nextInt(1, 10)
                    entity.isRead = false
                }
            }
            view.labels = list
            withContext(Dispatchers.Main) {
                showFakerLabels(view)
            }
            return false
        }
        if (it.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                showEmptyLabels(view)
            }
            return true
        }
        if (clearRecords) {
            view.recordsBySleepId.remove(view.sleepId)
        }
        var hasData = false
        it.forEach { entity ->
            val list = view.loadRecordList(entity.type, false)
            // A null anywhere in the chain does not count as unread; only an explicit false marks
            // the label unread.
            val selectedFile = list.find { favRecord -> favRecord.recordPlayBean?.fileEntity?.isRead == false }
            if (selectedFile != null) {
                entity.isRead = false
            }
            entity.count = list.size
            if (!hasData) {
                hasData = entity.count > 0
            }
        }
        val list = it.filter { entity -> entity.aiFlag == 1 || entity.count > 0 }
        view.labels = if (hasData) {
            // A stable split that puts labels with records first, so counts 0,2,0,5 become
            // 2,5,0,0.
            list.filter { entity -> entity.count > 0 } + list.filter { entity -> entity.count == 0 }
        } else {
            list
        }
        // With -1 the first label is picked; a type with no match leaves no label newly selected.
        if (selectType != -1) {
            val matched = view.labels.find { entity -> entity.type == selectType }
            matched?.isSelect = true
            matched?.isRead = true
        } else {
            view.labels.firstOrNull()?.isSelect = true
            view.labels.firstOrNull()?.isRead = true
        }
        withContext(Dispatchers.Main) {
            showLabels(view)
        }
        return false
    }
}
