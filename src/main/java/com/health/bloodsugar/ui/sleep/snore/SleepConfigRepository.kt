/*
 * Builds and keeps in step the sleep-scene materials, snore labels and snore classification model
 * that the sleep screens use, and uploads and reports recorded snore audio. Each loader reads the
 * local database first and compares it with the server's app config or label list. It then writes
 * the changes back and fetches any missing video, white-noise, animation or model files.
 * Callback-style downloads are bridged into suspend code with CompletableDeferred. State shared
 * across calls lives in the aiLabelLoaded flag, in CacheControl switches and in the
 * SleepMaterialEntity companion's default video size, which the first readable video sets.
 */
package com.health.bloodsugar.ui.sleep.snore

import android.net.Uri
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.dp.table.SnoreModelEntity
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.entity.req.GcsUploadFileInfo
import com.health.bloodsugar.network.entity.req.ReportSnoreInfo
import com.health.bloodsugar.network.entity.req.ReportSnoreReq
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.player.multiple.NoiseDownload
import com.health.bloodsugar.record.snore.AudioClassifyHelper
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.main.me.SyncRepository
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.VideoUtils
import com.report.gaid.UniqueIdUtil
import com.ui.basers.appScope
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * A singleton, so aiLabelLoaded and the classifier label map it guards are built once per process,
 * unless a later network refresh brings changed labels.
 */
object SleepConfigRepository {


    /**
     * 加载睡眠配置
     */
    suspend fun loadAllSleepMaterialWithDownloadFile(withFileDownload: Boolean): Pair<SleepMaterialEntity?, List<SleepMaterialEntity>>? =
        withContext(Dispatchers.IO) {
            //列表逻辑
            var currentUse: SleepMaterialEntity? = null
            // Server scenes are merged into the database before anything else. An empty result
            // gives a null current item and an empty list, but the default video size fallback
            // below still runs.
            val sleepMaterialList = loadSleepMaterial()
            if (sleepMaterialList.isNotEmpty()) {
                // The selected material is used, or the first one when none is selected.
                currentUse = sleepMaterialList.findUseMaterial()
            }
            //配置加载完后开始下载使用资源数据
            sleepMaterialList.forEach { sleepMaterial ->
                if (withFileDownload) {
                    // Pay status and the playable item are filled in only when withFileDownload is
                    // true; launcherSleepMaterialDownload passes false, so it only caches files.
                    // Any musicType other than 1 is looked up in the mixed noise list by musicId.
                    if(sleepMaterial.musicType != 1){
                        //白噪音支持的资源
                        val noiseMixedList = NoiseRepository.getMixedNoiseList()
                        val findNoiseMixed = noiseMixedList.find { it.id == sleepMaterial.musicId }
                        if (findNoiseMixed != null) {
                            // A material's own payStatus wins when it is above zero; otherwise the
                            // matched item's status is used. For example, payStatus 0 with a
                            // matched noise item of status 1 gives combinePayStatus 1.
                            sleepMaterial.combinePayStatus = if (sleepMaterial.payStatus > 0) {
                                sleepMaterial.payStatus
                            } else {
                                findNoiseMixed.payStatus
                            }
                            // When no noise item matches, noiseMixed and combinePayStatus are left
                            // as they were.
                            sleepMaterial.noiseMixed = findNoiseMixed
                        }
                    }else{
                        //音乐支持的资源
                        val sleepSoundItem = sleepMaterial.soundList?.firstOrNull()
                        if (sleepSoundItem != null) {
                            // An unknown categoryId falls back to ASMR, so a music list can still
                            // be loaded for the material.
                            val musicCategory =
                                MusicCategory.values().find { it.id == sleepSoundItem.categoryId }
                                    ?: MusicCategory.ASMR
                            sleepMaterial.musicCategory = musicCategory
                            sleepMaterial.musicList =
                                MusicRepository.getList2(sleepMaterial.musicCategory)
                            val findMusicData =
                                sleepMaterial.musicList?.find { it.id == sleepSoundItem.id }
                            // Without a matching track, combinePayStatus is not set in this
                            // branch.
                            if (findMusicData != null) {
                                sleepMaterial.combinePayStatus =
                                    if (sleepMaterial.payStatus > 0) {
                                        sleepMaterial.payStatus
                                    } else {
                                        findMusicData.payStatus
                                    }
                            }
                        }
                    }
                }

                //资料-视频数据
                if (!sleepMaterial.sleepVideoFileExist()) {
                    // A single failed video download ends the whole load with null, even for
                    // materials already processed, so the caller gets no list at all.
                    val downloadRes = downloadSleepVideo(sleepMaterial)
                    if (!downloadRes) { //下载失败就不再加载
                        return@withContext null
                    }
                }
                //加载视频的宽高
                val sleepVideoPath = sleepMaterial.getSleepVideoNameFile().absolutePath
                // Dimensions are read from the local file, which exists at this point because a
                // missing one was downloaded just above.
                val videoDimensions = VideoUtils.getVideoDimensions(sleepVideoPath)
                videoDimensions?.let {
                    sleepMaterial.videoWidth = it.first
                    sleepMaterial.videoHeight = it.second
                    // Only the first material whose video yields dimensions sets the shared
                    // default size, since later ones see non-zero values and skip this.
                    if (SleepMaterialEntity.Companion.defaultVideoWidth == 0 || SleepMaterialEntity.Companion.defaultVideoHeight == 0) {
                        SleepMaterialEntity.Companion.defaultVideoWidth = sleepMaterial.videoWidth
                        SleepMaterialEntity.Companion.defaultVideoHeight = sleepMaterial.videoHeight
                    }
                }

                // Only musicType 2 turns its sound list into NoisePlayEntity items. Items already
                // on disk by fileName are filtered out and the rest are downloaded, and any
                // failure again ends the load with null.
                if (sleepMaterial.musicType == 2) {
                    //下载未下载的白噪音
                    sleepMaterial.soundList
                        ?.map {
                            NoisePlayEntity(
                                it.id, it.url,
                                duration = it.duration, nameMap = null
                            )
                        }?.filter { !NoiseDownload.isDownloaded(it.fileName) }
                        ?.let {
                            // An empty filtered list passes, because all on an empty list is true.
                            if (!downWhiteNoiseBySleepMaterial(it)) {
                                return@withContext null
                            }
                        }
                }
            }
            //更新选中道具
            currentUse?.isSelected = true
            //兜底空白视频
            if (SleepMaterialEntity.Companion.defaultVideoWidth == 0 || SleepMaterialEntity.Companion.defaultVideoHeight == 0) {
                val videoDimensions = VideoUtils.getVideoDimensions(
                    File(SleepMaterialEntity.Companion.emptyVideo).absolutePath)
                SleepMaterialEntity.Companion.defaultVideoWidth = videoDimensions?.first ?: 0
                SleepMaterialEntity.Companion.defaultVideoHeight = videoDimensions?.second ?: 0
            }
            // The first value is null only when the list is empty.
            Pair<SleepMaterialEntity?, List<SleepMaterialEntity>>(
                currentUse,
                sleepMaterialList)
        }

    /**
     * 查找当前使用中的素材
     */
    private suspend fun List<SleepMaterialEntity>.findUseMaterial(): SleepMaterialEntity? = withContext(Dispatchers.IO) {
        // Falls back to the first material when none is marked selected. The only call site passes
        // a non-empty list.
        this@findUseMaterial.find { it.isSelected } ?: this@findUseMaterial.firstOrNull()
    }

    /**
     * 下载素材用到的白噪音，全部成功才返回 true
     */
    private suspend fun downWhiteNoiseBySleepMaterial(noiseList: List<NoisePlayEntity>): Boolean = withContext(Dispatchers.IO) {
        // Downloads run one at a time, and all stops at the first failure, so later noises are not
        // attempted. The callback's state is treated as success only when it equals 0.
        noiseList.all { noise ->
            val done = CompletableDeferred<Boolean>()
            NoiseDownload.multipleDownLoad(arrayOf(noise)) { state, _ -> done.complete(state == 0) }
            done.await()
        }
    }

    /**
     * AI打标标签是否已加载
     */
    private var aiLabelLoaded = false

    /**
     * 仅加载训练的模型标签，不加载文件
     */
    suspend fun loadAiLabel(onCacheLoaded: (suspend ((List<SnoreLabelEntity>?) -> Unit))? = null) = withContext(Dispatchers.IO) {
        //获取标签列表
        //SnoreLabelEntity type =4 为其他
        // 如果 aiTag的值不为空并且aiFlag为1 这表示训练过的模型标签
        var snoreLabelEntities: List<SnoreLabelEntity>? =
            SQLDatabase.getDatabase().snoreLabelDao.querySnoreLabelEntities()

        // 一天内直接取数据库
        var netSuccess = false
        // updateTime and now are compared against 24*60*60*1000 = 86,400,000, a one-day window in
        // milliseconds.
        val now = NetTime.now()
        // With no local labels, the server list is fetched synchronously on IO. onCacheLoaded is
        // only invoked in the stale-cache branch below, never in this one.
        if (snoreLabelEntities.isNullOrEmpty()) {
            // 本地没有标签，直接拉取
            try {
                val data = NetApi.getApi().getSleepSoundTypes().execute().body()?.data
                    ?.list
                if (!data.isNullOrEmpty()) {
                    // The table is cleared before the insert, so it holds exactly the server list.
                    // An empty or thrown response leaves the table as it was and netSuccess false.
                    SQLDatabase.getDatabase().snoreLabelDao.clear()
                    data.forEach {
                        it.updateTime = now
                    }
                    snoreLabelEntities = data
                    SQLDatabase.getDatabase().snoreLabelDao
                        .insertSnoreLabelEntity(*data.toTypedArray())
                    netSuccess = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (now - snoreLabelEntities.first().updateTime > 24 * 60 * 60 * 1000 ||
            CacheControl.forceRefreshSnoreLabel
        ) {
            // 先返回缓存
            onCacheLoaded?.let { it(snoreLabelEntities) }

            // This branch is taken when the first stored label's updateTime is more than a day
            // old, or when a forced refresh is set. The cached list goes to onCacheLoaded before
            // the network call, so the callback sees the old labels.
            try {
                val data = NetApi.getApi().getSleepSoundTypes().execute().body()?.data
                    ?.list
                // 与本地相同表示无变化
                if (snoreLabelEntities == data) {
                    // List equality uses SnoreLabelEntity's equals element by element. When the
                    // lists are equal, only the timestamps move to now and are written back, and
                    // netSuccess stays false.
                    snoreLabelEntities.forEach {
                        it.updateTime = now
                    }
                    SQLDatabase.getDatabase().snoreLabelDao
                        .insertSnoreLabelEntity(*snoreLabelEntities.toTypedArray())
                } else {
                    // Any difference, including a null body, counts as a network success, so the
                    // classifier map is rebuilt below.
                    netSuccess = true
                    if (data.isNullOrEmpty()) {
                        // A null or empty response clears the table. snoreLabelEntities still
                        // holds the old list, and that list is what gets mapped and returned.
                        SQLDatabase.getDatabase().snoreLabelDao.clear()
                    } else {
                        // Labels whose type no longer appears in the server list are removed.
                        // Their animation file is deleted and their sound files are retagged
                        // first.
                        val deleteIds = snoreLabelEntities.filter { label ->
                            data.all { it.type != label.type }
                        }
                        if (deleteIds.isNotEmpty()) {
                            deleteIds.forEach { labelEntity ->
                                if (labelEntity.snoreLottieFileExist())
                                    labelEntity.getSnoreLottieFile().delete()
                                //删除数据库消失标签数据，设置标签为其他

                                //修改声音文件标签=4（特殊标签 其他）
                                if (labelEntity.type != 4) {
                                    // Sound files are retagged only for a removed type other than
                                    // 4. For example, dropping type 2 moves its files to 4, while
                                    // dropping 4 itself leaves its files as they are.
                                    SQLDatabase.getDatabase()
                                        .sleepSoundDao
                                        .querySleepSoundFileWithType2(labelEntity.type)
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.map { soundFile ->
                                            soundFile.snoreType = 4
                                            soundFile
                                        }?.let {
                                            SQLDatabase.getDatabase().sleepSoundDao
                                                .insertSleepSoundFile(it.toTypedArray())
                                        }
                                }

                            }
                            SQLDatabase.getDatabase().snoreLabelDao.delete(*deleteIds.toTypedArray())
                        }

                        // 动画地址变化的标签，删除旧的动画文件
                        val changedLabels = data.mapNotNull { label ->
                            label.updateTime = now
                            snoreLabelEntities?.find { old ->
                                label.type == old.type &&
                                    (label.animationUrl ?: "") != (old.animationUrl ?: "") &&
                                    !old.animationUrl.isNullOrEmpty() && old.snoreLottieFileExist()
                            }
                        }
                        changedLabels.forEach {
                            it.getSnoreLottieFile().delete()
                        }
                        // All old rows are deleted and the server rows inserted, which replaces
                        // the table wholesale.
                        SQLDatabase.getDatabase().snoreLabelDao
                            .delete(*snoreLabelEntities.toTypedArray())

                        snoreLabelEntities = data
                        SQLDatabase.getDatabase().snoreLabelDao
                            .insertSnoreLabelEntity(*data.toTypedArray())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The classifier map is rebuilt after new network data, or on the first call in the
        // process because aiLabelLoaded starts false. Otherwise the map set earlier stays.
        if(netSuccess || !aiLabelLoaded) {
            val map = linkedMapOf<String, Int>()
            // Only trained labels, with aiFlag 1 and a non-empty aiTag, enter the map, keyed by
            // aiTag in list order. A repeated aiTag keeps its first position but takes the last
            // label's type.
            snoreLabelEntities.orEmpty()
                .filter { it.aiFlag == 1 && !it.aiTag.isNullOrEmpty() }
                .forEach {
                    map[it.aiTag ?: ""] = it.type
                }
            // With no trained labels, a two-entry default map is used, so the classifier always
            // has labels.
            if(map.isEmpty()) {
                map["snoring"] = 1
                map["other"] = 4
            }
            //重置标签数据
            AudioClassifyHelper.labelIndexMap = map
            aiLabelLoaded = true
        }
        // The forced-refresh flag is cleared in memory and in MMKV after any load, whichever
        // branch ran.
        if(CacheControl.forceRefreshSnoreLabel) {
            CacheControl.forceRefreshSnoreLabel = false
            MMKVUtils.putBoolean("key_force_refresh_snore_label", false, true)
        }
        // The result can be null or empty when nothing is stored and the fetch failed.
        snoreLabelEntities
    }

    /**
     * Starts label loading with animation downloads on appScope and returns without waiting.
     */
    fun launcherAiLabelDownload() {
        appScope.launch {
            loadAiLabelWithDownFile()
        }
    }

    /**
     * Refreshes the material list and caches videos and noise files without resolving pay status,
     * since withFileDownload is false. The result is discarded.
     */
    fun launcherSleepMaterialDownload() {
        appScope.launch {
            loadAllSleepMaterialWithDownloadFile(false)
        }
    }

    private suspend fun loadAiLabelWithDownFile(onComplete: (suspend (List<SnoreLabelEntity>?) -> Unit)? = null) = withContext(Dispatchers.IO) {
        // Downloads run inside onCacheLoaded, so they happen only when loadAiLabel takes the
        // stale-cache branch. The list they work on is the cached one from before the refresh.
        loadAiLabel { list ->
            if (list.isNullOrEmpty()) {
                return@loadAiLabel
            }
            val now = NetTime.now()

            val futures = mutableListOf<Deferred<Unit>>()
            // Each label gets its own async child, so animation downloads run in parallel. An
            // exception in one is caught inside it and does not cancel the others.
            list.forEach { label ->
                futures.add(
                    async {
                        try {
                            // A label is skipped when its animation file already exists as a video
                            // asset or network video, or when its updateTime is less than a day
                            // old. For example, a label stamped 3 hours ago is skipped even if its
                            // file is missing.
                            if ((label.isVideoAsset && label.snoreLottieFileExist())
                                || label.isNetVideo() && label.snoreLottieFileExist()
                                || now - label.updateTime < 24 * 60 * 60 * 1000
                            )
                                return@async
                            val downloaded = CompletableDeferred<Boolean>()
                            DownLoadManager.download(
                                label.snoreLottie,
                                label.snoreLottie,
                                SnoreLabelEntity.getSnoreLottieDir(),
                                label.snoreLottieFileName,
                                true
                            ) { file: File? ->
                                downloaded.complete(file != null)
                            }
                            if (downloaded.await()) {
                                // The new timestamp is set only in memory here; this path does not
                                // write it to the database.
                                label.updateTime = now
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
            }
            // onComplete receives the list only after every download child has finished.
            futures.awaitAll()
            onComplete?.let {
                onComplete(list)
            }
        }
    }

    /**
     * 重试AI标签下载
     */
    fun retryAiLabelDownload() {
        // When an advertising id is present but no labels are stored, the full load with downloads
        // is used instead of the manual refresh.
        appScope.launch {
            //如果userId不为空，模型标签为空，拉取标签
            val userId = UniqueIdUtil.getAdvertisingId2()
            if(!userId.isNullOrEmpty()) {
                val localSnoreLabel = SQLDatabase.getDatabase().snoreLabelDao.querySnoreLabelEntities()
                if(localSnoreLabel.isNullOrEmpty()) {
                    loadAiLabelWithDownFile()
                    return@launch
                }
            }
            // 手动更新标签
            loadAiLabel { list ->
                if (!list.isNullOrEmpty()) {
                    val now = NetTime.now()
                    // A separate appScope coroutine downloads one label at a time, so the callback
                    // and loadAiLabel return without waiting. Each successful label is saved with
                    // its new updateTime straight away.
                    appScope.launch {
                        for (label in list) {
                            try {
                                // Uses the same skip rule as loadAiLabelWithDownFile: an existing
                                // asset or network animation, or a check within the last day.
                                if ((label.isVideoAsset && label.snoreLottieFileExist())
                                    || label.isNetVideo() && label.snoreLottieFileExist()
                                    || now - label.updateTime < 24 * 60 * 60 * 1000
                                ) continue
                                val downloaded = CompletableDeferred<Boolean>()
                                DownLoadManager.download(
                                    label.snoreLottie,
                                    label.snoreLottie,
                                    SnoreLabelEntity.getSnoreLottieDir(),
                                    label.snoreLottieFileName,
                                    true
                                ) { file: File? ->
                                    downloaded.complete(file != null)
                                }
                                if (downloaded.await()) {
                                    label.updateTime = now
                                    //update snore label entity
                                    SQLDatabase.getDatabase().snoreLabelDao
                                        .insertSnoreLabelEntity(label)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 重试AI模型下载失败
     */
    fun retryDownloadFailedAiModel() {
        appScope.launch {
            //忽略没有唯一标识的用户
            val userId = UniqueIdUtil.getAdvertisingId2()
            if(userId.isNullOrEmpty()) {
                return@launch
            }
            val snoreModelEntity = SQLDatabase.getDatabase().snoreModelDao.querySnoreModelEntity()
            if(snoreModelEntity == null) {
                // A load is attempted only when no model row exists; checkSnoreModel itself
                // returns early unless sleepCurrentEntityId is -1.
                SleepConfigRepository.checkSnoreModel()
            }else {
                //模型已经存在，不需要重试
            }
        }
    }

    /**
     * 加载睡眠素材配置
     */
    private suspend fun loadSleepMaterial(): List<SleepMaterialEntity> = withContext(Dispatchers.IO) {
        val now = NetTime.now()
        val scenesData =
            NetApi.getApi().getAppConfig().execute().body()?.data?.scenesData?.toMutableList()?.filter {
                it.payStatus != 2
            } ?: mutableListOf()
        // An empty server list returns empty without touching the database, even when scenes are
        // stored locally.
        if (scenesData.isNullOrEmpty()) {
            return@withContext mutableListOf()
        }
        // The stored scenes are read so they can be compared with the server list.
        val sleepMaterialList = SQLDatabase.getDatabase().sleepMaterialDao.queryAll()
        // First run: every scene is stamped with origin and updateTime both set to now, and status
        // 1. The language stamp is what queryAll reads the stored scenes by.
        if (sleepMaterialList.isNullOrEmpty()) {
            scenesData.forEach {
                it.origin = now
                it.updateTime = now
                it.status = 1
                it.lang = LanguageUtils.getLanguageCode()
                it.calcPayStatus()
                it.calcVideoFile()
            }
            SQLDatabase.getDatabase().sleepMaterialDao
                .insertEntity(*scenesData.toTypedArray())
            // On a first run, the server objects are returned directly rather than re-read from
            // the database.
            scenesData
        } else {
            // Only the delete and addUpdate results of filterChanged are used below.
            val changeSleepMaterialList = SleepMaterialEntity.Companion.filterChanged(
                sleepMaterialList, scenesData
            )

            //处理删除列表的声音
            changeSleepMaterialList.delete?.takeIf { it.isNotEmpty() }?.let { delete ->
                delete.forEach {
                    // Each dropped scene's sound files are removed by the ids in its
                    // sceneFileList; entries with null ids are left out.
                    SQLDatabase.getDatabase().sleepSoundDao
                        .deleteSoundSceneFile(it.sceneFileList.orEmpty().mapNotNull { it.id }
                            .toMutableList())
                }
                // The dropped scenes leave the stored list too, or the loader would list them and
                // fetch their sounds again.
                SQLDatabase.getDatabase().sleepMaterialDao.delete(*delete.toTypedArray())
            }
            //新增或更新SleepMaterialEntity
            changeSleepMaterialList.addUpdate.takeIf { it.isNotEmpty() }?.let { addUpdate ->
                addUpdate.forEach {
                    // Changed scenes get updateTime now, status 1 and the current language. origin
                    // is not set in this branch.
                    it.updateTime = now
                    it.status = 1
                    it.lang = LanguageUtils.getLanguageCode()
                    it.calcPayStatus()
                    it.calcVideoFile()
                }
                SQLDatabase.getDatabase().sleepMaterialDao
                    .insertEntity(*addUpdate.toTypedArray())
            }
            // The list is re-read so it also includes unchanged stored scenes, and a null result
            // becomes an empty list.
            SQLDatabase.getDatabase().sleepMaterialDao.queryAll().orEmpty()
        }
    }

    /**
     * 下载睡眠资源视频文件
     */
    suspend fun downloadSleepVideo(sleepMaterial: SleepMaterialEntity): Boolean {
        // Any exception yields false, so a thrown download counts the same as a callback with a
        // null file.
        return try {
            val deferred = CompletableDeferred<Boolean>()
            DownLoadManager.download(
                sleepMaterial.videoUrl,
                sleepMaterial.videoUrl,
                SleepMaterialEntity.sleepVideoDir,
                sleepMaterial.getVideoFileNameFromUrl(),
                true
            ) { file: File? ->
                if (file != null) {
                    deferred.complete(true) // 下载成功
                } else {
                    deferred.complete(false) // 下载失败
                }
            }
            deferred.await()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies a bundled video from the videos/ asset folder on appScope. The call returns before
     * the copy finishes.
     */
    fun checkAndCopyAssetVideoFile() {
        appScope.launch {
            SleepMaterialEntity.Companion.copyAssetToCache(CTX.context, "videos/", "sleep_default_video3.mp4")
        }
    }

    /**
     * 下载模型文件，成功后删除旧模型文件
     */
    private fun downSnore(scope: CoroutineScope, modelEntity: SnoreModelEntity, prevFile: File?, function: (suspend ((SnoreModelEntity?) -> Unit))?
    ) {
        // The download runs in a child of the given scope, so downSnore returns at once. Within
        // loadSnoreModel, the withContext block still waits for this child before it returns.
        scope.launch {
            val downloaded = CompletableDeferred<Boolean>()
            val snoreFile = modelEntity.getSnoreFile()
            DownLoadManager.download(
                modelEntity.snoreModelUrl.orEmpty(),
                modelEntity.snoreModelUrl.orEmpty(),
                snoreFile.parent.orEmpty(),
                snoreFile.name,
                true
            ) { file: File? ->
                downloaded.complete(file != null)
            }
            if (downloaded.await()) {
                // The previous model file is removed only after success, and only when its path
                // differs, so a new model written to the same path is not deleted.
                if (prevFile != null && prevFile.absolutePath != snoreFile.absolutePath) {
                    prevFile.delete()
                }
                // The row is saved before function is called, so the replace callback in
                // loadSnoreModel can clear the table and reinsert this entity.
                SQLDatabase.getDatabase().snoreModelDao.insertSnoreModelEntity(modelEntity)
                function?.invoke(modelEntity)
            } else {
                // On failure, the old file and row stay in place and the callback gets null.
                function?.invoke(null)
            }
        }
    }

    /**
     * 加载模型
     */
    suspend fun loadSnoreModel(
        onModelUpdated: (suspend (SnoreModelEntity?) -> Unit)? = null,
        function: (suspend (SnoreModelEntity?) -> Unit)? = null
    ) {
        withContext(Dispatchers.IO) {
            val now = NetTime.now()
            //获取数据库模型
            var snoreModelEntity = SQLDatabase.getDatabase().snoreModelDao.querySnoreModelEntity()
            // A missing row and a missing file both take the first-install path, which fetches the
            // URL and downloads it without the one-day check.
            if(snoreModelEntity == null ||  !snoreModelEntity.snoreFileExist()) {
                try {
                    val currModelUrl = NetApi.getApi().getAppConfig().execute().body()?.data?.appConf?.snoreModelUrl
                    if (currModelUrl.isNullOrEmpty()) {
                        //模型不存在，未加载成功
                        function?.let {
                            it(null)
                        }
                        return@withContext
                    }
                    // Only a URL containing .tflite is accepted; anything else is reported as
                    // null.
                    if(!currModelUrl.contains(".tflite")) {
                        //模型不存在，未加载成功
                        function?.let {
                            it(null)
                        }
                        return@withContext
                    }
                    // An existing row whose file is missing is reused so its id is kept; otherwise
                    // a new entity is made.
                    snoreModelEntity = snoreModelEntity ?: SnoreModelEntity()
                    snoreModelEntity.snoreModelUrl = currModelUrl
                    snoreModelEntity.updateTime = now
                    // onModelUpdated is told null on this path, whereas the replace path below
                    // passes the old model.
                    onModelUpdated?.invoke(null)
                    downSnore(this, snoreModelEntity, null, function)
                } catch (e: Exception) {
                    e.printStackTrace()
                    function?.let {
                        it(null)
                    }
                }
                return@withContext
            }
            // 模型不为空，一天内直接走数据库的
            if(now - snoreModelEntity.updateTime <= 24 * 60 * 60 * 1000) {
                function?.let {
                    it(snoreModelEntity)
                }
                return@withContext
            }
            try {
                //获取当前模型api
                val currModelUrl = NetApi.getApi().getAppConfig().execute().body()?.data?.appConf?.snoreModelUrl
                // When the server URL is the same, only the check time moves forward and is saved,
                // and the existing model is returned.
                if(currModelUrl == snoreModelEntity.snoreModelUrl) {
                    //update has check time
                    snoreModelEntity.updateTime = now
                    SQLDatabase.getDatabase().snoreModelDao.insertSnoreModelEntity(snoreModelEntity)
                    function?.let {
                        it(snoreModelEntity)
                    }
                    return@withContext
                }
                //模型地址不为TFlite，使用用户之前的模型
                if(currModelUrl.isNullOrEmpty() || !currModelUrl.contains(".tflite")) {
                    function?.let {
                        it(snoreModelEntity)
                    }
                    return@withContext
                }
                onModelUpdated?.invoke(snoreModelEntity)
                //新的模型：模型地址为TFlite，替换用户模型
                val newModelEntity = SnoreModelEntity(id = snoreModelEntity.id, snoreModelUrl = currModelUrl, updateTime = snoreModelEntity.updateTime)
                // The current file is passed as prevFile, so it is deleted once the new file has
                // been downloaded to a different path.
                downSnore(
                    this@withContext, newModelEntity, snoreModelEntity.getSnoreFile()
                ) { modelEntity: SnoreModelEntity? ->
                    if(modelEntity != null) {
                        // After a successful download, the table is cleared and refilled with just
                        // the new model, leaving a single row.
                        SQLDatabase.getDatabase().snoreModelDao.deleteAll()
                        SQLDatabase.getDatabase().snoreModelDao.insertSnoreModelEntity(modelEntity)
                    }
                    function?.let {
                        it(modelEntity)
                    }
                }
            }catch (e: Exception){
                // Network or parse errors fall back to the stored model.
                e.printStackTrace()
                function?.let {
                    it(snoreModelEntity)
                }
            }
        }
    }


    suspend fun checkSnoreModel() {
        // Returns without loading while sleepCurrentEntityId holds any value other than -1.
        if (CacheControl.sleepCurrentEntityId != -1L) {
            return
        }
        loadSnoreModel()
    }

    /**
     * 上传单个打鼾文件并上报
     */
    suspend fun reportSingleSnore(fileEntity: SleepSoundFileEntity, recordTimeS: Int): Boolean = withContext(Dispatchers.IO) {
        // A file kept only on the server is downloaded first; if that fails, the report ends with
        // false.
        if (fileEntity.fileOnlyExistNet()) {
            val downloadRes = SyncRepository.downloadSingleSoundFile(fileEntity)
            if(!downloadRes) {
                return@withContext false
            }
        }
        val uploadFileInfoList = mutableListOf<GcsUploadFileInfo>()
        val uploadFileInfoMap = hashMapOf<String, File>()
        val file = File(fileEntity.filePath.orEmpty())
        // The upload key is the SHA-256 of the file content with the file length in bytes
        // appended.
        var fileKey = UploadRepository.sha256(FileInputStream(file)) + file.length()
        // With a single file the map starts empty, so this loop never runs here; it matters in
        // reportSnore, where several files share one map.
        while (uploadFileInfoMap.containsKey(fileKey)) {
            fileKey += Random.nextInt(0, 10)
        }
        uploadFileInfoMap[fileKey] = file
        uploadFileInfoList.add(
            GcsUploadFileInfo(
                fileKey = fileKey, name = file.name, filePath = file.absolutePath
            )
        )
        // An empty result from upLoadFile means nothing was uploaded, and no report is sent.
        val gcsUploadFileInfoList = UploadRepository.upLoadFile(ArrayList(uploadFileInfoList), 100)
        if (gcsUploadFileInfoList.isEmpty()) {
            return@withContext false
        }
        val infoList = mutableListOf<ReportSnoreInfo>()
        val reportSnoreReq = ReportSnoreReq(infoList)
        // Each uploaded entry becomes one report item, with recordTimeS passed as its duration.
        gcsUploadFileInfoList.forEach {
            val fileName = File(fileEntity.filePath.orEmpty()).name
            infoList.add(
                ReportSnoreInfo(
                    type = fileEntity.snoreType,
                    orgType = fileEntity.originSnoreType,
                    duration = recordTimeS,
                    fileMd5 = it.fileKey,
                    name = fileName,
                    path = it.filePath.orEmpty(),
                )
            )
        }
        // Success needs both an HTTP success and a body code of 0. A missing body counts as
        // failure.
        return@withContext NetApi.getApi().reportSnoreInfo(reportSnoreReq).execute().let {
            if(!it.isSuccessful) {
                false
            }else {
                it.body()?.code == 0
            }
        }
    }

    /**
     * 上传后报告Api 服务器
     */
    suspend fun reportSnore(recordSnoreDataList: List<SleepRecordPlayBean>): Boolean = withContext(Dispatchers.IO) {
        //下载资源
        val downloadRes = SyncRepository
            .downloadSoundFiles(recordSnoreDataList
                .filter { it.fileEntity.fileOnlyExistNet() }
                .map { it.fileEntity })
        // Only entries whose file exists only on the server are downloaded, in one batch, and any
        // failure stops the report.
        if(!downloadRes) {
            return@withContext false
        }
        val uploadFileInfoList = mutableListOf<GcsUploadFileInfo>()
        val uploadFileInfoMap = hashMapOf<String, File>()
        recordSnoreDataList.forEach {
            val file = File(it.fileEntity.filePath.orEmpty())
            var fileKey = UploadRepository.sha256(FileInputStream(file)) + file.length()
            // Identical files produce the same key, so a random digit from 0 to 9 is appended
            // until the key is unused; for example, a second copy might get the key plus "7". This
            // keeps one map entry per recording and keeps the key list aligned by index with
            // recordSnoreDataList.
            while (uploadFileInfoMap.containsKey(fileKey)) {
                fileKey += Random.nextInt(0, 10)
            }
            uploadFileInfoMap[fileKey] = file
            uploadFileInfoList.add(
                GcsUploadFileInfo(
                    fileKey = fileKey, name = file.name, filePath = file.absolutePath
                )
            )
        }
        val uploadFileInfoList1 = UploadRepository.upLoadFile(ArrayList(uploadFileInfoList), 100)
        // Every recording must upload; a count mismatch fails the whole report.
        if (uploadFileInfoList1.size != recordSnoreDataList.size) {
            return@withContext false
        }
        val infoList = mutableListOf<ReportSnoreInfo>()
        val reportSnoreReq = ReportSnoreReq(infoList)
        uploadFileInfoList1.forEach {
            // Each returned key is traced back to its index in the key list, which follows the
            // order of recordSnoreDataList, to find its recording. A key that is not found is
            // skipped.
            val indexOf =
                uploadFileInfoList.indexOfFirst { gcsUploadFileInfo -> gcsUploadFileInfo.fileKey == it.fileKey }
            if (indexOf < 0) {
                return@forEach
            }
            // Duration is the total audio time in milliseconds, converted to Int and divided by
            // 1000 with truncation; for example, 65,900 ms gives 65.
            val sleepRecordingEntity = recordSnoreDataList[indexOf]
            infoList.add(
                ReportSnoreInfo( //取整
                    type = sleepRecordingEntity.fileEntity.snoreType,
                    orgType = sleepRecordingEntity.fileEntity.originSnoreType,
                    duration = (sleepRecordingEntity.getAudioTotalTimeMill().toInt() / 1000),
                    fileMd5 = it.fileKey,
                    name = File(sleepRecordingEntity.fileEntity.filePath.orEmpty()).name,
                    path = it.filePath.orEmpty(),
                )
            )
        }
        return@withContext NetApi.getApi().reportSnoreInfo(reportSnoreReq).execute().let {
            if(!it.isSuccessful) {
                false
            }else {
                it.body()?.code == 0
            }
        }
    }

    /**
     * 迁移数据原始打标
     * 原始数据将会被打标数据覆盖: 标记为 originSnoreType = snoreType
     */
    suspend fun checkMigrateSnoreLabel() {
        // Runs once per install, because the MMKV flag set at the end makes later calls return
        // immediately.
        if(MMKVUtils.getBoolean("key_snore_origin_label_migrate", false, true)) return
        //迁移数据
        val findAll = SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileAll()
        if (findAll != null) {
            findAll.forEach {
                // Every stored sound file copies its current snoreType into originSnoreType before
                // all of them are saved back together.
                it.originSnoreType = it.snoreType
            }
            SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(findAll.toTypedArray())
        }
        // Data sync is switched on as part of the migration.
        if(!CacheControl.dataSyncEnabled) {
            CacheControl.dataSyncEnabled = true
        }
        // The flag is written last, so the migration runs again if an earlier step did not finish.
        MMKVUtils.putBoolean("key_snore_origin_label_migrate", true, true)
    }
    /**
     * 永久删除本地和云端
     */
    suspend fun deleteSoundFile(fileEntity: SleepSoundFileEntity) {
        val file = File(fileEntity.filePath.orEmpty())
        // The local file is deleted first, and its result is not checked.
        file.delete()
        try {
            // The row is kept and rewritten with delStatus 2 and syncStatus 1 rather than removed.
            // A database error here is swallowed.
            fileEntity.delStatus = 2
            fileEntity.syncStatus = 1
            SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(arrayOf(fileEntity))
        } catch (e: Exception) {
        }
    }

    /**
     * 加载生成播放数据
     */
    suspend fun getRecordList(sleepRecordingEntityId: Long, typeId: Int): ArrayList<SleepRecordData> {
        val recordList = ArrayList<SleepRecordData>()
        // A null query result returns an empty list.
        val findSleepSoundFileList =
            SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundFileWithSoundType(sleepRecordingEntityId, typeId, true)
                ?: return recordList
        // Files that exist neither locally nor on the server are skipped.
        findSleepSoundFileList.filter { it.fileExistLocalOrNet() }.forEach {
            val mutableListOf =
                SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundVolume(it.id ?: 0L)
            val firstTime: Long
            val lastTime: Long
            // Fewer than two volume samples leave both times at 0, and the lastTime > firstTime
            // check below then drops the file. For example, samples at 1000 and 6000 give a 1000
            // to 6000 span, and the file is kept.
            if (mutableListOf.isNullOrEmpty() || mutableListOf.size < 2) {
                firstTime = 0
                lastTime = 0
            } else {
                firstTime = mutableListOf.first().time
                lastTime = mutableListOf.last().time
            }
            if(lastTime > firstTime) {
                // volumes is non-null here, because a null sample list gives 0 and 0 and so fails
                // the check above.
                val sleepRecordPlayBean = SleepRecordPlayBean(
                    firstTime, lastTime, 0,
                    Uri.fromFile(File(it.filePath ?: "")), fileEntity = it, volumes = mutableListOf!!.toMutableList(),
                    sleepId = sleepRecordingEntityId
                )
                val sleepRecordData = SleepRecordData(
                    BaseDataAdapter.DataType.DATA, sleepRecordPlayBean
                )
                recordList.add(sleepRecordData)
            }
        }
        // Items keep the order returned by the sound file query.
        return recordList
    }
}
