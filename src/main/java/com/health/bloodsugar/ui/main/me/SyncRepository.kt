/*
 * Pulls health records from the server into the local Room database, then pushes local changes
 * back. The server sends pages of records. Pressure, blood glucose and heart rate rows are deleted
 * or upserted directly. Sleep days arrive as per-day database files, which are downloaded, merged
 * table by table into the local database, and then deleted. downloadData and finishDownload call
 * each other until the server reports no more pages, and then hand off to uploadData, which calls
 * itself once per batch. Each per-day file is opened through the single shared
 * SyncSQLDatabase.database field, so every merge or write closes the file and clears that field
 * before the next day is handled.
 */
package com.health.bloodsugar.ui.main.me

import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.sync.SyncSQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.dp.table.SleepClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepNewTagRecordEntity
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.dp.table.SleepSyncClassifyEventEntity
import com.health.bloodsugar.dp.table.SleepSyncEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundVolumeEntity
import com.health.bloodsugar.dp.table.SleepSyncUnDetectEntity
import com.health.bloodsugar.dp.table.SleepUnDetectEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.model.SyncDataBloodGlucoseItem
import com.health.bloodsugar.network.entity.model.SyncDataHeartRateInfo
import com.health.bloodsugar.network.entity.model.SyncDataPressureInfo
import com.health.bloodsugar.network.entity.req.UploadDataReq
import com.health.bloodsugar.network.entity.resp.DownDataResp
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodSynRepository
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.UniqueIdGenerator
import com.ui.basers.appScope
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

// 与服务器同步数据：下载记录列表写入本地数据库，并保存同步序号与同步时间
object SyncRepository {

    val mutableSyncState = MutableSharedFlow<Boolean>()
    val syncStateFlow = mutableSyncState.asSharedFlow()

    val mutableSyncIds = MutableSharedFlow<Long>()
    val progressFlow = mutableSyncIds.asSharedFlow()

    /**
     * Receives (true, id) only after a manual single-file download succeeds; the id falls back to
     * 0 when the entity has none.
     */
    val mutableDownloadResults = MutableSharedFlow<Pair<Boolean, Long>>() // (isSuccess, fileId)
    val downloadResults = mutableDownloadResults.asSharedFlow()

    private val syncDispatcher = Executors.newFixedThreadPool(4).asCoroutineDispatcher()

    /**
     * Moves the server upload onto the IO dispatcher, so callers on the main thread can suspend
     * here without blocking it.
     */
    suspend fun uploadDbFiles(dbSyncFile: ArrayList<SleepDbSyncEntity>){

        withContext(Dispatchers.IO){
            uploadDbFilesToServer(dbSyncFile)
        }

    }

    suspend fun uploadSoundFiles(fileArrayList: ArrayList<SleepSoundFileEntity>){
        withContext(Dispatchers.IO){
            uploadSoundFilesToServer(fileArrayList)
        }

    }

    /**
     * Run inside withContext, so the caller resumes only after DelDbFileTask.run returns;
     * downloadData and combineDbData rely on this before they return.
     */
    suspend fun deleteDbFiles(list: List<SleepDbSyncEntity>){
        withContext(Dispatchers.IO){
            DelDbFileTask(list).run()
        }
    }



    private var syncJob: Job? = null

    /**
     * isManual is true for a user-triggered download from downloadSoundFile and false for the
     * batch loop in downloadSoundFiles.
     */
    suspend fun downloadSingleSoundFile(
        soundFile: SleepSoundFileEntity,
        isManual: Boolean = false
    ): Boolean {
        return withContext(Dispatchers.IO){
            downloadSingleSoundFileTask(soundFile, isManual)
        }
    }

    fun downloadSoundFile(soundFile: SleepSoundFileEntity){

        if (syncJob?.isActive == null) {
            syncJob?.cancel()
        }

        // The download runs in the app-wide scope, not the caller's, so it keeps going after the
        // screen that started it goes away; syncJob keeps a handle to it.
        syncJob = appScope.launch {
            val success = downloadSingleSoundFile(soundFile, true)
            if(success){
                // On success the in-memory entity is marked with status 0 before the result is
                // emitted, so collectors that read the entity see the new status.
                soundFile.downloadStatus = 0
                mutableDownloadResults.emit(Pair(true, soundFile.id ?: 0L))

            }else{
                // On failure the status becomes 1 and the status task is started in a separate
                // coroutine, so this job finishes without waiting for it.
                soundFile.downloadStatus = 1
                appScope.launch {
                    EmitSoundFileStatusTask(soundFile).run()
                }
            }

            // Clearing the handle after either branch means syncJob is non-null only while a
            // download is in flight.
            syncJob = null
        }

    }

    /**
     * Only entries whose downloadStatus is 0 are merged; the rest are skipped. Every entry in the
     * list, merged or not, is then passed to deleteDbFiles.
     */
    suspend fun combineDbData(list: List<SleepDbSyncEntity>) {
        val downloaded = list.filter { it.downloadStatus == 0 }
        // Release the currently open sync database before merging the downloaded files
        val first = downloaded.firstOrNull()
        if (first != null) {
            SyncSQLDatabase.getDatabase(first.dbName())
            SyncSQLDatabase.database?.close()
            SyncSQLDatabase.database = null
        }
        // Merges run one after another because each one opens and then closes the same shared
        // SyncSQLDatabase handle.
        for (entity in downloaded) {
            executeSingleDbCombine(entity)
        }
        // The downloaded files are removed once their rows are in the local database, so a later
        // download of the same day starts without a stale file.
        deleteDbFiles(list)
    }

    // ==================== 核心流程方法 ====================

    suspend fun downloadData(): Boolean {
        // 先同步本地心情记录，失败则不再下载
        val downloadSuccess = RecordMoodSynRepository.syncLocalDataToServer(false)
        if (!downloadSuccess) {
            return false
        }

        // 网络请求
        val apiResult = NetApi.instance.requestWithSimpleApi2 {
            // The request body is built from this repository state; the reply carries the syncData
            // lists, maxSequence and the more flag that finishDownload reads.
            downloadDataRequest(this)
        }

        val baseResp = apiResult.data
        // Any transport error, empty body or non-OK code returns false before the database is
        // touched, so the stored sync sequence stays where it was.
        if (apiResult.exception != null || baseResp == null || baseResp.data == null || !baseResp.isCodeOk()) {
            return false
        }

        // Non-null here because the check above already returned when data was null.
        val resp = baseResp.data!!
        val pbData = resp.syncData

        // 数据库
        SQLDatabase.getDatabase().run {
            // For each record type, rows with delStatus 2 are removed by cid and rows with
            // delStatus 1 go through a time-checked upsert; rows with any other delStatus are
            // ignored.
            pressureDao.deleteByCids(*pbData.bpList.filter { it.delStatus == 2 }.map { it.cid }
                .toLongArray())
            pressureDao.insertOrUpdateWithTimeCheck(
                pbData.bpList.filter { it.delStatus == 1 }.map {
                    PressureEntity(
                        it.cid, it.sid, it.contract, it.diastole, it.pulse, it.dataTime, it.delStatus,
                        2
                    )
                }
            )

            bloodGlucoseDao.deleteByCids(*pbData.bsList.filter { it.delStatus == 2 }.map { it.cid }
                .toLongArray())
            bloodGlucoseDao.insertOrUpdateWithTimeCheck(
                pbData.bsList.filter { it.delStatus == 1 }.map {
                    BloodGlucoseEntity(
                        it.cid, it.sid, it.bloodSugar, it.status, it.dataTime, it.delStatus,
                        2
                    )
                }
            )

            heartRateDao.deleteByCids(*pbData.hrList.filter { it.delStatus == 2 }.map { it.cid }
                .toLongArray())

            val hrList = pbData.hrList.filter { it.delStatus == 1 }.map {
                HeartRateEntity(
                    it.cid, it.sid, it.hartRate, it.status, it.dataTime, it.delStatus,
                    2
                )
            }
            heartRateDao.insertOrUpdateWithTimeCheck(hrList)

            val application = CTX.get()
            // Sleep files are handled only on Android 10 (API 29) or later and only when Google
            // Play services reports SUCCESS; otherwise the sleep list in this page is dropped and
            // the remaining steps still run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS
            ) {
                // 第一个部分：处理需要删除的记录（delStatus == 2）
                // 这些记录直接从数据库中删除，无需下载
                sleepDbSyncDao.deleteByCidList(
                    pbData.sleepList
                        .filter { it.delStatus == 2 }
                        .map { it.cid })

                // 第二个部分：处理需要保留的记录（delStatus == 1）
                // 按日期判断本地是否已存在，分为插入与更新两部分

                // 步骤1：将前端数据转换为实体对象
                val frontEndDataList = pbData.sleepList
                    .filter { it.delStatus == 1 }
                    .map {
                        SleepDbSyncEntity(
                            cid = it.cid,
                            sid = it.sid,
                            dataTime = it.dataTime,
                            date = it.date,
                            dataUrl = it.dataUrl,
                            delStatus = it.delStatus,
                            0
                        )
                    }

                // 步骤2：提取所有待处理的日期
                // 用于批量查询对应的本地数据，避免多次数据库访问
                val datesToCheck = frontEndDataList.map { it.date }

                // 步骤3：从数据库批量查询本地已存在的数据
                val queryByDateList = sleepDbSyncDao.queryByDateList(datesToCheck)

                // 步骤4：将本地 delStatus == 1 的数据按日期映射
                // 使用 Map 结构便于快速查找
                val localDataMap1 = queryByDateList
                    .filter { it.delStatus == 1 }
                    .associate { it.date to it.dataTime }

                // 步骤5：分区待处理数据
                // 两个独立的列表，分别用于不同的处理路径
                // 需要插入的数据，不存在时，需要插入到数据库
                val entitiesToInsert = mutableListOf<SleepDbSyncEntity>()
                // 需要更新的数据，存在时，更新本地记录
                val entitiesToUpdate = mutableListOf<SleepDbSyncEntity>()

                // 步骤6：按本地是否存在该日期决定归属
                frontEndDataList.forEach { entity ->
                    // 在本地 Map 中查找当前日期的记录
                    val localDataTime = localDataMap1[entity.date]

                    // Only local rows with delStatus 1 are in the map. So if the server sends a
                    // date for which the local row has delStatus 2, or there is no local row, the
                    // entity goes to the insert list; a live local row for the date sends it to
                    // the update list.
                    if (localDataTime == null) {
                        // 情况A：本地不存在该日期的数据
                        // 直接加入插入列表，将作为新记录写入数据库
                        entitiesToInsert.add(entity)
                    } else {
                        // 情况B：本地存在该日期的数据，加入更新列表
                        entitiesToUpdate.add(entity)
                    }
                }

                // Both groups are downloaded and merged the same way; they differ only in how the
                // sync-table row is written afterwards.
                val entityList = arrayListOf<SleepDbSyncEntity>()
                entityList.addAll(entitiesToInsert)
                entityList.addAll(entitiesToUpdate)

                val currentTime = System.currentTimeMillis()

                // 1. 下载睡眠数据文件，失败时删除已下载的文件
                val isAllDownloadSuccess = downloadSleepDb(entityList)

                // A single failed file aborts the page. The files already fetched are deleted, and
                // false is returned before any sync-table row is written or the sequence is saved.
                if (!isAllDownloadSuccess) {
                    deleteDbFiles(entityList)
                    return false
                }

                // 2. 执行插入新数据（数据库中不存在）
                if (entitiesToInsert.isNotEmpty()) {
                    // New dates are written in one batch call.
                    sleepDbSyncDao.insertBatch(entitiesToInsert)
                }

                // 3. 执行更新
                entitiesToUpdate.forEach { sleepDbData ->
                    sleepDbSyncDao.queryByDate(sleepDbData.date)?.let { localSleepData ->
                        // 更新本地数据
                        localSleepData.dataTime = sleepDbData.dataTime
                        localSleepData.date = sleepDbData.date
                        localSleepData.dataUrl = sleepDbData.dataUrl
                        localSleepData.sid = sleepDbData.sid
                        localSleepData.syncStatus = sleepDbData.syncStatus
                        // The existing local row is kept, with the server's time, URL, sid and
                        // status copied onto it, then saved back. A date that has vanished since
                        // the batch query is skipped.
                        sleepDbSyncDao.insertOrUpdate(arrayOf(localSleepData))
                    }
                }

                // 4. 合并睡眠数据
                combineDbData(entityList)
            }
        }

        // downloadSuccess is always true here, because downloadData has already returned when the
        // mood sync failed.
        return finishDownload(downloadSuccess, baseResp)
    }

    /**
     * Called only after a page has been applied. It stores the page's maxSequence and sync time,
     * then continues the chain, and the chain's final result becomes this page's result.
     */
    private suspend fun finishDownload(downloadSuccess: Boolean, baseResp: BaseResponse<*>?): Boolean {
        var downloadSuccess1 = downloadSuccess
        // 保存 max sequence
        if (downloadSuccess1) {
            val resp = baseResp!!.data as DownDataResp

            // The sequence and time are kept both in memory and in MMKV, so they survive a
            // restart.
            CacheControl.lastSyncSequence = resp.maxSequence
            MMKVUtils.putLong(resp.maxSequence, "KEY_LAST_SYN_DATA_SEQUENCE", false)
            CacheControl.lastSyncTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.lastSyncTime, "KEY_LAST_SYN_TIME", false)
        }

        // 本轮下载完成后，如果还有更多数据则继续分页下载；否则进入 uploadData()
        val pbData = (baseResp!!.data as DownDataResp)
        // When more is 1 the next page is fetched by calling downloadData again; the last page
        // leads to uploadData, so one call runs every download page and then every upload batch.
        downloadSuccess1 = if (pbData.more == 1) {
            downloadData()
        } else {
            uploadData()
        }
        return downloadSuccess1
    }

    /**
     * 下载睡眠数据库
     */
    suspend fun downloadSleepDb(list: ArrayList<SleepDbSyncEntity>): Boolean {
        // Files are downloaded one at a time in list order, and the first failure returns false
        // without trying the remaining entries.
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
    suspend fun downloadSoundFiles(list: List<SleepSoundFileEntity>): Boolean {
        // Sequential, like downloadSleepDb, and stops at the first failed file; an empty list
        // returns true.
        var isSuccess = true
        list.forEach {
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
        val localDb = SQLDatabase.getDatabase()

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
        // Closing and clearing the shared field after the eight table merges means no later merge
        // or write finds a handle to a file that has already been processed.
        SyncSQLDatabase.database = null
    }

    /**
     * 执行单个下载
     */
    suspend fun executeSingleDownload(dbSyncEntity: SleepDbSyncEntity): Boolean {
        // Turns the listener-based download into a suspend call: the listener completes the
        // deferred, and await suspends until it does.
        try {
            // 建立一个下载完成的类
            val downloadDeferred = CompletableDeferred<Boolean>()

            // 更新下载状态
            dbSyncEntity.downloadStatus = 2
            // The cid string identifies the download task, and the file is saved under the sleep
            // sync directory as dbName(), the same name that SyncSQLDatabase later opens.
            DownLoadManager.startDownload(
                dbSyncEntity.cid.toString(),
                dbSyncEntity.dataUrl,
                SleepDbSyncEntity.getSleepSyncDir(),
                dbSyncEntity.dbName(),
                false,
                ExecuteSingleDownloadListener(dbSyncEntity, downloadDeferred)
            )
            // Suspends until the listener completes the deferred; the result is true only when the
            // download completes.
            return downloadDeferred.await()
        } catch (e: Exception) {
            // Any exception thrown while starting or awaiting the download counts as a failed
            // download rather than reaching the caller.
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
        // The parent sleep ids are collected so that all parent rows are fetched in one query
        // instead of one query per event.
        val sleepIds = ArrayList<Long>(localClassifyModels.size)
        localClassifyModels.forEach {
            sleepIds.add(it.sleepId)
        }
        val localDbSleepDao = localDb.sleepDao
        // These rows need their syncCid already set for syncSleepCid to be useful, which is why
        // syncSleepRecords writes sleep data before classify events.
        val localSleepDatas = localDbSleepDao.querySleepDataByIds(sleepIds)

        val syncLocalDb = syncDb.sleepSyncDao
        // 插入本地数据
        val localSleepClassifyEntities =
            ArrayList<SleepSyncClassifyEventEntity>(localClassifyModels.size)
        // An event gets a fresh syncCid when it has none or when syncProcessStatus is 0.
        // setSleepData2Synced sets that status to 1, so events already synced keep their cid on
        // later uploads.
        localClassifyModels.forEach { classifyModel ->
            // 没有云端cid、或者同步状态为0的事件，重新设置云端cid需要更新本地
            if (classifyModel.syncCid == null || classifyModel.syncProcessStatus == 0) {
                // 创建云端cid
                val syncCid = UniqueIdGenerator.nextId()
                // 更新本地数据
                classifyModel.syncCid = syncCid
                // Only events whose cid changed are collected for the write-back below, so
                // unchanged rows are not rewritten.
                localAdd.add(classifyModel)
            }

            // Linear search over the fetched parents; an event whose sleep row is missing gets
            // syncSleepCid 0.
            val localSleepData = localSleepDatas.find {
                it.id == classifyModel.sleepId
            }

            localSleepClassifyEntities.add(
                SleepSyncClassifyEventEntity(
                    confidence = classifyModel.confidence,
                    light = classifyModel.light,
                    timestamp = classifyModel.timestamp,
                    motion = classifyModel.motion,
                    cid = classifyModel.syncCid!!,
                    syncSleepCid = localSleepData?.syncCid ?: 0,
                    delStatus = classifyModel.delStatus
                )
            )
        }
        // The whole list is upserted into the per-day database, whether or not the event's cid was
        // just created.
        syncLocalDb.insertOrUpdateClassifyEventEntity(
            localSleepClassifyEntities.toTypedArray()
        )

        // 更新本地补充的云端id
        if (localAdd.isEmpty()) {
            return
        }
        // The new cids are saved locally too, so the local and sync copies share a cid and the
        // next upload updates the sync row instead of adding a new one.
        localDb.sleepDao.insertOrUpdateSleepClassifyEvent(*localAdd.toTypedArray())
    }


    /**
     * 插入/更新 睡眠数据
     */
    suspend fun insertSleepData2SyncDb(
        syncSQLDatabase: SQLDatabase,
        appDatabase: SQLDatabase,
        list: List<SleepEntity>,
    ) {
        // Sleep rows are the parents of every other per-day table, and their syncCid is copied
        // into the children's syncSleepCid fields by the insert methods below.
        val localUpdateList = mutableListOf<SleepEntity>()
        val insertSleepList = list.map { newSleepEntity ->

            // 本地类型数据库
            if (newSleepEntity.syncCid == null || newSleepEntity.syncProcessStatus == 0){
                // The same rule as for classify events: a missing cid, or syncProcessStatus 0,
                // produces a new id, which is also stored locally.
                newSleepEntity.syncCid = UniqueIdGenerator.nextId()
                localUpdateList.add(newSleepEntity)
            }

            // 云端同步数据
            val newSyncCloudSleepEntity = SleepSyncEntity(
                startTime = newSleepEntity.startTime, endTime = newSleepEntity.endTime,
                isEmptyEvent = newSleepEntity.isEmptyEvent,
                isLiked = newSleepEntity.isLiked, isShort = newSleepEntity.isShort,
                addStatistics = newSleepEntity.addStatistics,
                delStatus = newSleepEntity.delStatus,
                cid = newSleepEntity.syncCid!!
            )
            newSyncCloudSleepEntity
        }
        // The mapped copies carry only the fields the sync table stores, with the cloud cid as
        // their key.
        syncSQLDatabase.sleepSyncDao.insertOrUpdateSleepEntity(insertSleepList.toTypedArray())

        if (localUpdateList.isEmpty()){
            return
        }
        // Skipped when no cid was assigned in this call.
        appDatabase.sleepDao.insertOrUpdateSleepEntity(*localUpdateList.toTypedArray())
    }

    /**
     * 插入/更新 睡眠音频数据
     */
    suspend fun insertSoundData2SyncDb(
        syncSQLDatabase: SQLDatabase,
        appDatabase: SQLDatabase,
        list: List<SleepSoundEntity>,
    ) {
        // The parent sleep rows are fetched in one query; each sound row's syncSleepCid comes from
        // its parent, or 0 when the parent is not found.
        val sleepIdList = list.map { it.sleepId }
        val localSleepList = appDatabase.sleepDao.querySleepDataByIds(sleepIdList)
        val localUpdateList = mutableListOf<SleepSoundEntity>()
        val insertSleepSoundList = list.map { newSleepSoundEntity ->

            // 本地类型数据库
            if (newSleepSoundEntity.syncCid == null || newSleepSoundEntity.syncProcessStatus == 0){
                newSleepSoundEntity.syncCid = UniqueIdGenerator.nextId()
                localUpdateList.add(newSleepSoundEntity)
            }

            // 云端同步数据
            val newSyncCloudSleepSoundEntity = SleepSyncSoundEntity(
                startTime = newSleepSoundEntity.startTime, endTime = newSleepSoundEntity.endTime,
                delStatus = newSleepSoundEntity.delStatus,
                cid = newSleepSoundEntity.syncCid!!,
                syncSleepCid = localSleepList.find { it.id == newSleepSoundEntity.sleepId }?.syncCid ?: 0
            )
            // The lambda's last expression is the mapped row for the sync database.
            newSyncCloudSleepSoundEntity
        }
        syncSQLDatabase.sleepSyncSoundDao.insertOrUpdateSoundEntity(insertSleepSoundList.toTypedArray())

        if (localUpdateList.isEmpty()){
            return
        }
        // The assigned cids are written back to the local sound table.
        appDatabase.sleepSoundDao.insertSleepSound(localUpdateList.toTypedArray())
    }

    /**
     * 插入/更新 睡眠录音片段数据
     */
    suspend fun insertSoundFileData2SyncDb(
        syncSQLDatabase: SQLDatabase,
        appDatabase: SQLDatabase,
        list: List<SleepSoundFileEntity>,
    ) {
        // Unlike the sleep and sound rows, a sound file counts as unassigned when its syncCid
        // equals 0L, not when it is null.
        val soundIdList = list.map { it.soundId }
        val localSoundList = appDatabase.sleepSoundDao.querySoundDataByIds(soundIdList)
        val localUpdateList = mutableListOf<SleepSoundFileEntity>()
        val insertSoundFileList = list.map { newSleepSoundFileEntity ->

            // 本地类型数据库
            if (newSleepSoundFileEntity.syncCid == 0L || newSleepSoundFileEntity.syncProcessStatus == 0){
                // The new id is also queued for the local write-back, so both copies agree.
                newSleepSoundFileEntity.syncCid = UniqueIdGenerator.nextId()
                localUpdateList.add(newSleepSoundFileEntity)
            }

            // 云端同步数据
            val newSyncCloudSleepSoundFileEntity = SleepSyncSoundFileEntity(
                filePath = newSleepSoundFileEntity.filePath,
                createTime = newSleepSoundFileEntity.createTime,
                snoreScore = newSleepSoundFileEntity.snoreScore,
                isUpload = newSleepSoundFileEntity.isUpload,
                originSnoreType = newSleepSoundFileEntity.originSnoreType,
                snoreType = newSleepSoundFileEntity.snoreType,
                isDetect = newSleepSoundFileEntity.isDetect,
                isCollect = newSleepSoundFileEntity.isCollect,
                isRead = newSleepSoundFileEntity.isRead,
                syncUploadUrl = newSleepSoundFileEntity.syncUploadUrl,
                delStatus = newSleepSoundFileEntity.delStatus,
                cid = newSleepSoundFileEntity.syncCid!!,
                syncSoundCid = localSoundList.find { it.id == newSleepSoundFileEntity.soundId }?.syncCid ?: 0
            )
            newSyncCloudSleepSoundFileEntity
        }
        syncSQLDatabase.sleepSyncSoundDao.insertOrUpdateSoundFileEntity(insertSoundFileList.toTypedArray())

        if (localUpdateList.isEmpty()){
            return
        }
        // Runs only when at least one file received a new cid.
        appDatabase.sleepSoundDao.insertSleepSoundFile(localUpdateList.toTypedArray())
    }


    /**
     * The sync volume row links to two parents, a sleep row and a sound file, and each link falls
     * back to 0 when its parent is missing.
     */
    suspend fun insertSoundVolumeData(
        syncSqlDb: SQLDatabase, localSqlDb: SQLDatabase, sleepVolumeEntities: List<SleepSoundVolumeEntity>
    ) {
        // Null parent ids are queried as 0 so the id lists keep their element type; the find below
        // still requires a non-null sleepId.
        val sleepIds = sleepVolumeEntities.map { it.sleepId ?: 0 }
        val sleepEntities = localSqlDb.sleepDao.querySleepDataByIds(sleepIds)
        val soundFileIds = sleepVolumeEntities.map { it.soundFileId ?: 0 }
        val soundFileEntities = localSqlDb.sleepSoundDao.querySoundFileDataByIds(soundFileIds)
        val updateVolumeEntity = mutableListOf<SleepSoundVolumeEntity>()
        val syncVolumeEntities = sleepVolumeEntities.map { volumeEntity ->
            if (volumeEntity.syncCid == 0L || volumeEntity.syncProcessStatus == 0) {
                val id = UniqueIdGenerator.nextId()
                volumeEntity.syncCid = id
                updateVolumeEntity.add(volumeEntity)
            }
            // A volume row with a null sleepId never matches, so its syncSleepCid becomes 0.
            val relSleepEntity = sleepEntities.find { sleepEntity ->
                volumeEntity.sleepId != null && sleepEntity.id == volumeEntity.sleepId
            }
            val syncSleepCode = relSleepEntity?.syncCid ?: 0
            val relFileEntity = soundFileEntities.find { it.id == volumeEntity.soundFileId }
            val syncFileCode = relFileEntity?.syncCid ?: 0
            // The cid was set above whenever it was 0 or unprocessed, so the non-null assertion
            // relies on syncCid being non-null by this point.
            SleepSyncSoundVolumeEntity(
                volume = volumeEntity.volume,
                sleepIndex = volumeEntity.sleepIndex,
                time = volumeEntity.time,
                cid = volumeEntity.syncCid!!,
                syncSleepCid = syncSleepCode,
                syncFileCid = syncFileCode,
                delStatus = volumeEntity.delStatus
            )
        }
        syncSqlDb.sleepSyncSoundDao.insertOrUpdateSoundVolumeEntity(syncVolumeEntities.toTypedArray())
        // The local volume rows are rewritten only when a cid was assigned.
        if (updateVolumeEntity.isNotEmpty()) {
            localSqlDb.sleepSoundDao.insertSleepSoundVolume(updateVolumeEntity.toTypedArray())
        }
    }


    /**
     * Tag records are copied as-is to the sync database; the only field filled in is syncReportId,
     * which is taken from the linked sleep row's syncCid.
     */
    suspend fun insertTagRecords(
        syncSqlDb: SQLDatabase, localSqlDb: SQLDatabase, tagRecordEntities: List<SleepNewTagRecordEntity>
    ) {
        val reportIds = tagRecordEntities.map { it.reportId }
        val sleepEntities = localSqlDb.sleepDao.querySleepDataByIds(reportIds)
        var isInsert = false
        val insertList = tagRecordEntities.map { tagRecordEntity ->
            val relSleepEntity = sleepEntities.find { it.id == tagRecordEntity.reportId }
            val syncSleepCode = relSleepEntity?.syncCid ?: 0
            // A syncReportId of 0 means the record has not been linked yet. If the sleep row is
            // also missing, the value stays 0 but isInsert is still set.
            if (tagRecordEntity.syncReportId == 0L) {
                isInsert = true
                tagRecordEntity.syncReportId = relSleepEntity?.syncCid ?: 0L
            }
            tagRecordEntity
        }
        // The same entity objects go to both databases, so the sync copy already holds any
        // syncReportId set in the map above.
        syncSqlDb.sleepNewTagRecordDao.insertOrUpdateTags(insertList.toTypedArray())
        // The local rows are rewritten only when at least one syncReportId was filled in.
        if (isInsert) {
            localSqlDb.sleepNewTagRecordDao.insertOrUpdateTags(insertList.toTypedArray())
        }
    }

    /**
     * Follows the same cid rule as the sleep rows: a missing cid or syncProcessStatus 0 produces a
     * new id, which is written back locally.
     */
    suspend fun insertUnDetectData(
        syncSqlDb: SQLDatabase, localSqlDb: SQLDatabase, unDetectEntities: List<SleepUnDetectEntity>
    ) {
        val sleepIds = unDetectEntities.map { it.sleepId }
        val sleepEntities = localSqlDb.sleepDao.querySleepDataByIds(sleepIds)
        val updateLocalEntity = mutableListOf<SleepUnDetectEntity>()
        val syncUnDetectEntities = unDetectEntities.map { unDeRedEntity ->
            if (unDeRedEntity.syncCid == null || unDeRedEntity.syncProcessStatus == 0) {
                val id = UniqueIdGenerator.nextId()
                unDeRedEntity.syncCid = id
                updateLocalEntity.add(unDeRedEntity)
            }

            // Looked up in the batch fetched above; a missing parent gives syncSleepCid 0.
            val relSleepEntity = sleepEntities.find { it.id == unDeRedEntity.sleepId }
            val syncSleepCode = relSleepEntity?.syncCid ?: 0

            SleepSyncUnDetectEntity(
                startTime = unDeRedEntity.startTime,
                endTime = unDeRedEntity.endTime,
                isUnDetect = unDeRedEntity.isUnDetect,
                syncSleepCid = syncSleepCode,
                cid = unDeRedEntity.syncCid!!,
                delStatus = unDeRedEntity.delStatus
            )
        }
        // All rows go to the sync database; only the rows with new cids go back to the local
        // database.
        syncSqlDb.sleepSyncDao.insertOrUpdateUnDetectEntity(syncUnDetectEntities.toTypedArray())
        if (updateLocalEntity.isNotEmpty()) {
            localSqlDb.sleepDao.insertOrUpdateSleepUnDetectEntity(*updateLocalEntity.toTypedArray())
        }
    }
    /**
     * 将同步过的数据修改为已同步
     */
    suspend fun setSleepData2Synced(list: List<SleepDbSyncEntity>) {
        // Each entity's date is turned into a (date, dayStart, dayEnd) triple. The day range is
        // used for time-based queries and the raw date for the tag tables, which are queried by
        // date.
        val startEndTimeList = list.map {
            val result = DateUtils.getDayRange(it.date, DateUtils.DATE_PATTERN)
            Triple(it.date, result.first, result.second)
        }
        // false：只处理睡眠数据、夜间数据和标签; true: 额外处理寻声数据
        val IS_EN_SYNC_ALL = false
        // For each day, rows are read, changed in memory, and written back with the same DAO's
        // upsert.
        for (it in startEndTimeList) {
            //睡眠数据
            SQLDatabase.getDatabase().sleepDao.querySleepDataByDate(it.second, it.third).apply {
                forEach {
                    // Setting syncProcessStatus to 1 is what stops the insert*2SyncDb methods from
                    // giving these rows a new syncCid on the next upload.
                    it.syncStatus = 0
                    it.syncProcessStatus = 1
                }
                SQLDatabase.getDatabase().sleepDao.insertOrUpdateSleepEntity(*this.toTypedArray())
            }
            //睡眠分类数据
            SQLDatabase.getDatabase().sleepDao.queryClassifyDataByDate(it.second, it.third).apply {
                forEach {
                    it.syncStatus = 0
                    it.syncProcessStatus = 1
                }
                SQLDatabase.getDatabase().sleepDao.insertOrUpdateSleepClassifyEvent(*this.toTypedArray())
            }
            //夜间数据
            SQLDatabase.getDatabase().sleepDao.queryUnDetectDataByDate(it.second, it.third)
                .apply {
                    forEach {
                        it.syncStatus = 0
                        it.syncProcessStatus = 1
                    }
                    SQLDatabase.getDatabase().sleepDao.insertOrUpdateSleepUnDetectEntity(
                        *this.toTypedArray()
                    )
                }

            //标签
            SQLDatabase.getDatabase().sleepNewTagDao.queryByDate(it.first).apply {
                forEach {
                    // Tags and tag records have only syncStatus reset; tag records rely on
                    // syncReportId being non-zero instead of a process status.
                    it.syncStatus = 0
                }
                SQLDatabase.getDatabase().sleepNewTagDao.insertOrUpdateTags(this.toTypedArray())
            }
            //标签记录
            SQLDatabase.getDatabase().sleepNewTagRecordDao.queryByDate(it.first).apply {
                forEach {
                    it.syncStatus = 0
                }
                SQLDatabase.getDatabase().sleepNewTagRecordDao.insertOrUpdateTags(this.toTypedArray())
            }

            if (IS_EN_SYNC_ALL) {
                //寻声
                SQLDatabase.getDatabase().sleepSoundDao.querySoundDataByDate(it.second, it.third)
                    .apply {
                        forEach { it.syncStatus = 0;it.syncProcessStatus = 1 }
                        SQLDatabase.getDatabase().sleepSoundDao.insertSleepSound(this.toTypedArray())
                    }
                SQLDatabase.getDatabase().sleepSoundDao.querySoundVolumeDataByDate(it.second, it.third)
                    .apply {
                        forEach {
                            it.syncStatus = 0
                            it.syncProcessStatus = 1
                        }
                        SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundVolume(this.toTypedArray())
                    }
                SQLDatabase.getDatabase().sleepSoundDao.querySoundFileDataByDate(it.second, it.third)
                    .apply {
                        forEach {
                            it.syncStatus = 0
                            it.syncProcessStatus = 1
                        }
                        SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(this.toTypedArray())
                    }
            }
        }

    }

    /**
     * Copies classify events from the per-day database into the local one in pages of 30, using
     * the local DAO's time-checked upsert.
     */
    suspend fun syncClassifyData(n1DataBase: SQLDatabase, device50DataBase: SQLDatabase) {
        var totalInserted = 0
        val pageSize = 30
        var pageIndex = 0

        var currentPageList =
            device50DataBase.sleepSyncDao.getPagedClassifyEventEntities(pageSize, 0)

        while (true) {

            // The upsert is also called for the final empty page, and then the loop exits.
            val insertResults =
                n1DataBase.sleepDao.insertOrUpdateClassifyWithTimeCheck(currentPageList.map { it })

            totalInserted += insertResults.size

            // 当前页为空时结束分页
            if (currentPageList.isEmpty()) {
                break
            }

            // The offset is pageIndex * pageSize, so the third page (pageIndex 2) starts at row
            // 60.
            pageIndex++
            val offset = pageIndex * pageSize
            currentPageList =
                device50DataBase.sleepSyncDao.getPagedClassifyEventEntities(pageSize, offset)
        }
    }
    /**
     * Page size shared by syncSleepData and syncSoundData.
     */
    private const val BATCH_SIZE = 30

    /**
     * 同步数据核心接口，将 sync 数据库中的睡眠数据同步到本地数据库。
     * @param localDb 本地 Room 数据库
     * @param syncDb  sync Room 数据库
     */
    suspend fun syncSleepData(localDb: SQLDatabase, syncDb: SQLDatabase) {
        // offset counts pages, not rows: offset 2 reads rows 60 to 89 of the sync table.
        var offset = 0
        var totalUpdated = 0
        while (true) {
            val list = syncDb.sleepSyncDao.getPagedSleepEntities(BATCH_SIZE, offset * BATCH_SIZE)
            val updates = localDb.sleepDao.insertOrUpdateSleepWithTimeCheck(list.toMutableList())
            totalUpdated += updates.size
            // The check comes after the upsert, so the empty last page is still passed to it.
            if (list.isEmpty()) break
            offset += 1
        }
    }

    /**
     * 同步录音数据
     */
    suspend fun syncSoundData(localDb: SQLDatabase, syncDb: SQLDatabase) {
        // Deletions are applied as soft deletes, by setting delStatus 2 on the matching local
        // rows; live rows go through the time-checked upsert.
        var offset = 0
        var totalUpdated = 0
        while (true) {
            val data = syncDb.sleepSyncSoundDao.getPagedSoundEntities(BATCH_SIZE, offset * BATCH_SIZE)
            val delCids = arrayListOf<Long>()
            // Sync rows with delStatus 2 supply the cids to look up locally; rows with other
            // values take no part in the deletion.
            data.filter { it.delStatus==2 }.forEach {
                it.delStatus = 2
                delCids.add(it.cid)
            }
            // Local sound rows are matched by syncCid, because the sync table is keyed by the
            // cloud cid and not by the local id.
            val localSound = localDb.sleepSoundDao.querySoundDataBySyncCidList(delCids)
            localSound.forEach {
                it.delStatus = 2
            }
            localDb.sleepSoundDao.insertSleepSound(localSound.toTypedArray())
            // Only rows with delStatus 1 are merged, so a row with any other status is neither
            // deleted nor inserted.
            val updates = localDb.sleepSoundDao.insertOrUpdateSoundWithTimeCheck(ArrayList(data.filter { it.delStatus==1 }))
            totalUpdated += updates.size
            if (data.isEmpty()) break
            offset += 1
        }
    }


    private val syncMutex = Mutex()

    /**
     * dlDB is the local target and ldDB the per-day source, matching the argument order in
     * executeSingleDbCombine. Deletions become soft deletes on local rows found by syncCid; live
     * rows may have their file paths moved under this device's record folder.
     */
    private suspend fun syncSoundFileData(dlDB: SQLDatabase, ldDB: SQLDatabase) {
        var syncCount = 0
        var pageNum = 0
        while (true) {
            val data = ldDB.sleepSyncSoundDao
                .getPagedSoundFileEntities(30, pageNum * 30)
            // The page counter is advanced right after the read, so the offset for the next page
            // is already set.
            pageNum++
            val addData = ArrayList<SleepSyncSoundFileEntity>()
            val deleteCIds = ArrayList<Long>()
            val delData = data.filter { it.delStatus == 2 }
            delData.forEach {
                it.delStatus = 2
                deleteCIds.add(it.cid)
            }
            // Local files are matched by the sync cid; each match gets delStatus 2 and is
            // rewritten.
            val deleteData = dlDB.sleepSoundDao.querySoundFileDataBySyncCidList(deleteCIds)
            deleteData.forEach { it.delStatus = 2 }
            dlDB.sleepSoundDao.insertSleepSoundFile(deleteData.toTypedArray())
            addData.addAll(data.filter { it.delStatus == 1 })
            // The record folder on this device; downloaded paths that point elsewhere are rebuilt
            // under it.
            val currentDirectoryForLocal = BreatheSoundCacheUtil.getFolderPath("record")
            //判断是否需要局部替换文件路径
            if (addData.firstOrNull()?.filePath.isNullOrEmpty().not() && addData.lastOrNull()?.filePath?.contains(
                    currentDirectoryForLocal
                )?.not() == true
            ) {
                // The rewrite applies to the whole page only when the first row has a non-empty
                // path and the last row's path does not contain the local folder.
                addData.forEach {
                    // Example: the path /x/y/rec_1/a.m4a splits into 5 parts, so part 3 (rec_1)
                    // and the last part (a.m4a) give <record folder>/rec_1/a.m4a. A path with 2 or
                    // fewer parts is left unchanged, and every rewritten row also gets a new
                    // createTime.
                    val filePath = it.filePath!!.split(File.separator)
                    val size = filePath.size
                    if (size > 2) {
                        it.createTime = System.currentTimeMillis()
                        val fileNameWithoutExtension = filePath[size - 2]
                        val fileName = filePath.last()
                        val newPath =
                            "${currentDirectoryForLocal}${File.separator}${fileNameWithoutExtension}${File.separator}${fileName}"
                        it.filePath = newPath
                    }
                }
            }
            // Live rows, possibly with rewritten paths, are merged using the DAO's time check.
            val result =
                dlDB.sleepSoundDao.insertOrUpdateSoundFileWithTimeCheck(addData)
            syncCount += result.size

            if (data.isEmpty()) {
                break
            }
        }
    }

    /**
     * Same page-by-page flow as syncSoundFileData, without the path rewrite: soft deletes are
     * matched by sync cid, and delStatus 1 rows are merged with a time check.
     */
    private suspend fun syncSoundVolumeData(dlDB: SQLDatabase, ldDB: SQLDatabase) {
        var syncCount = 0
        var pageNum = 0
        while (true) {
            val data = ldDB.sleepSyncSoundDao
                .getPagedVolumeEntities(30, pageNum * 30)

            pageNum++
            val addData = ArrayList<SleepSyncSoundVolumeEntity>()
            val deleteCIds = ArrayList<Long>()
            val delData = data.filter { it.delStatus == 2 }
            delData.forEach {
                it.delStatus = 2
                deleteCIds.add(it.cid)
            }
            // Local volume rows are looked up by the sync cids of the rows deleted on the server.
            val deleteData = dlDB.sleepSoundDao.querySoundVolumeDataBySyncCidList(deleteCIds)
            deleteData.forEach { it.delStatus = 2 }
            dlDB.sleepSoundDao.insertSleepSoundVolume(deleteData.toTypedArray())

            // Rows with a delStatus other than 1 or 2 are skipped.
            addData.addAll(data.filter { it.delStatus == 1 })
            val result =
                dlDB.sleepSoundDao.insertOrUpdateVolumeWithTimeCheck(addData)
            syncCount += result.size

            if (data.isEmpty()) {
                break
            }
        }
    }


    /**
     * The parameter order is target first and source second, matching
     * executeSingleDbCombine(localDb, syncDb). The do-while always reads at least one page and
     * stops after the first empty one.
     */
    suspend fun syncTagData(targetDp : SQLDatabase, sourceDp: SQLDatabase) {
        var sum = 0
        var pageIndex = 0
        val pageSize = 30
        do {
            val allTagDataForPage = sourceDp.sleepNewTagDao
                .getPagedEntities(pageSize = pageSize, offset = pageIndex * pageSize)

            pageIndex++

            val deleteItems = allTagDataForPage.filter { it.delStatus == 2 }
            // Deletions go through a separate DAO call that records the delete status.
            val delResult = targetDp.sleepNewTagDao.insertOrUpdateDeleteStatus(deleteItems)
            sum += delResult.size

            // Only live tags with fromServer 0 are merged, and they are marked syncStatus 0 before
            // the time-checked upsert.
            val validItems = allTagDataForPage.filter { it.delStatus == 1 && it.fromServer == 0 }
            validItems.forEach { it.syncStatus = 0 }
            val result = targetDp.sleepNewTagDao.insertOrUpdateWithTimeCheck(validItems)
            sum += result.size


        } while (allTagDataForPage.isNotEmpty())
    }


    /**
     * The same loop as syncTagData, except that deleted records are upserted directly with
     * delStatus 2, and there is no fromServer filter.
     */
    suspend fun syncTagRecordData(targetDp : SQLDatabase, sourceDp: SQLDatabase) {
        var sum = 0
        var pageIndex = 0
        val pageSize = 30
        do {
            val allRecordDataForPage = sourceDp.sleepNewTagRecordDao
                .getPagedEntities(pageSize, pageIndex * pageSize)
            pageIndex++;

            val deleteItems = allRecordDataForPage.filter { it.delStatus == 2 }

            // Setting delStatus to 2 on rows that were filtered by delStatus 2 changes nothing;
            // the plain upsert then overwrites the local copies as deleted.
            deleteItems.forEach{ it.delStatus = 2}

            targetDp.sleepNewTagRecordDao.insertOrUpdateTags(deleteItems.toTypedArray())

            // Live records are marked syncStatus 0 before the time-checked merge.
            val validItems = allRecordDataForPage.filter { it.delStatus == 1 }.onEach { it.syncStatus = 0}
            val result = targetDp.sleepNewTagRecordDao.insertOrUpdateWithTimeCheck(validItems)


            sum += result.size

        } while (allRecordDataForPage.isNotEmpty())
    }



    suspend fun syncUnDetectData(targetDp : SQLDatabase, sourceDp: SQLDatabase) {

        var sum = 0
        var pageIndex = 0
        val pageSize = 30
        do {
            val allTagDataForPage = sourceDp.sleepSyncDao
                .getPagedUnDetectEntities(pageSize = pageSize, offset = pageIndex * pageSize)
            pageIndex++

            val result = targetDp.sleepDao.insertOrUpdateUnDetectWithTimeCheck(ArrayList(allTagDataForPage))
            // All rows in the page are merged whatever their delStatus, unlike the sound and tag
            // merges.
            sum += result.size

        } while (allTagDataForPage.isNotEmpty())
    }


    /**
     * Each call builds one batch from the rows in the three record lists, uploads it, applies the
     * result locally, and calls itself again; the recursion ends when a batch is empty, or returns
     * false on the first failed request.
     */
    suspend fun uploadData(): Boolean {
        val database = SQLDatabase.getDatabase()
        val pressureEntities: List<PressureEntity> = emptyList()
        val pressureList = mutableListOf<SyncDataPressureInfo>()
        for (item in pressureEntities) {
            item.syncStatus = 2
            pressureList.add(
                SyncDataPressureInfo(item.sid, item.cid, item.diastole, item.systolic, item.pulse, 0, item.delStatus, item.addTime, "")
            )
        }
        val limitSize: Int = 0 - pressureList.size
        val bloodGlucoseList = mutableListOf<SyncDataBloodGlucoseItem>()
        var bloodGlucoseEntities: List<BloodGlucoseEntity> = emptyList()
        // Blood glucose rows with sync status 1 are queried only when the remaining batch budget
        // is positive, and at most that many are taken.
        if (limitSize > 0) {
            bloodGlucoseEntities = SQLDatabase.getDatabase().bloodGlucoseDao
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
        // The null result from the heart-rate query is treated as an empty list.
        if (rateLimit > 0) {
            rateSQLData = SQLDatabase.getDatabase().heartRateDao.queryRateBySyncStatus(
                1, rateLimit
            ) ?: emptyList()
        }
        for (item in rateSQLData) {
            item.syncStatus = 2
            rateList.add(
                SyncDataHeartRateInfo(item.sid, item.cid, item.bpm, item.status, item.delStatus, item.addTime, "", 0.0f)
            )
        }
        val sleepList = mutableListOf<SleepDbSyncEntity>()
        // An empty batch means nothing is left, which ends the recursion with true.
        if (pressureList.isEmpty()
            && bloodGlucoseList.isEmpty()
            && rateList.isEmpty()
            && sleepList.isEmpty()) {
            return true
        }

        // All four lists go in one request, so they either succeed or fail together.
        val result = NetApi.instance.requestWithSimpleApi{
            it.uploadUserData(UploadDataReq(pressureList,
                bloodGlucoseList,
                rateList,
                sleepList
            ))
        }
        val response = result.data
        // On failure the local rows are not rewritten, so they keep their earlier sync status, and
        // false travels back up the download and upload chain.
        if (result.exception != null
            || response == null
            || !response.isCodeOk()
        ) {
            return false
        }

        // Records marked deleted (delStatus == 2) are removed locally, the rest are stored as synced
        if (pressureEntities.isNotEmpty()) {
            SQLDatabase.getDatabase().pressureDao
                .insertOrUpdate(pressureEntities.filter { it.delStatus != 2 }.toTypedArray())
            SQLDatabase.getDatabase().pressureDao
                .deleteByCids(*pressureEntities.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        }
        if (bloodGlucoseEntities.isNotEmpty()) {
            SQLDatabase.getDatabase().bloodGlucoseDao
                .insertOrUpdate(*bloodGlucoseEntities.filter { it.delStatus != 2 }.toTypedArray())
            SQLDatabase.getDatabase().bloodGlucoseDao
                .deleteByCids(*bloodGlucoseEntities.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        }
        if (rateSQLData.isNotEmpty()) {
            SQLDatabase.getDatabase().heartRateDao
                .insertOrUpdate(rateSQLData.filter { it.delStatus != 2 }.toTypedArray())
            SQLDatabase.getDatabase().heartRateDao
                .deleteByCids(*rateSQLData.filter { it.delStatus == 2 }.map { it.cid }.toLongArray())
        }
        // Sleep days are first written into their per-day databases, then the files are uploaded,
        // and finally the sync-table rows are stored.
        if (sleepList.isNotEmpty()) {
            syncSleepRecords(sleepList)
            syncSleepRecordDetails(sleepList)
            database.sleepDbSyncDao.insertOrUpdate(sleepList.toTypedArray())
        }
        // Keep uploading batches until nothing is left to sync
        return uploadData()
    }


    /**
     * 将每天的睡眠数据写入当天的同步数据库
     */
    private suspend fun syncSleepRecords(list: List<SleepDbSyncEntity>) {
        // For each day, the per-day database is opened and that day's sleep, classify, undetect
        // and tag-record rows are written into it. Sleep rows go first, so their syncCid exists
        // before the child rows copy it.
        val localDb = SQLDatabase.getDatabase()
        for (entity in list) {
            val range = DateUtils.getDayRange(entity.date, DateUtils.DATE_PATTERN)
            val syncDb = SyncSQLDatabase.getDatabase(entity.dbName())
            // The day range comes from DateUtils.getDayRange, so every time-based query covers
            // exactly that calendar date.
            insertSleepData2SyncDb(syncDb, localDb, localDb.sleepDao.querySleepDataByDate(range.first, range.second))
            insertClassifyEventData2SyncDb(syncDb, localDb, localDb.sleepDao.queryClassifyDataByDate(range.first, range.second))
            insertUnDetectData(syncDb, localDb, localDb.sleepDao.queryUnDetectDataByDate(range.first, range.second))
            insertTagRecords(syncDb, localDb, localDb.sleepNewTagRecordDao.queryByDate(entity.date))
            // Closed and cleared before the next day, because the next getDatabase call opens a
            // different dbName through the same shared field.
            SyncSQLDatabase.database?.close()
            SyncSQLDatabase.database = null
        }
    }

    /**
     * 上传同步数据库文件，成功后标记为已同步
     */
    private suspend fun syncSleepRecordDetails(list: List<SleepDbSyncEntity>) {
        // The files are marked synced only when the upload returns true; if it fails, the local
        // rows keep syncProcessStatus 0 and are given new cids on the next upload.
        if (uploadDbFilesToServer(list)) {
            list.forEach { it.syncStatus = 0 }
            setSleepData2Synced(list)
        }
    }
}
