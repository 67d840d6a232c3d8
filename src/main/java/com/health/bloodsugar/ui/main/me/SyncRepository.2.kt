package com.health.bloodsugar.ui.main.me

import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.BaseResponse
import com.health.bloodsugar.network.entity.resp.DownDataResp
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodSynRepository
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// 与服务器同步数据：下载记录列表写入本地数据库，并保存同步序号与同步时间
object SyncRepository {

    // 同步相关状态 Flow
    val syncStateFlow: SharedFlow<Boolean> = mutableSyncState.asSharedFlow()

    // 同步进度
    private val mutableProgressFlow = MutableSharedFlow<Long>()

    // 同步进度 Flow
    val progressFlow: SharedFlow<Long> = mutableProgressFlow.asSharedFlow()

    // 已同步的记录
    private val mutableSyncIds = MutableSharedFlow<List<Int>>(replay = 0)


    // ==================== 核心流程方法 ====================

    suspend fun downloadData(): Boolean {
        // 先同步本地心情记录，失败则不再下载
        val downloadSuccess = RecordMoodSynRepository.syncLocalDataToServer(false)
        // When the local mood records fail to reach the server, nothing is downloaded and the
        // stored sequence stays unchanged.
        if (!downloadSuccess) {
            return false
        }

        // 网络请求
        val apiResult = NetApi.instance.requestWithSimpleApi2 {
            downloadData(CacheControl.lastSyncSequence)
        }

        val baseResp = apiResult.data
        // Any request error, empty body or non-OK code returns before the database or the saved
        // sequence is touched, so the next run asks for the same page again.
        if (apiResult.exception != null || baseResp == null || baseResp.data == null || !baseResp.isCodeOk()) {
            return false
        }

        val resp = baseResp.data!!
        val pbData = resp.syncData

        // 数据库
        SQLDatabase.get().run {
            // delStatus 2 marks a server-side deletion and 1 a live record; the two filters skip
            // any other value. Deletes run before upserts.
            pressureDao().deleteByCids(*pbData.bpList.filter { it.delStatus == 2 }.map { it.cid }
                .toLongArray())
            pressureDao().insertOrUpdateWithTimeCheck(
                pbData.bpList.filter { it.delStatus == 1 }.map {
                    // Every downloaded pressure, glucose and heart-rate row gets the constant 2 as
                    // its last argument, while sleep rows get 0.
                    PressureEntity(
                        it.cid, it.sid, it.contract, it.diastole, it.pulse, it.dataTime, it.delStatus,
                        2
                    )
                }
            )

            bloodGlucoseDao().deleteByCids(*pbData.bsList.filter { it.delStatus == 2 }.map { it.cid }
                .toLongArray())
            bloodGlucoseDao().insertOrUpdateWithTimeCheck(
                pbData.bsList.filter { it.delStatus == 1 }.map {
                    BloodGlucoseEntity(
                        it.cid, it.sid, it.bloodSugar, it.status, it.dataTime, it.delStatus,
                        2
                    )
                }
            )

            heartRateDao().deleteByCids(*pbData.hrList.filter { it.delStatus == 2 }.map { it.cid }
                .toLongArray())

            val hrList = pbData.hrList.filter { it.delStatus == 1 }.map {
                HeartRateEntity(
                    it.cid, it.sid, it.hartRate, it.status, it.dataTime, it.delStatus,
                    2
                )
            }
            heartRateDao().insertOrUpdateWithTimeCheck(hrList)

            val application = CTX.get()
            // Sleep records are only applied on Android Q or later with Play Services available.
            // Otherwise they are skipped, but the sequence still advances past them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS
            ) {
                // 第一个部分：处理需要删除的记录（delStatus == 2）
                // 这些记录直接从数据库中删除，无需下载
                sleepDbSyncDao().deleteByCidList(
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
                val queryByDateList = sleepDbSyncDao().queryByDateList(datesToCheck)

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

                    // A date already present locally with delStatus 1 is an update; anything else,
                    // including a local row with another delStatus, is an insert.
                    if (localDataTime == null) {
                        // 情况A：本地不存在该日期的数据
                        // 直接加入插入列表，将作为新记录写入数据库
                        entitiesToInsert.add(entity)
                    } else {
                        // 情况B：本地存在该日期的数据，加入更新列表
                        entitiesToUpdate.add(entity)
                    }
                }

                // The file download and the later merge both see inserts first, then updates.
                val entityList = arrayListOf<SleepDbSyncEntity>()
                entityList.addAll(entitiesToInsert)
                entityList.addAll(entitiesToUpdate)

                val currentTime = System.currentTimeMillis()

                // 1. 下载睡眠数据文件，失败时删除已下载的文件
                val isAllDownloadSuccess = downloadSleepDbList(entityList)

                // One failed file download discards the files for the whole batch and returns
                // before any sleep row is written or the sequence is saved.
                if (!isAllDownloadSuccess) {
                    deleteDbFiles(entityList)
                    return false
                }

                // 2. 执行插入新数据（数据库中不存在）
                if (entitiesToInsert.isNotEmpty()) {
                    sleepDbSyncDao().insertBatch(entitiesToInsert)
                }

                // 3. 执行更新
                entitiesToUpdate.forEach { sleepDbData ->
                    sleepDbSyncDao().queryByDate(sleepDbData.date)?.let { localSleepData ->
                        // 更新本地数据
                        localSleepData.dataTime = sleepDbData.dataTime
                        // The row was looked up by this date, so the value does not change.
                        localSleepData.date = sleepDbData.date
                        localSleepData.dataUrl = sleepDbData.dataUrl
                        localSleepData.sid = sleepDbData.sid
                        localSleepData.syncStatus = sleepDbData.syncStatus
                        sleepDbSyncDao().insertOrUpdate(localSleepData)
                    }
                }

                // 4. 合并睡眠数据
                combineDbData(entityList)
            }
        }

        // downloadSuccess is always true here because false already returned at the top.
        return finishDownload(downloadSuccess, baseResp)
    }

    private suspend fun finishDownload(downloadSuccess: Boolean, baseResp: BaseResponse<*>?): Boolean {
        var downloadSuccess1 = downloadSuccess
        // 保存 max sequence
        if (downloadSuccess1) {
            // The non-null assertion relies on the caller having returned early when the body or
            // its data was null.
            val resp = baseResp!!.data as DownDataResp

            // The in-memory value is set before the next page is requested, so the nested
            // downloadData call sends the new sequence.
            CacheControl.lastSyncSequence = resp.maxSequence
            MMKVUtils.putLong(resp.maxSequence, "KEY_LAST_SYN_DATA_SEQUENCE", false)
            CacheControl.lastSyncTime = System.currentTimeMillis()
            MMKVUtils.putLong(CacheControl.lastSyncTime, "KEY_LAST_SYN_TIME", false)
        }

        // 本轮下载完成后，如果还有更多数据则继续分页下载；否则进入 uploadData()
        val pbData = (baseResp!!.data as DownDataResp)
        // Each further page is a nested call. Three pages nest downloadData three times, and
        // uploadData runs once at the end; the chain's final result is returned.
        downloadSuccess1 = if (pbData.more == 1) {
            downloadData()
        } else {
            uploadData()
        }
        return downloadSuccess1
    }

}
