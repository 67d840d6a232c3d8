package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSyncSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSyncSoundVolumeEntity
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex

object SyncRepository {

    val syncStateFlow: SharedFlow<Boolean> = mutableSyncState.asSharedFlow()

    /**
     * With replay = 1, a new collector gets the latest list at once.
     */
    private val mutableSyncIds: MutableSharedFlow<MutableList<Int>> = MutableSharedFlow(replay = 1)
    private val syncMutex = Mutex()

    private suspend fun syncSoundFileData(dlDB: SQLDatabase, ldDB: SQLDatabase) {
        var syncCount = 0
        var pageNum = 0
        while (true) {
            val data = ldDB.getSleepSyncSoundDao()
                .getPagedSoundFileEntities(30, pageNum * 30)
            pageNum++
            val addData = ArrayList<SleepSyncSoundFileEntity>()
            val deleteCIds = ArrayList<Long>()
            val delData = data.filter { it.delStatus == 2 }
            delData.forEach {
                it.delStatus = 2
                deleteCIds.add(it.cid)
            }
            // Rows flagged 2 in ldDB are matched in dlDB by cid and written back with status 2.
            // They are not removed.
            val deleteData = dlDB.getSleepSoundDao().querySoundFileDataBySyncCidList(deleteCIds)
            deleteData.forEach { it.delStatus = 2 }
            dlDB.getSleepSoundDao().insertSleepSoundFile(*deleteData.toTypedArray())
            // Only rows with status 1 are inserted or updated. Any other status is skipped.
            addData.addAll(data.filter { it.delStatus == 1 })
            val currentDirectoryForLocal = BreatheSoundCacheUtil.getFolderPath("record")
            //判断是否需要局部替换文件路径
            if (addData.firstOrNull()?.filePath.isNullOrEmpty().not() && addData.lastOrNull()?.filePath?.contains(
                    currentDirectoryForLocal
                )?.not() == true
            ) {
                addData.forEach {
                    val filePath = it.filePath!!.split(File.separator)
                    val size = filePath.size
                    if (size > 2) {
                        it.createTime = System.currentTimeMillis()
                        // Only the last two segments are kept, e.g. a/b/x/x.m4a becomes <record
                        // folder>/x/x.m4a. Paths with two or fewer segments stay as they are.
                        val fileNameWithoutExtension = filePath[size - 2]
                        val fileName = filePath.last()
                        val newPath =
                            "${currentDirectoryForLocal}${File.separator}${fileNameWithoutExtension}${File.separator}${fileName}"
                        it.filePath = newPath
                    }
                }
            }
            val result =
                dlDB.getSleepSoundDao().insertOrUpdateSoundFileWithTimeCheck(addData)
            syncCount += result.size

            // The loop ends only on an empty page, so a partial last page still triggers one more
            // query. For example, 65 rows read offsets 0, 30 and 60, then stop at 90.
            if (data.isEmpty()) {
                break
            }
        }
    }

    private suspend fun syncSoundVolumeData(dlDB: SQLDatabase, ldDB: SQLDatabase) {
        var syncCount = 0
        var pageNum = 0
        while (true) {
            val data = ldDB.getSleepSyncSoundDao()
                .getPagedVolumeEntities(30, pageNum * 30)

            pageNum++
            val addData = ArrayList<SleepSyncSoundVolumeEntity>()
            val deleteCIds = ArrayList<Long>()
            val delData = data.filter { it.delStatus == 2 }
            delData.forEach {
                it.delStatus = 2
                deleteCIds.add(it.cid)
            }
            val deleteData = dlDB.getSleepSoundDao().querySoundVolumeDataBySyncCidList(deleteCIds)
            deleteData.forEach { it.delStatus = 2 }
            dlDB.getSleepSoundDao().insertSleepSoundVolume(*deleteData.toTypedArray())

            addData.addAll(data.filter { it.delStatus == 1 })
            val result =
                dlDB.getSleepSoundDao().insertOrUpdateVolumeWithTimeCheck(addData)
            syncCount += result.size

            if (data.isEmpty()) {
                break
            }
        }
    }

}
