/*
 * Keeps a snore detection model on disk, reruns detection on stored recordings once a model
 * downloads, and uploads recordings for reporting. loadSnoreModel reads the stored model row and
 * asks the config endpoint for a URL when the file is missing or the last check is over a day old.
 * A new .tflite URL goes to downSnore. On download success the row is saved, the old file may be
 * deleted, retryDetectedLocalFile is launched and the callback runs. That rerun keeps the
 * best-scored files per sound, deletes the rest and sets a persisted once-only flag. reportSnore
 * hashes each file into an upload key, uploads the files, then reports the returned paths.
 */
package com.health.bloodsugar.ui.sleep.snore

import account.UserManager
import api.RetrofitClient
import audio.WAVUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SnoreModelEntity
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.entity.req.GcsUploadFileInfo
import com.health.bloodsugar.network.entity.req.ReportSnoreInfo
import com.health.bloodsugar.network.entity.req.ReportSnoreReq
import detect.SleepAiCheck
import downloader.DownloadListener
import event.SnoreDetectedEvent
import listener.SnoreCheckCallback
import scope.AppScope
import storage.KvUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own; the state it reads or writes lives in the database, CacheControl and
 * the key-value store.
 */
object SleepSnoreRepository {

    /**
     * 下载打鼾检测模型
     */
    private fun downSnore(
        coroutineScope: CoroutineScope,
        entity: SnoreModelEntity,
        oldFile: File?,
        callback: (suspend (result: SnoreModelEntity?) -> Unit)?
    ) {
        // Work runs in the caller's scope. The listener relaunches into the application scope so
        // the DAO calls and callbacks can suspend.
        coroutineScope.launch {
            // 模型地址
            val url = entity.snoreModelUrl ?: ""

            // 原始名字
            val originFileName = entity.fileName ?: ""

            // 下载回调
            val downLoadCallBack = object : DownloadListener {
                // The listener methods are not suspending, so the work is relaunched in AppScope
                // where the DAO and the suspend callback can be called.
                override fun onDownLoadSuccess(key: String, path: String) {
                    AppScope.launch {
                        val dao = SQLDatabase.getInstance.model()

                        // 替换原来的数据
                        dao.insertSnoreModelEntity(entity)

                        // 无回调时删除旧模型文件
                        if (callback == null) {
                            // The old file is deleted only when there is no callback; with a
                            // callback the previous model file is left on disk. In the
                            // first-download path oldFile is null anyway.
                            oldFile?.delete()
                        }

                        // 重新检测本地录音文件
                        retryDetectedLocalFile(entity.snoreFile)

                        // retryDetectedLocalFile only launches its own coroutine, so the callback
                        // can run before re-detection has finished.
                        callback?.invoke(entity)
                    }
                }

                // Start and pause events are ignored and never reach the callback.
                override fun onDownLoadStart(key: String) {}
                override fun onDownLoadPause(key: String) {}
                // On error the callback gets null, even in the refresh path where an older model
                // is still stored.
                override fun onDownLoadError(key: String, throwable: Throwable) {
                    AppScope.launch {
                        callback?.invoke(null)
                    }
                }
            }
            // The URL doubles as the download key, so two requests for the same URL share one key.
            DownLoadManager.download(
                key = url,
                url = url,
                directoryName = SnoreModelEntity.snoreDir,
                fileName = originFileName,
                true,
                downLoadCallBack
            )
        }
    }


    /**
     * 查询接口并获取模型地址
     */
    private suspend fun fetchAppConfigUrl(): String? {
        // execute() is a blocking call; the only caller is inside withContext(Dispatchers.IO). A
        // non-2xx response has a null body, which yields null here, while network exceptions
        // propagate to the caller's catch.
        val response = RetrofitClient.getInstance.model().execute().body()
        return response?.data?.appConf?.snoreModelUrl
    }


    /**
     * 加载声音模型
     */
    suspend fun loadSnoreModel(
        beginCallback: (suspend (result: SnoreModelEntity?) -> Unit)?,
        downLoadCallBack: (suspend (result: SnoreModelEntity?) -> Unit)?
    ) {
        // Runs the DAO and the blocking config request off the main thread.
        withContext(Dispatchers.IO) {

            val dao = SQLDatabase.getInstance.model()
            val entity = dao.querySnoreModelEntity()
            val currentTime = System.currentTimeMillis()

            //不存在模型或模型文件不存在
            if (entity == null || !entity.snoreFileExist()) {
                try {
                    //获取模型地址
                    val url = fetchAppConfigUrl()
                    if (!url.isNullOrEmpty()) {
                        // Reuses an existing row whose file is gone, so its id is kept and the
                        // saved entity replaces it.
                        val newEntity = entity ?: SnoreModelEntity()
                        // Non-.tflite URLs are rejected before beginCallback fires, so the caller
                        // only sees a null result.
                        if (!url.endsWith(".tflite")) {
                            downLoadCallBack?.invoke(null)
                            return@withContext
                        }
                        newEntity.snoreModelUrl = url
                        newEntity.updateTime = currentTime
                        // beginCallback gets null on a first download but the current entity on a
                        // refresh, which tells the two cases apart.
                        beginCallback?.invoke(null)
                        // downSnore launches a child of this scope, so withContext waits only
                        // until the download has been started. The completion arrives later
                        // through downLoadCallBack from AppScope.
                        downSnore(this@withContext, newEntity, null, downLoadCallBack)
                    } else {
                        downLoadCallBack?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    downLoadCallBack?.invoke(null)
                }
                // A missing model always ends here, so the age check below only runs with an
                // existing entity and file.
                return@withContext
            }


            //检测模型时间
            if (currentTime - entity.updateTime > 24 * 60 * 60 * 1000L) {
                try {
                    val url = fetchAppConfigUrl()

                    //与现有地址一样
                    if (entity.snoreModelUrl == url) {
                        // An unchanged URL only bumps the timestamp, which pushes the next check
                        // another 24 hours out.
                        entity.updateTime = currentTime
                        SQLDatabase.getInstance.model().insertSnoreModelEntity(entity)
                        downLoadCallBack?.invoke(entity)
                        return@withContext
                    }

                    //获取新地址失败
                    if (url.isNullOrEmpty()) {
                        // A failed fetch keeps reporting the current model and leaves updateTime
                        // unchanged, so the next call checks again.
                        downLoadCallBack?.invoke(entity)
                        return@withContext
                    }

                    if (!url.endsWith(".tflite")) {
                        downLoadCallBack?.invoke(entity)
                        return@withContext
                    }

                    //有新地址，开始下载
                    beginCallback?.invoke(entity)
                    // Keeps the stored row's id, so the insert on download success replaces the
                    // current model row.
                    val newEntity = SnoreModelEntity(entity.id, url, entity.updateTime)
                    downSnore(
                        this@withContext,
                        newEntity,
                        entity.snoreFile,
                        downLoadCallBack
                    )
                } catch (e: Exception) {
                    // Any failure in the refresh path still reports the existing, usable model.
                    e.printStackTrace()
                    downLoadCallBack?.invoke(entity)
                }

            } else {
                // A model checked within the last day is returned without any network call.
                downLoadCallBack?.invoke(entity)
            }
        }
    }


    /**
     * 上报录音
     */
    suspend fun reportSnore(list: MutableList<SleepRecordPlayBean>) = withContext(Dispatchers.IO) {
        // uploadList is filled in the same order as list, so index i in one matches index i in the
        // other; the report step depends on this.
        val uploadList: MutableList<GcsUploadFileInfo> = ArrayList<GcsUploadFileInfo>()
        val keys = HashMap<String, File>()
        for (recordPlayBean in list) {
            val ossFile = File(recordPlayBean.fileEntity.filePath ?: "")
            val fis = FileInputStream(ossFile)

            val hash = try {
                //计算文件的SHA-256
                var instance: MessageDigest = MessageDigest.getInstance("SHA-256")
                var byteArray = ByteArray(1024)
                var bytesCount = 0
                // bytesCount takes each read's length through also, and the loop ends on -1 at end
                // of stream.
                while ((fis.read(byteArray, 0, 1024).also { bytesCount = it }) != -1) {
                    instance.update(byteArray, 0, bytesCount)
                }
                byteArray = instance.digest()
                // The sign argument 1 makes the number non-negative. %064x pads to 64 hex digits,
                // so a digest starting with zero bytes keeps its leading zeros.
                var bigInt = BigInteger(1, byteArray) //获取它的16进制
                String.format("%064x", bigInt)
            } catch (e: Exception) {
                // On a hashing failure the hash is empty, and the key is then just the file
                // length.
                e.printStackTrace()
                ""
            } finally {
                try {
                    fis.close()
                } catch (e: IOException) {
                }
            }
            // For example, a hash "ab…ef" and a 32000-byte file give the key "ab…ef32000".
            val key = hash + ossFile.length()

            var newKey = key
            // Files with identical content and length produce the same key. Random digits are
            // appended until it is unique, e.g. "…32000" becomes "…320007".
            while (keys.containsKey(newKey)) {
                val nextInt = Random.nextInt(0, 10)
                newKey += nextInt
            }
            keys[newKey] = ossFile

            uploadList.add(
                GcsUploadFileInfo(
                    fileKey = newKey,
                    fileName = ossFile.getName(),
                    filePath = ossFile.absolutePath
                )
            )
        }

        val urlList = UploadRepository.upLoadFile(uploadList)
        // If fewer results come back than files were sent, the whole batch counts as failed and no
        // report is made.
        if (urlList.size != list.size) {
            // 上传失败
            return@withContext false
        }

        val params = mutableListOf<ReportSnoreInfo>()
        val uploadCall = ReportSnoreReq(params)
        for (obj in urlList) {

            // Each upload result is mapped back by its key to its index in uploadList, and from
            // there to the bean at the same index in list. A key with no match gives null and is
            // skipped.
            val recordPlayBean= run {
                for (it in uploadList.indices) {
                    if (uploadList[it].fileKey == obj.key) {
                        return@run list[it]
                    }
                }
                null
            }

            recordPlayBean?.apply {
                params.add(
                    ReportSnoreInfo(
                        fileEntity.snoreType,
                        audioTotalTimeMill.toInt() / 1000,
                        obj.key,
                        File(fileEntity.filePath ?: "").name,
                        obj.path ?: ""
                    )
                )
            }
        }
        val uploadResponse = RetrofitClient.getInstance.reportAudio(uploadCall).execute()
        // Success needs both an HTTP success and a body code of 0.
        return@withContext if (uploadResponse.isSuccessful) {
            uploadResponse.body()?.code == 0
        } else {
            false
        }
    }


    /**
     * 重新下载模型
     */
    fun retryDownloadFailedAiModel() {
        AppScope.launch {
            // Without a user id nothing is fetched.
            if (UserManager.getUserId().isNullOrEmpty()) {
                return@launch
            }
            val dao = SQLDatabase.getInstance.model()

            //查询本地模型
            val entity = dao.querySnoreModelEntity()

            //不存在则重新获取模型
            if (entity == null) {
                // Only a missing row triggers a load; a row whose file is gone is not handled
                // here.
                ensureSnoreModel()
            }
        }
    }


    /**
     * 启动获取模型功能
     */
    suspend fun ensureSnoreModel() {
        val modelId = CacheControl.snoreModelId
        // -1 is the value compared for an absent cached model id. With no callbacks, a successful
        // refresh deletes the old model file.
        if (modelId == -1L) {
            loadSnoreModel(null, null)
        }
    }


    /**
     * 删除文件
     */
    private suspend fun deleteSoundFile(entity: SleepSoundFileEntity) {
        // The file is deleted first, whatever happens to the database rows.
        File(entity.filePath ?: "").delete()
        try {
            // A null id falls back to 0 and is used for both deletes.
            val id = entity.id ?: 0L
            SQLDatabase.getInstance.volume().deleteSleepVolumeEntity(id)
            SQLDatabase.getInstance.volume().deleteSleepFileEntityWithId(id)
        } catch (e: Exception) {
            // 数据库删除失败时忽略
        }
    }

    /**
     * 重试判断本地文件
     */
    private fun retryDetectedLocalFile(file: File) {
        // The flag is read here and set only after the whole pass, so once a pass completes, later
        // calls return at once.
        AppScope.launch {
            //防止重复触发
            if (CacheControl.sleepAiRetryDetected) {
                return@launch
            }

            //查询所有数据
            val allData = SQLDatabase.getInstance.sleep().queryAll()
            // Per sound, files keep being processed while fewer than 50 have been saved or fewer
            // than 10 are kept.
            val max = 50
            val min = 10
            // One checker built on the model file is reused for every recording.
            val sleepAiCheck = SleepAiCheck(CTX.getAppContext(), file)
            // 有检测结果保存的睡眠记录id
            val detectedIds = LinkedHashSet<Long>()

            // Walks sleep records, then their sound entries, then each entry's files, with count
            // and the kept list reset for every sound entry.
            allData.forEach { entity ->
                val insideBeans = SQLDatabase.getInstance.volume().querySleepSound(entity.id)
                insideBeans?.forEach { bean ->
                    val fileEntities =
                        SQLDatabase.getInstance.volume().querySleepSoundFileDesc(bean.id ?: 0L, false)
                    var count = 0
                    val snoreLocalBeans: MutableList<SleepSoundFileEntity> = ArrayList()
                    fileEntities?.forEachIndexed { _, fileEntity ->

                        //wav直接下一条
                        val filePath = fileEntity.filePath ?: ""
                        // A .wav path means the file was already converted by an earlier pass, so
                        // it is skipped.
                        if (filePath.endsWith(".wav")) return@forEachIndexed

                        // 大于等于 50个数据，表示需要删除，否则再处理一次
                        if (count < max || snoreLocalBeans.size < min) {
                            val playPath = fileEntity.filePath ?: ""
                            // 判断离线打鼾
                            val result: Pair<Boolean, Float> = suspendCoroutine { continuation ->
                                val play = SleepAiCheck.readAudio(playPath)
                                sleepAiCheck.check(playPath, play, SnoreCheckCallback(continuation))
                            }

                            // 转为wav并保存，返回处理前的计数
                            val saveAction: suspend () -> Int = {
                                val pcmFile = File(fileEntity.filePath ?: "")
                                // 转为wav
                                WAVUtils.pcmToWav(pcmFile, 16000, 1, 16)
                                val newFilePath =
                                    (fileEntity.filePath ?: "").replace(".pcm", ".wav")
                                if (pcmFile.renameTo(File(newFilePath))) {
                                    // The entity is updated and stored only after the rename
                                    // succeeds. count still increases when the rename fails.
                                    fileEntity.detect = true
                                    fileEntity.filePath = newFilePath
                                    fileEntity.snoreScore = result.second
                                    detectedIds.add(entity.id)
                                    SQLDatabase.getInstance.volume()
                                        .insertSleepSoundFile(fileEntity)
                                    snoreLocalBeans.add(fileEntity)
                                    // Keeps the list in descending score order, so last() is the
                                    // lowest kept score, e.g. 0.3 in [0.9, 0.7, 0.3].
                                    snoreLocalBeans.sortWith(ScoreComparator())
                                }
                                count++
                            }

                            // 前10个，先把数据存进去
                            if (snoreLocalBeans.size < min) {
                                // The first 10 files are saved whether or not detection passed.
                                saveAction()
                            }
                            // 满10个之后
                            else {
                                //检测通过
                                if (result.first) {

                                    //集合里的最后一个和当前声音对比，如果最后一个不小于当前的数据值则丢弃当前数据
                                    //如果最后一个比较小则需要替换
                                    val lastEntity = snoreLocalBeans.last()

                                    // With a last score of 0.5, a new 0.4 is deleted. A new 0.6
                                    // removes and deletes the 0.5 file and is saved in its place.
                                    if (lastEntity.snoreScore >= result.second) {
                                        // 删除当前文件
                                        deleteSoundFile(fileEntity)
                                        return@forEachIndexed
                                    } else if (lastEntity.snoreScore < result.second) {
                                        snoreLocalBeans.remove(lastEntity)
                                        // 删除比较最后的文件
                                        deleteSoundFile(lastEntity)
                                    }
                                    saveAction()
                                }
                                // 未检测通过，删除
                                else {
                                    // Once 10 files are kept, any file that fails detection is
                                    // deleted.
                                    deleteSoundFile(fileEntity)
                                }
                            }
                        } else {
                            deleteSoundFile(fileEntity)
                            // Leaves this sound entry's loop, so its remaining files are left
                            // untouched and the next entry starts.
                            return@forEach
                        }
                    }
                }
            }

            // The event is built only when at least one file was saved, and it carries the ids of
            // the sleep records those files belong to.
            if (detectedIds.isNotEmpty()) {
                (ApplicationScopeViewModelProvider.a() as EventBusCore).d(
                    SnoreDetectedEvent::class.java.getName(), SnoreDetectedEvent(detectedIds)
                )
            }
            // Sets the flag in memory and persists it, so later launches also skip the rerun.
            if (!CacheControl.sleepAiRetryDetected) {
                CacheControl.sleepAiRetryDetected = true
                KvUtils.put(true, "key_sleep_ai_download_retry_detected", true)
            }
        }
    }
}
