package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.sync.SyncSQLDatabase
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.ui.basers.appScope
import java.util.ArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SyncRepository {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted with no collectors is dropped.
     */
    private val mutableSyncState = MutableSharedFlow<Boolean>()
    val syncStateFlow = mutableSyncState.asSharedFlow()

    private val mutableSyncIds = MutableSharedFlow<Long>()
    val progressFlow = mutableSyncIds.asSharedFlow()

    private val mutableDownloadResults = MutableSharedFlow<Pair<Boolean, Long>>() // (isSuccess, fileId)
    val downloadResults = mutableDownloadResults.asSharedFlow()

    private val syncDispatcher = Executors.newFixedThreadPool(4).asCoroutineDispatcher()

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

    suspend fun deleteDbFiles(list: List<SleepDbSyncEntity>){
        withContext(Dispatchers.IO){
            list.deleteDbFile()
        }
    }



    private var syncJob: Job? = null

    suspend fun downloadSingleSoundFile(
        soundFile: SleepSoundFileEntity,
        isManual: Boolean = false
    ): Boolean {
        return withContext(Dispatchers.IO){
            downloadSoundFileFromServer(soundFile, isManual)
        }
    }

    fun downloadSoundFile(soundFile: SleepSoundFileEntity){

        if (syncJob?.isActive == null) {
            syncJob?.cancel()
        }

        syncJob = appScope.launch {
            val success = downloadSingleSoundFile(soundFile, true)
            if(success){
                soundFile.downloadStatus = 0
                // A missing id is reported as 0L.
                mutableDownloadResults.emit(Pair(true, soundFile.id ?: 0L))

            }else{
                soundFile.downloadStatus = 1
                // The failure notice runs in its own coroutine, so syncJob is cleared without
                // waiting for it.
                appScope.launch {
                    notifyDownloadFailure(soundFile)
                }
            }

            // Reset here only when the download finishes; a cancelled job leaves its reference in
            // place.
            syncJob = null
        }

    }

    suspend fun combineDbData(list: List<SleepDbSyncEntity>) {
        // Only entries marked 0, the value set after a successful download, are merged.
        val downloaded = list.filter { it.downloadStatus == 0 }
        // Release the currently open sync database before merging the downloaded files
        val first = downloaded.firstOrNull()
        // Skipped entirely when nothing was downloaded.
        if (first != null) {
            SyncSQLDatabase.getDatabase(first.dbName())
            SyncSQLDatabase.instance?.close()
            SyncSQLDatabase.instance = null
        }
        for (entity in downloaded) {
            combineDbFile(entity)
        }
        // Every entry in the list is deleted, including ones that were not merged.
        deleteDbFiles(list)
    }

}
