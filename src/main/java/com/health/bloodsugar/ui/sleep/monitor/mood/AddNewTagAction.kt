/*
 * Creates a user-named mood tag under a newly generated id, stores it in the database and selects
 * it. It then puts it first in the view model's display list and rebuilds the record's selected
 * tags before notifying the UI.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.utils.UniqueIdGenerator

class AddNewTagAction(
    private val tagName: String,
    private val viewModel: RecordTagAndContentViewModel
) {
    suspend operator fun invoke() {
        // 创建新Tag
        val newTag = MoodTagEntity(
            tag = UniqueIdGenerator.nextId().toString(),
            modifyTagName = tagName,
            fromServer = 0
        )
        newTag.isSelect = true

        // 保存到数据库
        SQLDatabase.getDatabase().moodDao.insertOrUpdateTags(newTag)

        // 更新内存中的Tag集合
        if (viewModel.displayTags.isNullOrEmpty()) {
            viewModel.displayTags = mutableListOf()
        }
        // The record's tag list is rebuilt from every selected display tag, so tags picked earlier
        // stay selected alongside the new one.
        viewModel.displayTags!!.add(0, newTag)

        // 更新选中Tag
        viewModel.record?.dbMoodTagBeans = viewModel.displayTags!!.filter { it.isSelect }

        viewModel.ui.tagsChanged.postValue(null)
    }
}
