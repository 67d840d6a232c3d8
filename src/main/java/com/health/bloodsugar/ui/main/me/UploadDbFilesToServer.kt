/*
 * Uploads the sleep database file of each entity in one batch and, only when the result count
 * equals the entity count, writes each returned path into the matching entity's dataUrl. Each file
 * is keyed by its SHA-256 hash plus its length, made unique within the batch, and these keys map
 * results back to entity positions. Otherwise it returns false and leaves the entities unchanged.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.entity.req.GcsUploadFileInfo
import com.health.bloodsugar.ui.sleep.snore.UploadRepository
import java.io.File
import kotlin.random.Random

/**
 * 上传文件到 GCS，成功后 dataUrl 回写到实体
 */
suspend fun uploadDbFilesToServer(entities: List<SleepDbSyncEntity>): Boolean {
    var result = false // 结果
    // 准备上传数据
    val uploadFileInTent = ArrayList<GcsUploadFileInfo>()
    val fileKeyArray = HashMap<String, File>()
    // One request entry is added per entity, in order, so a request's index is also its entity's
    // index.
    for (i in entities.indices) {
        val entry = entities[i]
        // 查找文件
        val file = File(SleepDbSyncEntity.getSleepSyncDir(), entry.dbName())
        val fileKey = UploadRepository.sha256(file.inputStream()) + file.length()
        var key = fileKey
        // Identical files would share a key, so random digits are appended until it is unused,
        // e.g. a taken key ending in 100 becomes one ending in 1003.
        while (fileKeyArray.containsKey(key)){
            key += Random.nextInt(0, 10)
        }
        fileKeyArray[key] = file
        uploadFileInTent.add(GcsUploadFileInfo(key, file.name, filePath = file.absolutePath))
    }
    // 上传数据
    val uploadedFile = UploadRepository.upLoadFile(uploadFileInTent, 101)
    // 绑定数据和返回 true
    if (uploadedFile.size == entities.size){
        // 绑定文件 url
        uploadedFile.forEach {
            // return@forEach leaves only this scan and moves on to the next uploaded result, so
            // each result is bound to the first request with its key.
            uploadFileInTent.forEachIndexed { index, fileInfo ->
                if (fileInfo.fileKey == it.fileKey){
                    entities[index].dataUrl = it.filePath
                    return@forEach
                }
            }
        }
        // 结果 true
        result = true
    }
    return result
}
