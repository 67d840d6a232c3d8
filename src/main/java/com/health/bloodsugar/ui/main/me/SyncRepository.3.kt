package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.sync.SyncSQLDatabase
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSyncClassifyEventEntity
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.utils.UniqueIdGenerator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SyncRepository {
    var syncJob: Job? = null

    val syncState: SharedFlow<Boolean> = mutableSyncState.asSharedFlow()

    val syncLongFlow: SharedFlow<Long>

    val syncPairFlow: SharedFlow<Pair<Boolean, Long>>

    /**
     * 下载睡眠数据库
     */
    suspend fun downloadSleepDb(list: ArrayList<SleepDbSyncEntity>): Boolean {
        // Downloads run one at a time and stop at the first failure; later entries are not
        // attempted, and files already fetched stay on disk. An empty list returns true.
        list.forEach {
            if (!executeSingleDownload(it)) {
                return false
            }
        }
        return true
    }

    /**
     * 下载音乐文件
     */
    suspend fun downloadSoundFiles(list: ArrayList<SleepSoundFileEntity>): Boolean {
        var isSuccess = true
        list.forEach {
            // Each result overwrites isSuccess, but any false returns at once, so reaching the end
            // means every file succeeded; an empty list gives true.
            isSuccess = downloadSingleSoundFile(it, false)
            if (!isSuccess) {
                return false
            }
        }
        return isSuccess
    }

    /**
     * 执行单个数据合并
     */
    suspend fun executeSingleDbCombine(dbName: SleepDbSyncEntity) {
        // 获取同步数据库
        val syncDb = SyncSQLDatabase.getDatabase(dbName.dbName())
        // 获取本地数据库
        val localDb = SQLDatabase.getInstance()

        // 睡眠数据合并
        syncSleepData(localDb, syncDb)
        // 事件数据合并
        syncClassifyData(localDb, syncDb)
        // 疑似睡眠合并
        syncUnDetectData(localDb, syncDb)
        // 标签数据合并
        syncTagData(localDb, syncDb)
        // 标签记录合并
        syncTagRecordData(localDb, syncDb)
        // 音乐信息合并
        syncSoundData(localDb, syncDb)
        // 音乐文件合并
        syncSoundFileData(localDb, syncDb)
        // 音乐音量合并
        syncSoundVolumeData(localDb, syncDb)

        // 关闭同步数据库
        SyncSQLDatabase.database?.close()
        // Clears the shared reference after closing, so a closed instance is not left in
        // SyncSQLDatabase.database.
        SyncSQLDatabase.database = null
    }

    /**
     * 执行单个下载
     */
    suspend fun executeSingleDownload(dbSyncEntity: SleepDbSyncEntity): Boolean {
        try {
            // 建立一个下载完成的类
            val downloadDeferred = CompletableDeferred<Boolean>()

            // 更新下载状态
            dbSyncEntity.downloadStatus = 2
            DownLoadManager.download(
                id = dbSyncEntity.cid.toString(),
                dataUrl = dbSyncEntity.dataUrl,
                dirPath = SleepDbSyncEntity.sleepSyncDir,
                fileName = dbSyncEntity.dbName(),
                isForceDownload = false,
                downLoadCallback = object : DownLoadCallback {
                    override fun onStart(id: String?, totalSize: Long?, totalBytes: Long?) {}
                    override fun onProgress(
                        id: String?,
                        currentSize: Long?,
                        totalSize: Long?,
                        progress: Long?
                    ) {
                    }

                    override fun onStop(
                        id: String?,
                        isSuccess: Boolean?,
                        extraData: String?,
                        e: Throwable?
                    ) {
                        // 如果下载成功直接返回true
                        if (isSuccess == true) {
                            dbSyncEntity.downloadStatus = SyncDownloadStatus.DOWNLOADED
                            downloadDeferred.complete(true)
                            return
                        }
                        // Both false and null for isSuccess count as failure, so the status
                        // returns to NONE.
                        dbSyncEntity.downloadStatus = SyncDownloadStatus.NONE
                        downloadDeferred.complete(false)
                    }
                }
            )
            // Suspends until onStop completes the deferred; the result is true only when that
            // callback reports isSuccess == true.
            return downloadDeferred.await()
        } catch (e: Exception) {
            // Every Exception, including coroutine cancellation, is reported as a failed download
            // instead of being rethrown.
            return false
        }

    }

    /**
     * 双向数据变动情况
     */
    suspend fun insertClassifyEventData2SyncDb(
        syncDb: SQLDatabase,
        localDb: SQLDatabase,
        localClassifyModels: List<SleepClassifyEventEntity>
    ) {
        // 更新本地补充的云端id
        val localAdd = arrayListOf<SleepClassifyEventEntity>()
        val sleepIds = ArrayList<Long>(localClassifyModels.size)
        localClassifyModels.forEach {
            sleepIds.add(it.sleepId)
        }
        val localDbSleepDao = localDb.sleepDao()
        val localSleepDatas = localDbSleepDao.querySleepDataByIds(sleepIds)

        val syncLocalDb = syncDb.sleepSyncDao()
        // 插入本地数据
        val localSleepClassifyEntities =
            ArrayList<SleepSyncClassifyEventEntity>(localClassifyModels.size)
        localClassifyModels.forEach { classifyModel ->
            // 没有云端cid、或者同步状态为0的事件，重新设置云端cid需要更新本地
            if (classifyModel.syncCid == null || classifyModel.syncProcessStatus == 0) {
                // 创建云端cid
                val syncCid = UniqueIdGenerator.nextId()
                // 更新本地数据
                classifyModel.syncCid = syncCid
                // Only events given a new cid are collected, so only those rows are written back
                // locally.
                localAdd.add(classifyModel)
            }

            // An event whose sleepId has no local sleep row, or whose row has no syncCid, gets
            // syncSleepId 0.
            val localSleepData = localSleepDatas.find {
                it.id == classifyModel.sleepId
            }

            localSleepClassifyEntities.add(
                SleepSyncClassifyEventEntity(
                    confidence = classifyModel.confidence,
                    light = classifyModel.light,
                    timestamp = classifyModel.timestamp,
                    motion = classifyModel.motion,
                    syncCid = classifyModel.syncCid!!,
                    syncSleepId = localSleepData?.syncCid ?: 0,
                    delStatus = classifyModel.delStatus
                )
            )
        }
        syncLocalDb.insertOrUpdateClassifyEventEntity(
            *localSleepClassifyEntities.toTypedArray()
        )

        // 更新本地补充的云端id
        if (localAdd.isEmpty()) {
            return
        }
        // Runs after the sync database insert, so if that insert throws, the local rows keep their
        // old cids.
        localDb.sleepDao().insertOrUpdateSleepClassifyEvent(*localAdd.toTypedArray())
    }

}
