/*
 * Keeps mood records in step between the local database and the server, in two phases run on the
 * IO dispatcher. It first uploads every unsynced record of the current user in batches, then pulls
 * server records page by page, starting after the last sequence stored in MMKV. An AtomicBoolean
 * stops a second sync from starting while one is running. A RecordMoodSyncSuccessEvent is posted
 * when the pull inserted at least one record.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.event.RecordMoodSyncSuccessEvent
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.req.SyncRecordMoodReq
import com.health.bloodsugar.network.entity.req.UploadRecordMoodReq
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.ui.basers.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MMKV key holding the highest server sequence already pulled; it survives restarts.
 */
private const val KEY_RECORD_MOOD_SYNC_SEQUENCE = "key_record_mood_sync_sequence"

object RecordMoodSynRepository {

    /**
     * True while a sync is running; the finally block always resets it, even when a request
     * throws.
     */
    private val syncing = AtomicBoolean(false)
    /**
     * Fire-and-forget entry point on appScope that ignores the Boolean result.
     */
    fun checkRecordMoodUploadAndSyncData() {
        appScope.launch {
            syncLocalDataToServer()
        }
    }

    /**
     * Returns false if a sync is already running or any request fails; returns true when sync is
     * switched off or both phases finish.
     */
    suspend fun syncLocalDataToServer(syncPrivacyOpen: Boolean? = null): Boolean =
        withContext(Dispatchers.IO) {
            if (syncing.get()) {
                return@withContext false
            }
            syncing.set(true)
            try {
            // A non-null syncPrivacyOpen overrides the stored user setting for the upload phase
            // only.
            val syncDataLocalStatus = syncPrivacyOpen ?: UserControl.isSyncDataOpen()
            if (!syncDataLocalStatus) {
                return@withContext true
            }
            while (true) {
                val recordMoodDao = SQLDatabase.getDatabase().recordMoodDao
                // The first element of the pair is what gets sent; the second holds the matching
                // entities to mark as synced.
                val recordMoodPair =
                    recordMoodDao.queryAllRecordByUnUploadConv2SynData(uid = UserControl.getUserId())
                // The loop stops only once no unsynced records are left, so a record that keeps
                // failing ends the call with false instead.
                if (recordMoodPair.first.isEmpty()) {
                    break
                }
                val resp =
                    NetApi.requestWithSimpleApi { uploadMoodRecord(UploadRecordMoodReq(recordMoodPair.first)) }
                if (resp.data == null || resp.data?.isCodeOk() == false || resp.exception != null) {
                    return@withContext false
                }
                // Synced rows take the network time, not the device clock.
                val now = NetTime.now()
                recordMoodPair.second.forEach {
                    it.isSynced = 1
                    it.updateTime = now
                }
                recordMoodDao.insertOrUpdate(recordMoodPair.second.toTypedArray())
            }
            var mMaxSequence =
                MMKVUtils.getLongOrDefault(0L, KEY_RECORD_MOOD_SYNC_SEQUENCE, false)
            // Pull server records newer than the stored sequence, page by page
            val isSyncOk = withContext(Dispatchers.IO) {
                // This check reads the user setting again and ignores syncPrivacyOpen.
                if (!UserControl.isSyncDataOpen()) {
                    return@withContext true
                }
                var totalRecordMoodData = 0
                while (true) {
                    val resp =
                        NetApi.requestWithSimpleApi { syncMoodRecord(SyncRecordMoodReq(mMaxSequence)) }
                    if (resp.data == null || resp.data?.isCodeOk() == false || resp.exception != null || resp.data?.data == null) {
                        return@withContext false
                    }
                    // The returned sequence is used in the next request. For example, with 0
                    // stored, a reply with maxSequence 50 and more=1 makes the next page request
                    // 50.
                    mMaxSequence = resp.data?.data?.maxSequence ?: 0L

                    // MMKV is written only when the value differs from the cached one.
                    if (CacheControl.moodSyncMaxSequence != mMaxSequence) {
                        CacheControl.moodSyncMaxSequence = mMaxSequence
                        MMKVUtils.putLong(mMaxSequence, KEY_RECORD_MOOD_SYNC_SEQUENCE, false)
                    }
                    val recordList = resp.data?.data?.syncData?.recordList
                    // An empty page ends the pull with true, without reaching the event step
                    // below.
                    if (recordList.isNullOrEmpty()) {
                        return@withContext true
                    }
                    val recordMoodList = ArrayList<RecordMoodEntity>()
                    recordList.forEach { recordMoodInfo ->
                        recordMoodList.add(recordMoodInfo.conv2RecordMoodEntity()!!)
                    }
                    totalRecordMoodData += recordMoodList.size
                    SQLDatabase.getDatabase().recordMoodDao.insertOrUpdate(recordMoodList.toTypedArray())
                    // more == 1 means the server has further pages.
                    if (resp.data?.data?.more == 1) {
                        continue
                    }
                    break
                }
                // No event is posted when nothing was inserted.
                if (totalRecordMoodData > 0) {
                    val event = RecordMoodSyncSuccessEvent()
                    val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
                    eventBusCore.postEvent(event, RecordMoodSyncSuccessEvent::class.java.name)
                }
                return@withContext true
            }
            return@withContext isSyncOk
            } finally {
                syncing.set(false)
            }
        }
}
