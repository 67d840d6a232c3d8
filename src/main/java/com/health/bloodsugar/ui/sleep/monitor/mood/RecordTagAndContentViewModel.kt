package com.health.bloodsugar.ui.sleep.monitor.mood

import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.ui.base.BaseViewModel

/**
 * Screen state shared by the mood actions; each action writes these fields, then posts one of the
 * ui signals.
 */
class RecordTagAndContentViewModel : BaseViewModel() {
    // { 心情数据和状态 }
    var record: RecordMoodEntity? = null
    /**
     * LoadDataAction sets this to a copy of record right after loading.
     */
    var recordBackup: RecordMoodEntity? = null
    var allTags: MutableList<MoodTagEntity>? = null
    var displayTags: MutableList<MoodTagEntity>? = null
    /**
     * When 2, DeleteTagsAction also removes deleted tags from the stored record.
     */
    var mode = 0

    // { UI 通知 }
    val ui by lazy { UIObserver() }

    /**
     * Signals only; every value is posted as null.
     */
    class UIObserver {
        val iconChanged = MutableLiveData<Unit>()
        val tagsChanged = MutableLiveData<Unit>()
        val dataLoaded = MutableLiveData<Unit>()
        val dataSaved = MutableLiveData<Unit>()
        val recordDeleted = MutableLiveData<Unit>()
    }
}
