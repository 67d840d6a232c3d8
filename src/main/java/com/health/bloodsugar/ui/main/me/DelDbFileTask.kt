/*
 * For each sync entity, deletes its database file and the matching shm and wal files in the sleep
 * sync directory, skipping files that do not exist.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import java.io.File

/**
 * 删除db文件，和对应的-wal,和shm文件
 */
class DelDbFileTask(private val entities: List<SleepDbSyncEntity>) {

    fun run() {
        for (entity in entities) {
            val companion = SleepDbSyncEntity.Companion
            // All three paths resolve against the same directory and differ only in the names the
            // entity supplies.
            val dbFile = File(companion.getSleepSyncDir(), entity.dbName())
            val shmFile = File(companion.getSleepSyncDir(), entity.dbShmName())
            val walFile = File(companion.getSleepSyncDir(), entity.dbWalName())

            // The boolean returned by delete is ignored, so a file that cannot be removed is left
            // without any report.
            if (dbFile.exists()) {
                dbFile.delete()
            }
            if (shmFile.exists()) {
                shmFile.delete()
            }
            if (walFile.exists()) {
                walFile.delete()
            }
        }
    }
}
