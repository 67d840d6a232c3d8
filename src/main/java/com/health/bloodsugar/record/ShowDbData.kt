/*
 * Loads the stored sleep sound file rows and keeps only those whose file exists on disk and is
 * non-empty. For each kept file it reads its volume records and builds a playable entry spanning
 * the first to the last record time. It then writes the entries to the debug log under the
 * "devtag" tag, grouped by snoreType, with each entry's formatted time range and snore score. It
 * returns nothing; the entries exist only for this log output.
 */
package com.health.bloodsugar.record

import android.net.Uri

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.logDebugWithTag

import java.io.File

suspend fun SleepRecordService.showDbData() {
    val isSlice = false
    val dao = SQLDatabase.getDatabase().sleepSoundDao
    val dbData = dao.querySleepSoundFileDesc(0, true)
    var logShowTips = false
    val datas = arrayListOf<SleepRecordData>()
    val fileEntities = arrayListOf<SleepSoundFileEntity>()
    // A null query result skips this loop, so no entries are built and only the two banner lines
    // are logged.
    dbData?.forEach {
        val file = File(it.filePath.orEmpty())
        // Files that are missing or zero bytes long are dropped, so every later entry points at
        // real audio.
        if (file.exists() && file.length() > 0L)
        fileEntities.add(it)
    }
    fileEntities.forEach { item ->
        if (!logShowTips && !item.isUpload)logShowTips=true
        // A null id falls back to 0 for the volume lookup.
        val sleepRecords = SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundVolume(item.id ?: 0)
        //应至少含有2条记录
        if (!sleepRecords.isNullOrEmpty() && sleepRecords.size >= 2 ) {
            // Start and end come from the first and last rows in the order the DAO returns them;
            // times 1000 and 4600 give a valid range, while equal times fail the next check and
            // the file is skipped.
            val startTime = sleepRecords.firstOrNull()?.time ?: 0
            val endTime = sleepRecords.lastOrNull()?.time ?: 0
            if ( endTime > startTime) {
                // The sleepId is the currently cached sleep entity id rather than this file's own
                // id.
                val playBean =
                    SleepRecordPlayBean(
                        startTime,
                        endTime,
                        0,
                        Uri.fromFile(File(item.filePath.orEmpty())),
                        fileEntity = item,
                        volumes = sleepRecords.toMutableList(),
                        sleepId = CacheControl.sleepCurrentEntityId
                    )
                val firstRecord =
                    SleepRecordData(BaseDataAdapter.DataType.DATA, playBean)

                datas.add(firstRecord)
            }

        }
    }
    logDebugWithTag("******************************数据库中的文件**********************************", "devtag")
    // groupBy keeps the order in which types are first seen, and files with a null snoreType form
    // one group of their own.
    val sList = datas.groupBy {
        it.recordPlayBean?.fileEntity?.snoreType
    }
    sList.forEach {
        logDebugWithTag("Tflite>>>>>>snoreType size>>>${it.value.size}", "devtag")
        it.value.forEach {
            // These !! calls hold because every entry added above was built with a non-null play
            // bean and a non-null file entity.
            val date =
                "${DateFormatUtil.formatTimeSeconds(it.recordPlayBean!!.startTime)} - ${DateFormatUtil.formatTimeSeconds(it.recordPlayBean!!.endTime)}"
            logDebugWithTag("Tflite>>>isSlice>>>${isSlice}>>>snoreType>>>${it.recordPlayBean!!.fileEntity!!.snoreType}>>>date>>>${date}>>>snoreScore>>>${it.recordPlayBean!!.fileEntity!!.snoreScore}", "devtag")
        }
    }
    logDebugWithTag("******************************数据库中的文件**********************************", "devtag")
}
