/*
 * Synchronises local blood pressure, blood glucose and heart rate records with the server in two
 * phases. syncData runs uploadData first. uploadData sends pending rows in rounds of at most 30
 * and calls itself until none remain, then hands over to downloadData. downloadData pulls server
 * changes page by page from a stored sequence number and mirrors them into the local tables. The
 * syncing flag and the syncState flow share the final outcome: true after a completed download,
 * false on any failed request.
 */
package com.health.bloodsugar.ui.main.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.model.SyncDataBloodGlucoseItem
import com.health.bloodsugar.network.entity.model.SyncDataHeartRateInfo
import com.health.bloodsugar.network.entity.model.SyncDataPressureInfo
import com.health.bloodsugar.network.entity.req.DownDataReq
import com.health.bloodsugar.network.entity.req.UploadDataReq
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MeViewModel : ViewModel() {
    /**
     * Set to false at each point where a sync chain ends, whether it succeeded or failed.
     */
    var syncing: Boolean = false
    /**
     * With default settings this flow has no replay, so a result emitted while nobody is
     * collecting is dropped.
     */
    val mutableSyncState = MutableSharedFlow<Boolean>()
    val syncState: SharedFlow<Boolean> = mutableSyncState.asSharedFlow()

    /**
     * Runs in viewModelScope, so clearing the ViewModel cancels the whole upload-then-download
     * chain.
     */
    fun syncData() {
        viewModelScope.launch {
            uploadData()
        }
    }

    suspend fun downloadData() {
        val it = NetApi.instance.requestWithSimpleApi { api ->
            val req = DownDataReq(CacheControl.lastSyncSequence)
            api.syncUserData(req)
        }
        val resp = it.data
        // Every check must pass before anything is written locally; otherwise the sync is reported
        // as failed.
        if (it.exception == null && resp != null && resp.data != null && resp.isCodeOk()) {
            val data = resp.data!!
            val syncData = data.syncData
            // delStatus 2 marks records to remove locally
            val pressureDao = SQLDatabase.getDatabase().pressureDao
            // The final argument 2 stores server rows as already synced, so uploadData, which
            // queries status 1, will not send them back.
            val pressureData = syncData.bpList.filter { it.delStatus != 2 }.map {
                PressureEntity(
                    it.cid,
                    it.sid,
                    it.contract,
                    it.diastole,
                    it.pulse,
                    it.dataTime,
                    it.delStatus,
                    2
                )
            }
            pressureDao.insertOrUpdate(pressureData.toTypedArray())
            // When no rows are flagged for deletion, this passes an empty array to deleteByCids.
            val pidArr = syncData.bpList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray()
            pressureDao.deleteByCids(*pidArr)
            val bloodGlucoseDao = SQLDatabase.getDatabase().bloodGlucoseDao
            val bloodGlucoseData = syncData.bsList.filter { it.delStatus != 2 }.map {
                BloodGlucoseEntity(
                    it.cid,
                    it.sid,
                    it.bloodSugar,
                    it.status,
                    it.dataTime,
                    it.delStatus,
                    2
                )
            }
            bloodGlucoseDao.insertOrUpdate(*bloodGlucoseData.toTypedArray())
            val bsidArr = syncData.bsList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray()
            bloodGlucoseDao.deleteByCids(*bsidArr)
            val heartRateDao = SQLDatabase.getDatabase().heartRateDao
            val heartRateData = syncData.hrList.filter { it.delStatus != 2 }.map {
                HeartRateEntity(
                    it.cid,
                    it.sid,
                    it.hartRate,
                    it.status,
                    it.dataTime,
                    it.delStatus,
                    2
                )
            }
            heartRateDao.insertOrUpdate(heartRateData.toTypedArray())
            val hsidArr = syncData.hrList.filter { it.delStatus == 2 }.map { it.cid }.toLongArray()
            heartRateDao.deleteByCids(*hsidArr)
            // The sequence and sync time are kept in memory and in MMKV before any recursion. If a
            // later page fails, the next sync resumes after the last page that was stored.
            CacheControl.lastSyncSequence = data.maxSequence
            MMKVUtils.putLong(data.maxSequence, "KEY_LAST_SYN_DATA_SEQUENCE", false)
            CacheControl.lastSyncTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.lastSyncTime, "KEY_LAST_SYN_TIME", false)
            // Each further page recurses, and the early return keeps the outer frames from
            // reaching the event post. DataSyncSuccess is therefore posted once, by the innermost
            // call.
            if (data.more == 1) {
                // More pages remain on the server
                downloadData()
                return
            } else {
                syncing = false
                mutableSyncState.emit(true)
            }
        } else {
            // Also reached when the server replies but its code is not OK or its data is null.
            syncing = false
            mutableSyncState.emit(false)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModelProvider() as EventBusCore).postEvent(
            DataSyncSuccess(), DataSyncSuccess::class.java.name
        )
    }

    suspend fun uploadData() {
        // At most 30 records are uploaded per round, across all three tables
        val pressureData = SQLDatabase.getDatabase().pressureDao.queryPressureBySyncStatus(1, 30)
        // Setting syncStatus to 2 changes only the loaded objects; the database is updated only
        // after a successful upload.
        val pressureUseddata = pressureData.map {
            it.syncStatus = 2
            SyncDataPressureInfo(
                it.sid,
                it.cid,
                it.diastole,
                it.systolic,
                it.pulse,
                0,
                it.delStatus,
                it.addTime,
                ""
            )
        }
        // The 30-row budget is shared in order. For example, 12 pending pressure rows leave 18 for
        // glucose. If 18 glucose rows are then found, limitDefault2 is 0 and heart rate is skipped
        // until a later round.
        val limitDefault = 30 - pressureUseddata.size
        val bloodGlucoseData = if (limitDefault > 0) {
            SQLDatabase.getDatabase().bloodGlucoseDao.queryBySyncStatus(1, limitDefault)
        } else {
            emptyList()
        }
        val bloodGlucoseUseddata = bloodGlucoseData.map {
            it.syncStatus = 2
            SyncDataBloodGlucoseItem(
                it.sid, it.cid, it.value, it.statusId, it.delStatus, it.addTime, ""
            )
        }
        val limitDefault2 = (limitDefault - bloodGlucoseUseddata.size)
        val heartRateData = if (limitDefault2 > 0) {
            // The elvis fallback covers this query returning null.
            SQLDatabase.getDatabase().heartRateDao.queryRateBySyncStatus(1, limitDefault2) ?: emptyList()
        } else {
            emptyList()
        }
        val heartRateUseddata = heartRateData.map {
            it.syncStatus = 2
            SyncDataHeartRateInfo(
                it.sid, it.cid, it.bpm, it.status, it.delStatus, it.addTime, "", 0.0f
            )
        }
        // When no table has pending rows, upload is finished and the download phase starts.
        if (pressureUseddata.isNotEmpty() || bloodGlucoseUseddata.isNotEmpty() || heartRateUseddata.isNotEmpty()) {
            val result = NetApi.instance.requestWithSimpleApi {
                api -> api.uploadUserData(
                    UploadDataReq(
                        pressureUseddata, bloodGlucoseUseddata, heartRateUseddata, emptyList()
                    )
                )
            }
            val resp = result.data
            if (result.exception == null && resp != null && resp.isCodeOk()) {
                if (pressureData.isNotEmpty()) {
                    val pressureDao = SQLDatabase.getDatabase().pressureDao
                    // Rows flagged deleted are removed locally once the server has accepted them,
                    // while the others are saved with their new synced status.
                    val pressureUpdateData = pressureData.filter { it.delStatus != 2 }
                    pressureDao.insertOrUpdate(pressureUpdateData.toTypedArray())
                    val pidArr = pressureData.filter { it.delStatus == 2 }.map { it.cid }.toLongArray()
                    SQLDatabase.getDatabase().pressureDao.deleteByCids(*pidArr)
                }
                if (bloodGlucoseData.isNotEmpty()) {
                    val bloodGlucoseDao = SQLDatabase.getDatabase().bloodGlucoseDao
                    val bloodGlucoseUpdateData = bloodGlucoseData.filter { it.delStatus != 2 }
                    bloodGlucoseDao.insertOrUpdate(*bloodGlucoseUpdateData.toTypedArray())
                    val bsidArr =
                        bloodGlucoseData.filter { it.delStatus == 2 }.map { it.cid }.toLongArray()
                    SQLDatabase.getDatabase().bloodGlucoseDao.deleteByCids(*bsidArr)
                }
                if (heartRateData.isNotEmpty()) {
                    val heartRateDao = SQLDatabase.getDatabase().heartRateDao
                    val heartRateUpdateData = heartRateData.filter { it.delStatus != 2 }
                    heartRateDao.insertOrUpdate(heartRateUpdateData.toTypedArray())
                    val hsidArr = heartRateData.filter { it.delStatus == 2 }.map { it.cid }.toLongArray()
                    SQLDatabase.getDatabase().heartRateDao.deleteByCids(*hsidArr)
                }
                // Starts the next round, which loads the next pending rows now that this batch is
                // no longer status 1. The chain ends by falling through to downloadData.
                uploadData()
            } else {
                // A failed upload stops the chain here. No download runs and no DataSyncSuccess
                // event is posted.
                syncing = false
                mutableSyncState.emit(false)
            }
        } else {
            downloadData()
        }
    }
}
