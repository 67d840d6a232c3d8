/*
 * Builds the grouped sleep-recording list shown on the "my record" screen. loadMyRecord first
 * checks the audio permission. It then works on an IO coroutine: it counts records per label
 * through loadLabelData, picks a selected label, and posts that label's records through
 * setDataByLabel. getRecordList walks every sleep session and asks getMyRecordFromSleepEvent for
 * that session's playable files. It groups them under one size header per calendar day of the
 * session end time. The filterMode field is set by loadMyRecord before any list is built, and
 * labels must be assigned by loadLabelData before a label is chosen; results reach the screen only
 * through UIObserver LiveData.
 */
package com.health.bloodsugar.ui.record.viewmodel

import android.Manifest
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.CTX
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.model.MyRecordSizeBean
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.ui.adapter.BaseDataAdapter.DataType
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.DateUtils
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SleepMyRecordViewModel : BaseViewModel() {
    val ui by lazy { UIObserver() }

    /**
     * Reading this before loadLabelData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var labels: List<SnoreLabelEntity>

    /**
     * Returns header items, each followed by that day's DATA items. Consecutive sessions ending on
     * the same day share one header whose recordSize accumulates: sessions with 2 and 3 files give
     * one header of 5, then five DATA items.
     */
    suspend fun getRecordList(labelType: Int): List<SleepRecordData> {
        val recordList = mutableListOf<SleepRecordData>()

        var lastRecordTs = 0L

        val sleepList = SQLDatabase.getDatabase().sleepDao.queryAll()
        for (sleep in sleepList) {
            val tempList = getMyRecordFromSleepEvent(labelType, sleep.id, filterMode)
            if (tempList.isEmpty()) {
                continue
            }

            // A value of 0 means no header exists yet, so the first non-empty session always opens
            // one; the day is compared only with the previous non-empty session.
            if (lastRecordTs != 0L && DateUtils.isSameDay(lastRecordTs, sleep.endTime)) {
                recordList.lastOrNull { it.type == DataType.MY_RECORD_SIZE }?.apply {
                    myRecordSizeBean?.let { it.recordSize += tempList.size }
                }
            } else {
                recordList.lastOrNull()?.recordPlayBean?.isLast = true
                recordList += SleepRecordData(
                    DataType.MY_RECORD_SIZE, null, MyRecordSizeBean(sleep.endTime, tempList.size)
                )
            }

            recordList += tempList
            lastRecordTs = sleep.endTime
        }
        recordList.lastOrNull()?.recordPlayBean?.isLast = true
        return recordList
    }

    private suspend fun getMyRecordFromSleepEvent(
        labelType: Int,
        sleepId: Long,
        filterMode: Int
    ): List<SleepRecordData> = withContext(Dispatchers.IO) {
        val recordList = mutableListOf<SleepRecordData>()
        val soundDao = SQLDatabase.getDatabase().sleepSoundDao
        // A null query result returns the empty list, so the caller skips this session.
        val fileList = soundDao.querySleepSoundFileWithSoundType(sleepId, labelType, true)
            ?: return@withContext recordList

        fileList.filter {
            // filter mode 1 keeps only collected recordings
            val collectMatch = if (filterMode == 1) it.isCollect else true
            it.fileExistLocalOrNet() && collectMatch
        }.forEach { file ->
            val volumes = soundDao.querySleepSoundVolume(file.id ?: 0L)
            var startTime = 0L
            var endTime = 0L
            // Start and end are the first and last volume samples in DAO order. With fewer than
            // two samples, or times that do not increase, endTime stays at or below startTime and
            // the file is dropped, so volumes is non-null at the !! below.
            if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                startTime = volumes.firstOrNull()?.time ?: 0L
                endTime = volumes.lastOrNull()?.time ?: 0L
            }
            if (endTime > startTime) {
                val bean = SleepRecordPlayBean(
                    startTime, endTime, 0, Uri.fromFile(File(file.filePath ?: "")),
                    false, file, volumes!!.toMutableList(), sleepId
                )
                recordList += SleepRecordData(DataType.DATA, bean)
            }
        }
        recordList
    }

    /**
     * Counts each label by building its full record list and counting only DATA items. It keeps
     * labels with aiFlag 1 or a non-zero count, and returns true only when none remain, after
     * posting the empty state.
     */
    suspend fun loadLabelData(filterType: Int): Boolean {
        var haveData = false
        val localLabels = SleepConfigRepository.loadAiLabel()?.onEach {
            it.count = getRecordList(it.type).count { it.type != DataType.MY_RECORD_SIZE }
            if (it.count > 0 && !haveData) haveData = true
        }?.filter { it.aiFlag == 1 || it.count > 0 }

        if (localLabels.isNullOrEmpty()) {
            ui.emptyState.postValue(true)
            return true
        } else { // 有数据
            if (haveData) {
                // Labels with records come first, each group keeping its loaded order.
                labels = localLabels.filter { it.count > 0 } + localLabels.filter { it.count == 0 }
            } else {
                labels = localLabels
            }

            // If no label has this type, none is marked selected.
            if (filterType != -1) {
                labels.firstOrNull { it.type == filterType }?.apply {
                    isSelect = true
                    isRead = true
                }
            } else {
                // localLabels is non-empty in this branch, so first() has an element.
                labels.first().isSelect = true
                labels.first().isRead = true
            }
            ui.refreshSignal.postValue(null)
        }
        return false
    }

    private var filterMode = 0

    fun loadMyRecord(filterMode: Int, filterType: Int) {
        this.filterMode = filterMode
        if (!XXPermissions.isGranted(CTX.getContext(), Manifest.permission.RECORD_AUDIO)) {
            // setValue requires the main thread, unlike the postValue calls inside the coroutine.
            ui.permissionGranted.value = false
            return
        }
        ui.permissionGranted.value = true

        viewModelScope.launch(Dispatchers.IO) {

            if (SQLDatabase.getDatabase().sleepDao.loadCount() <= 0) {
                ui.emptyState.postValue(true)
            } else {
                if (loadLabelData(filterType)) {
                    return@launch
                }
                ui.emptyState.postValue(false)
                // Falls back to label type 1 when no label is selected.
                setDataByLabel(
                    if (filterType != -1) filterType
                    else labels.firstOrNull { it.isSelect }?.type ?: 1
                )
            }
        }
    }

    suspend fun setDataByLabel(labelType: Int) {
        ui.recordList.postValue(getRecordList(labelType))
    }

    class UIObserver {
        val permissionGranted = MutableLiveData<Boolean>()
        val emptyState = MutableLiveData<Boolean>() //数据是否为空

        val recordList = MutableLiveData<List<SleepRecordData>>()
        /**
         * Posted with null as a bare notification that labels changed.
         */
        val refreshSignal = MutableLiveData<Unit>()
    }
}
