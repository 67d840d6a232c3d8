package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSyncEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundFileEntity
import com.health.bloodsugar.utils.UniqueIdGenerator
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Mirrors local sleep, sound and sound-file rows into the sync database. Each local row and its
 * sync row share one syncCid, and child sync rows point at their parent's syncCid.
 */
object SyncRepository {
    val syncStateFlow: SharedFlow<Boolean> = mutableSyncState.asSharedFlow()

    /**
     * 插入/更新 睡眠数据
     */
    suspend fun insertSleepData2SyncDb(
        syncSQLDatabase: SQLDatabase,
        appDatabase: SQLDatabase,
        list: List<SleepEntity>,
    ) {
        val localUpdateList = mutableListOf<SleepEntity>()
        val insertSleepList = list.map { newSleepEntity ->

            // 本地类型数据库
            if (newSleepEntity.syncCid == null || newSleepEntity.syncProcessStatus == 0){
                // A row with status 0 gets a fresh id even if it already has one. The entity in
                // the caller's list is changed in place, then saved back below so the local row
                // keeps the same syncCid.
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
                syncCid = newSleepEntity.syncCid!!
            )
            newSyncCloudSleepEntity
        }
        // Every input row is written to the sync database, whether or not its id was just
        // assigned.
        syncSQLDatabase.sleepSyncDao().insertOrUpdateSleepEntity(*insertSleepList.toTypedArray())

        // Only rows whose syncCid was assigned here are written back to the app database.
        if (localUpdateList.isEmpty()){
            return
        }
        appDatabase.sleepDao().insertOrUpdateSleepEntity(*localUpdateList.toTypedArray())
    }

    /**
     * 插入/更新 睡眠音频数据
     */
    suspend fun insertSoundData2SyncDb(
        syncSQLDatabase: SQLDatabase,
        appDatabase: SQLDatabase,
        list: List<SleepSoundEntity>,
    ) {
        val sleepIdList = list.map { it.sleepId }
        // Parents are loaded once for the whole batch. A sound whose sleep is missing or still has
        // no syncCid gets sleepSyncCid 0, so sleep rows need to pass through
        // insertSleepData2SyncDb first.
        val localSleepList = appDatabase.sleepDao().querySleepDataByIds(sleepIdList)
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
                syncCid = newSleepSoundEntity.syncCid!!,
                sleepSyncCid = localSleepList.find { it.id == newSleepSoundEntity.sleepId }?.syncCid ?: 0
            )
            newSyncCloudSleepSoundEntity
        }
        syncSQLDatabase.sleepSyncSoundDao().insertOrUpdateSoundEntity(*insertSleepSoundList.toTypedArray())

        if (localUpdateList.isEmpty()){
            return
        }
        appDatabase.sleepSoundDao().insertSleepSound(*localUpdateList.toTypedArray())
    }

    /**
     * 插入/更新 睡眠录音片段数据
     */
    suspend fun insertSoundFileData2SyncDb(
        syncSQLDatabase: SQLDatabase,
        appDatabase: SQLDatabase,
        list: List<SleepSoundFileEntity>,
    ) {
        val soundIdList = list.map { it.soundId }
        // As with sounds, a file whose sound isn't found, or has no syncCid yet, is linked with
        // soundSyncCid 0.
        val localSoundList = appDatabase.sleepSoundDao().querySoundDataByIds(soundIdList)
        val localUpdateList = mutableListOf<SleepSoundFileEntity>()
        val insertSoundFileList = list.map { newSleepSoundFileEntity ->

            // 本地类型数据库
            if (newSleepSoundFileEntity.syncCid == 0L || newSleepSoundFileEntity.syncProcessStatus == 0){
                // File rows mark a missing syncCid with 0L, not null.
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
                syncCid = newSleepSoundFileEntity.syncCid!!,
                soundSyncCid = localSoundList.find { it.id == newSleepSoundFileEntity.soundId }?.syncCid ?: 0
            )
            newSyncCloudSleepSoundFileEntity
        }
        syncSQLDatabase.sleepSyncSoundDao().insertOrUpdateSoundFileEntity(*insertSoundFileList.toTypedArray())

        if (localUpdateList.isEmpty()){
            return
        }
        appDatabase.sleepSoundDao().insertSleepSoundFile(*localUpdateList.toTypedArray())
    }

}
