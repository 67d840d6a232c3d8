package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.SQLDatabase

// Suspend routines that page through tag, tag-record and undetected sleep data
// in the source database and write each page to the target database.
object SyncRepository{

    suspend fun syncTagData(targetDp : SQLDatabase, sourceDp: SQLDatabase) {
        var sum = 0
        var pageIndex = 0
        val pageSize = 30
        // Stops only after a page comes back empty, so there is always one query more than pages
        // with data; offset paging assumes the source rows do not change meanwhile.
        do {
            val allTagDataForPage = sourceDp.sleepNewTagDao()
                .getPagedEntities(pageSize = pageSize, offset = pageIndex * pageSize)

            pageIndex++

            val deleteItems = allTagDataForPage.filter { it.delStatus == 2 }
            val delResult = targetDp.sleepNewTagDao().insertOrUpdateDeleteStatus(deleteItems)
            sum += delResult.size

            // Only live rows with fromServer 0 are copied; rows with any other delStatus are
            // skipped entirely.
            val validItems = allTagDataForPage.filter { it.delStatus == 1 && it.fromServer == 0 }
            // syncStatus is set to 0 on the source objects before they are written to the target.
            validItems.forEach { it.syncStatus = 0 }
            val result = targetDp.sleepNewTagDao().insertOrUpdateWithTimeCheck(validItems)
            sum += result.size


        } while (allTagDataForPage.isNotEmpty())
    }


    suspend fun syncTagRecordData(targetDp : SQLDatabase, sourceDp: SQLDatabase) {
        var sum = 0
        var pageIndex = 0
        val pageSize = 30
        do {
            val allRecordDataForPage = sourceDp.sleepNewTagRecordDao()
                .getPagedEntities(pageSize, pageIndex * pageSize)
            pageIndex++;

            val deleteItems = allRecordDataForPage.filter { it.delStatus == 2 }

            deleteItems.forEach{ it.delStatus = 2}

            targetDp.sleepNewTagRecordDao().insertOrUpdateTags(*deleteItems.toTypedArray())

            // Unlike tags, fromServer is not checked here, so every live record is copied with
            // syncStatus 0.
            val validItems = allRecordDataForPage.filter { it.delStatus == 1 }.onEach { it.syncStatus = 0}
            val result = targetDp.sleepNewTagRecordDao().insertOrUpdateWithTimeCheck(validItems)


            sum += result.size

        } while (allRecordDataForPage.isNotEmpty())
    }



    suspend fun syncUnDetectData(targetDp : SQLDatabase, sourceDp: SQLDatabase) {

        var sum = 0
        var pageIndex = 0
        val pageSize = 30
        do {
            val allTagDataForPage = sourceDp.sleepSyncDao()
                .getPagedUnDetectEntities(pageSize = pageSize, offset = pageIndex * pageSize)
            pageIndex++

            val result = targetDp.sleepDao().insertOrUpdateUnDetectWithTimeCheck(ArrayList(allTagDataForPage))
            sum += result.size

        } while (allTagDataForPage.isNotEmpty())
    }


}
