package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.model.SyncDataBloodGlucoseItem
import com.health.bloodsugar.network.entity.model.SyncDataHeartRateInfo
import com.health.bloodsugar.network.entity.model.SyncDataPressureInfo
import kotlinx.coroutines.flow.MutableSharedFlow

class SyncRepository {

    /**
     * Uploads one batch of unsynced records, writes the outcome back locally, then calls itself
     * for the next batch. Returns true once a pass finds nothing to send, and false as soon as a
     * request fails.
     */
    suspend fun uploadData(): Boolean {
        val database = SQLDatabase.getInstance()
        val pressureEntities: List<PressureEntity> = emptyList()
        val pressureList = mutableListOf<SyncDataPressureInfo>()
        for (item in pressureEntities) {
            // Only the in-memory entity is marked; the stored row keeps its old status until the
            // upload succeeds and the entity is written back below.
            item.syncStatus = 2
            pressureList.add(
                SyncDataPressureInfo(item.sid, item.cid, item.diastole, item.systolic, item.pulse, 0, item.delStatus, item.addTime, "")
            )
        }
        // Batch room left after pressure records; glucose is queried only while this is positive.
        val limitSize: Int = 0 - pressureList.size
        val bloodGlucoseList = mutableListOf<SyncDataBloodGlucoseItem>()
        var bloodGlucoseEntities: List<BloodGlucoseEntity> = emptyList()
        if (limitSize > 0) {
            bloodGlucoseEntities = SQLDatabase.getInstance().bloodGlucoseDao()
                .queryBySyncStatus(1, limitSize)
            for (item in bloodGlucoseEntities) {
                item.syncStatus = 2
                bloodGlucoseList.add(
                    SyncDataBloodGlucoseItem(item.sid, item.cid, item.value, item.statusId, item.delStatus, item.addTime, "")
                )
            }
        }
        // Heart rate records only fill what is left of the batch
        val rateLimit: Int = limitSize - bloodGlucoseList.size
        val rateList = mutableListOf<SyncDataHeartRateInfo>()
        var rateSQLData: List<HeartRateEntity> = emptyList()
        if (rateLimit > 0) {
            rateSQLData = SQLDatabase.getInstance().heartRateDao().queryRateBySyncStatus(
                1, rateLimit
            )
        }
        for (item in rateSQLData) {
            item.syncStatus = 2
            rateList.add(
                SyncDataHeartRateInfo(item.sid, item.cid, item.bpm, item.status, item.delStatus, item.addTime, "", 0.0f)
            )
        }
        val sleepList = mutableListOf<SleepDbSyncEntity>()
        // This all-empty check is the recursion's only successful exit. It must stay before the
        // request, or every call would send an empty batch and recurse again.
        if (pressureList.isEmpty()
            && bloodGlucoseList.isEmpty()
            && rateList.isEmpty()
            && sleepList.isEmpty()) {
            return true
        }

        val result = NetApi.instance.requestWithNetApi{
            it.syncDataRequest(bloodPressureRequest = pressureList,
                bloodGlucoseRequest = bloodGlucoseList,
                heartRateRequest = rateList,
                sleepRequest = sleepList
            )
        }
        val response = result.data
        // On failure nothing is written back, so the fetched records keep their unsynced status
        // and are read again by a later call.
        if (result.exception != null
            || response == null
            || !response.isCodeOk()
        ) {
            return false
        }

        // Records marked deleted (delStatus == 2) are removed locally, the rest are stored as synced
        if (pressureEntities.isNotEmpty()) {
            SQLDatabase.getInstance().pressureDao()
                .insertOrUpdate(*pressureEntities.filter { it.delStatus != 2 }.toTypedArray())
            SQLDatabase.getInstance().pressureDao()
                .deleteByCids(*pressureEntities.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        }
        if (bloodGlucoseEntities.isNotEmpty()) {
            SQLDatabase.getInstance().bloodGlucoseDao()
                .insertOrUpdate(*bloodGlucoseEntities.filter { it.delStatus != 2 }.toTypedArray())
            SQLDatabase.getInstance().bloodGlucoseDao()
                .deleteByCids(*bloodGlucoseEntities.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        }
        if (rateSQLData.isNotEmpty()) {
            SQLDatabase.getInstance().heartRateDao()
                .insertOrUpdate(*rateSQLData.filter { it.delStatus != 2 }.toTypedArray())
            SQLDatabase.getInstance().heartRateDao()
                .deleteByCids(*rateSQLData.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        }
        if (sleepList.isNotEmpty()) {
            // Sleep records and their details are synced before the sleep rows themselves are
            // saved.
            syncSleepRecords(sleepList)
            syncSleepRecordDetails(sleepList)
            database.sleepDbSyncDao().insertOrUpdate(*sleepList.toTypedArray())
        }
        // Keep uploading batches until nothing is left to sync
        return uploadData()
    }


    companion object {
        @JvmField
        val instance = SyncRepository()

        /**
         * Created with no replay or buffer, so values emitted while nobody collects are dropped.
         */
        @JvmField
        val mutableSyncIds = MutableSharedFlow<Any>()

        @JvmField
        val mutableDownloadResults = MutableSharedFlow<Any>()
    }

}
