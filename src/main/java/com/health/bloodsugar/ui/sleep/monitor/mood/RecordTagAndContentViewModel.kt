/*
 * Holds the mood record being edited and its tag lists, which the action classes read and replace.
 * Each public method runs one action on a background coroutine. Results come back through the
 * payload-free LiveData fields in ui.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordTagAndContentViewModel : BaseViewModel() {
    // { 心情数据和状态 }
    var record: RecordMoodEntity? = null
    /**
     * LoadDataAction sets this to record.copy() right after loading.
     */
    var recordBackup: RecordMoodEntity? = null
    var allTags: MutableList<MoodTagEntity>? = null
    var displayTags: MutableList<MoodTagEntity>? = null
    /**
     * With value 2, DeleteTagsAction also rewrites the stored record; any other value changes only
     * memory.
     */
    var mode = 0

    /** The other name under which the tag actions read [record]. */
    var recordMood: RecordMoodEntity?
        get() = record
        set(value) {
            record = value
        }

    /**
     * Every call starts its own coroutine on Dispatchers.IO, so two actions can run at once on the
     * shared fields.
     */
    private fun io(action: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO) { action() }

    fun loadData(recordId: Int?, tag: String?, sleepId: Long?, timestamp: Long?) =
        io { LoadDataAction(this, recordId, tag, sleepId, timestamp)() }

    fun addNewTag(tagName: String) = io { AddNewTagAction(tagName, this)() }

    fun deleteTags(localIds: List<Long>) = io { DeleteTagsAction(this, localIds)() }

    fun resetMood(tag: String) = io { ResetMoodAction(tag, this)() }

    fun saveData() = io { SaveDataAction(this)() }

    fun deleteRecord() = io { DeleteRecordMoodAction(this)() }

    // { UI 通知 }
    val ui by lazy { UIObserver() }

    /**
     * The signals carry no data; observers reread the view model's fields after each postValue.
     */
    class UIObserver {
        val iconChanged = MutableLiveData<Unit>()
        val tagsChanged = MutableLiveData<Unit>()
        val dataLoaded = MutableLiveData<Unit>()
        val dataSaved = MutableLiveData<Unit>()
        val recordDeleted = MutableLiveData<Unit>()
    }
}
