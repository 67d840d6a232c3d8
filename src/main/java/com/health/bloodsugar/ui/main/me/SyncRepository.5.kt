package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepNewTagRecordEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundVolumeEntity
import com.health.bloodsugar.dp.table.SleepSyncUnDetectEntity
import com.health.bloodsugar.dp.table.SleepUnDetectEntity
import com.health.bloodsugar.utils.UniqueIdGenerator
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SyncRepository {
    val syncStateFlow: SharedFlow<Boolean> = mutableSyncState.asSharedFlow()

    suspend fun insertSoundVolumeData(
        syncSqlDb: SQLDatabase, localSqlDb: SQLDatabase, sleepVolumeEntities: List<SleepSoundVolumeEntity>
    ) {
        // Null ids become 0 only for the lookup; the match below requires a non-null sleepId.
        val sleepIds = sleepVolumeEntities.map { it.sleepId ?: 0 }
        val sleepEntities = localSqlDb.sleepDao().querySleepDataByIds(sleepIds)
        val soundFileIds = sleepVolumeEntities.map { it.soundFileId ?: 0 }
        val soundFileEntities = localSqlDb.sleepSoundDao().querySoundFileDataByIds(soundFileIds)
        val updateVolumeEntity = mutableListOf<SleepSoundVolumeEntity>()
        val syncVolumeEntities = sleepVolumeEntities.map { volumeEntity ->
            if (volumeEntity.syncCid == 0L || volumeEntity.syncProcessStatus == 0) {
                val id = UniqueIdGenerator.nextId()
                volumeEntity.syncCid = id
                updateVolumeEntity.add(volumeEntity)
            }
            val relSleepEntity = sleepEntities.find { sleepEntity ->
                volumeEntity.sleepId != null && sleepEntity.id == volumeEntity.sleepId
            }
            // When no linked sleep record is found, 0 is used as the link code.
            val syncSleepCode = relSleepEntity?.syncCid ?: 0
            val relFileEntity = soundFileEntities.find { it.id == volumeEntity.soundFileId }
            val syncFileCode = relFileEntity?.syncCid ?: 0
            SleepSyncSoundVolumeEntity(
                volume = volumeEntity.volume,
                index = volumeEntity.sleepIndex,
                time = volumeEntity.time,
                syncCid = volumeEntity.syncCid!!,
                syncSleepCode = syncSleepCode,
                syncSoundCode = syncFileCode,
                delStatus = volumeEntity.delStatus
            )
        }
        // The sync copy is written before the local write-back of new ids.
        syncSqlDb.sleepSyncSoundDao().insertOrUpdateSoundVolumeEntity(*syncVolumeEntities.toTypedArray())
        if (updateVolumeEntity.isNotEmpty()) {
            // Only records that got a new id are rewritten locally.
            localSqlDb.sleepSoundDao().insertSleepSoundVolume(*updateVolumeEntity.toTypedArray())
        }
    }


    suspend fun insertTagRecords(
        syncSqlDb: SQLDatabase, localSqlDb: SQLDatabase, tagRecordEntities: List<SleepNewTagRecordEntity>
    ) {
        val reportIds = tagRecordEntities.map { it.reportId }
        val sleepEntities = localSqlDb.sleepDao().querySleepDataByIds(reportIds)
        var isInsert = false
        val insertList = tagRecordEntities.map { tagRecordEntity ->
            val relSleepEntity = sleepEntities.find { it.id == tagRecordEntity.reportId }
            val syncSleepCode = relSleepEntity?.syncCid ?: 0
            // syncReportId is filled from the linked sleep's syncCid only while it is 0; with no
            // linked sleep it stays 0.
            if (tagRecordEntity.syncReportId == 0L) {
                isInsert = true
                tagRecordEntity.syncReportId = relSleepEntity?.syncCid ?: 0L
            }
            tagRecordEntity
        }
        syncSqlDb.sleepNewTagRecordDao().insertOrUpdateTags(*insertList.toTypedArray())
        if (isInsert) {
            // When any record was filled, the whole list is rewritten locally, unchanged records
            // included.
            localSqlDb.sleepNewTagRecordDao().insertOrUpdateTags(*insertList.toTypedArray())
        }
    }

    suspend fun insertUnDetectData(
        syncSqlDb: SQLDatabase, localSqlDb: SQLDatabase, unDetectEntities: List<SleepUnDetectEntity>
    ) {
        val sleepIds = unDetectEntities.map { it.sleepId }
        val sleepEntities = localSqlDb.sleepDao().querySleepDataByIds(sleepIds)
        val updateLocalEntity = mutableListOf<SleepUnDetectEntity>()
        val syncUnDetectEntities = unDetectEntities.map { unDeRedEntity ->
            if (unDeRedEntity.syncCid == null || unDeRedEntity.syncProcessStatus == 0) {
                val id = UniqueIdGenerator.nextId()
                unDeRedEntity.syncCid = id
                updateLocalEntity.add(unDeRedEntity)
            }

            val relSleepEntity = sleepEntities.find { it.id == unDeRedEntity.sleepId }
            // When no linked sleep record is found, 0 is used as the link code.
            val syncSleepCode = relSleepEntity?.syncCid ?: 0

            SleepSyncUnDetectEntity(
                startTime = unDeRedEntity.startTime,
                endTime = unDeRedEntity.endTime,
                isUnDetect = unDeRedEntity.isUnDetect,
                syncSleepCode = syncSleepCode,
                syncCid = unDeRedEntity.syncCid!!,
                delStatus = unDeRedEntity.delStatus
            )
        }
        syncSqlDb.sleepSyncDao().insertOrUpdateUnDetectEntity(*syncUnDetectEntities.toTypedArray())
        if (updateLocalEntity.isNotEmpty()) {
            // Only records that got a new id are rewritten locally.
            localSqlDb.sleepDao().insertOrUpdateSleepUnDetectEntity(*updateLocalEntity.toTypedArray())
        }
    }
}
