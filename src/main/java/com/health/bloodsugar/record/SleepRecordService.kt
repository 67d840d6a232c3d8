/*
 * Runs sleep audio recording as a foreground microphone service, drives the shared
 * SleepRecordHelper from start intents, and writes volume samples and sound files to the database.
 * An integer action_type in the intent starts, pauses, resumes or marks the recorder paused, and
 * on start it installs listeners that call back into this instance. Samples enter through
 * recordVolume into a shared Vector and are flushed either attached to a saved file
 * (saveSoundFileEntity) or as a plain batch (saveVolumes2Db). The companion routines classify
 * finished parts and slices, and once ten other files of a class exist they compare against the
 * last one the score query returns. resetState clears per-session fields between recordings.
 */
package com.health.bloodsugar.record

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.widget.SwitchObserver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepSoundEntity
import com.health.bloodsugar.dp.table.SleepSoundFileEntity
import com.health.bloodsugar.dp.table.SleepSoundVolumeEntity
import com.health.bloodsugar.dp.table.SoundFileSliceEntity
import com.health.bloodsugar.event.SleepTimerEvent
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.item.RecordPush
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.record.snore.AudioClassifyHelper
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.UniqueIdGenerator
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.utils.Logger
import java.io.File
import java.util.ConcurrentModificationException
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class SleepRecordService : Service() {

    /**
     * Index stamped on each buffered volume row. 0 means it has not been loaded for the current
     * sleep id, and each flush that is not the last sound advances it.
     */
    private var sleepIndex = 0
    /**
     * Last id passed to startForegroundNotification, reused when a SleepTimerEvent rebuilds the
     * notification.
     */
    private var pushId = 0
    var lastSaveTime = 0L

    // 当前录音
    var currentSound: SleepSoundEntity? = null

    // 待写入的音量
    private var pendingVolume: Int? = null
    /**
     * Holds a sample that fell in the same time slot as the last buffered one. Later same-slot
     * samples overwrite it, and it is only appended when saveVolumes2Db forces it in.
     */
    private var pendingVolumeTime: Long? = null

    /**
     * Set by SoundSizeListener while a live-state post is in flight, so only one post runs at a
     * time. resetState clears it.
     */
    val active = AtomicBoolean(false)

    /**
     * Appends and reads on the Vector are individually synchronized, but iteration is not, which
     * is why the loops below catch ConcurrentModificationException.
     */
    private val volumes = Vector<SleepSoundVolumeEntity>()

    /**
     * Main-thread scope that observes SleepTimerEvent; cancelled in onDestroy.
     */
    private val eventScope = MainScope()
    /**
     * observeForever has no lifecycle, so onDestroy must call this to detach the observer, or the
     * observer and this service stay referenced by liveState.
     */
    private var removeStateObserver: (() -> Unit)? = null


    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Removes the recording notification and the foreground state, then detaches the live-state
     * observer and the event scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(PushType.RECORD_AUDIO.notifyId)
        stopForeground(STOP_FOREGROUND_REMOVE)
        removeStateObserver?.invoke()
        removeStateObserver = null
        eventScope.cancel()
    }

    /**
     * Raised by SilenceListener while a file save runs and lowered when the save ends.
     */
    val stopFlag = AtomicBoolean(false)
    /**
     * Each liveState value passes through a SwitchObserver built with 6 and then refreshes the
     * notification with that value. Each SleepTimerEvent rebuilds the notification with the last
     * id.
     */
    override fun onCreate() {
        super.onCreate()
        SleepRecordManager.liveState.observeForever(
            SwitchObserver<Int?>(6) {
                startForegroundNotification(it!!)
            }.also { observer ->
                removeStateObserver = { SleepRecordManager.liveState.removeObserver(observer) }
            },
        )

        observeEvent<SleepTimerEvent>(eventScope) {
            startForegroundNotification(pushId)
        }
    }

    /**
     * A null intent, as delivered when a sticky service is recreated, stops the service. Intents
     * without extras or without action_type fall through to the default Service handling.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (null == intent) {
            stopSelf()
            return START_NOT_STICKY
        }

        val bundle = intent.extras
        if (null == bundle || !bundle.containsKey("action_type")) {
            return super.onStartCommand(intent, flags, startId)
        }
        // 1 starts, 2 pauses through the helper, 3 resumes, and 4 sets PAUSE directly; other
        // values only keep the service sticky.
        val type = bundle.getInt("action_type", 0)
        val runningState = RecordHelper.RecordState.RECORDING
        when (type) {
            1 -> { //开始录音
                startForegroundNotification(0)
                // Listeners are replaced on every start so that callbacks reach this instance even
                // if the helper singleton outlived an earlier service.
                SleepRecordHelper.getInstance().stateListener = SleepRecordServiceListener(this)
                SleepRecordHelper.getInstance().silenceListener = SilenceListener(this)
                SleepRecordHelper.getInstance().soundSizeListener = SoundSizeListener(this)
                // A start while already RECORDING only refreshes the notification and the
                // listeners.
                if (SleepRecordHelper.getInstance().state !== runningState) { //不是录音状态
                    val helper = SleepRecordHelper.getInstance()
                    helper.config = recordConfig
                    // A fresh start is allowed only from IDLE or STOP. A start sent while PAUSE
                    // only logs a warning, and resuming needs action 3.
                    if (helper.state !== RecordHelper.RecordState.IDLE && helper.state !== RecordHelper.RecordState.STOP) {
                        Logger.w(
                            "SleepRecordHelper",
                            "状态异常当前状态： %s",
                            helper.state.name
                        )
                    } else {
                        // When the model is not available, any classifier the helper already holds
                        // is left in place.
                        if (helper.isModelAvailable()) {
                            helper.audioClassifyHelper =
                                AudioClassifyHelper(
                                    CTX.getApplication(),
                                    helper.config.modelFile
                                )
                        }

                        if (helper.config.isRecordToFile) {
                            helper.makeResultFile()
                        } else {
                            helper.resultFile = File("")
                        }
                        // Every start and every resume creates a new PCM temp path and a new
                        // AudioRecordThread.
                        val tmpFile = helper.createTempFilePath()
                        Logger.i(
                            "SleepRecordHelper",
                            "----------------开始录制 %s------------------------",
                            helper.config.format.name
                        )
                        Logger.i("SleepRecordHelper", "参数： %s", helper.config.toString())
                        Logger.d("SleepRecordHelper", "pcm缓存 tmpFile: %s", tmpFile)
                        Logger.d(
                            "SleepRecordHelper",
                            "录音文件 resultFile: %s",
                            helper.resultFile.absolutePath
                        )
                        helper.tmpFile = File(tmpFile)
                        helper.AudioRecordThread().start() //录音线程
                    }
                }
            }

            2 -> {
                SleepRecordHelper.getInstance().pause()
            }

            3 -> {  //继续录音
                startForegroundNotification(0)
                val helper = SleepRecordHelper.getInstance()
                if (helper.state !== RecordHelper.RecordState.PAUSE) {
                    Logger.w(
                        "SleepRecordHelper",
                        "状态异常当前状态： %s",
                        helper.state.name
                    )
                } else {
                    val tmpFile = helper.createTempFilePath()
                    Logger.d("SleepRecordHelper", "tmpPCM File: %s", tmpFile)
                    helper.tmpFile = File(tmpFile)
                    helper.AudioRecordThread().start() //录音线程
                }
            }

            4 -> {  //暂停录音
                val helper = SleepRecordHelper.getInstance()
                if (helper.state !== runningState) {
                    Logger.w(
                        "SleepRecordHelper",
                        "状态异常当前状态： %s",
                        helper.state.name
                    )
                } else {
                    // Unlike action 2, this path changes the state and notifies listeners itself
                    // instead of calling pause().
                    val state = RecordHelper.RecordState.PAUSE
                    helper.state = state
                    helper.notifyState()
                }
            }
        }

        // After being killed the service is recreated, and that call arrives with a null intent,
        // which the check above turns into stopSelf.
        return START_STICKY
    }

    /**
     * Creates the channel, builds the recording notification labelled with id, and promotes the
     * service to foreground. Exceptions are printed rather than thrown, so observers and event
     * handlers calling this are not interrupted.
     */
    fun startForegroundNotification(id: Int) {
        pushId = id
        val sdk = Build.VERSION.SDK_INT
        NotificationUtils.createChannel(
            context = this,
            channelId = "10002",
            channelName = "Normal",
            channelImportance = NotificationManager.IMPORTANCE_DEFAULT,
            channelSound = true,
            shouldShowLights = false,
            channelShouldVibrate = false,
            enableBadge = false
        )

        val notification = RecordPush(this, "$id").buildNotification(
            channelId = "10002",
            pushType = PushType.RECORD_AUDIO,
            autoCancel = false
        ).second

        try {
            // From Android 11 (API 30) the microphone foreground type is passed explicitly.
            if (sdk < Build.VERSION_CODES.R) {
                startForeground(PushType.RECORD_AUDIO.notifyId, notification)
            } else {
                startForeground(
                    PushType.RECORD_AUDIO.notifyId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Zero volumes and calls without a current sleep id are dropped. Unless force is set, both
     * times are formatted with DATE_TIME_PATTERN and equal strings mean the same slot. If that
     * pattern ends at seconds, samples at 12:00:01.2 and 12:00:01.9 share a slot, so the second is
     * only held as pending, while one at 12:00:02.1 is buffered and clears pending.
     */
    fun recordVolume(volume: Int, time: Long, force: Boolean) {
        if (volume == 0) return
        if (CacheControl.sleepCurrentEntityId == -1L) return
        // 与上一条音量处于同一时间段时先暂存，不直接加入列表
        val sameTimeSlot = if (force) {
            false
        } else {
            val current = DateUtils.formatMillis(time, DateUtils.DATE_TIME_PATTERN)
            // Another thread may empty the list between the check and last(). null then compares
            // against time 0, which counts as a new slot.
            val last = try {
                if (volumes.isNotEmpty()) volumes.last() else null
            } catch (e: Exception) {
                null
            }
            DateUtils.formatMillis(last?.time ?: 0L, DateUtils.DATE_TIME_PATTERN) == current
        }

        if (!sameTimeSlot) {
            // An index of 0 means it has not been read yet. It continues at one past the last
            // index stored for this sleep id, read before the entry is added, so a call that
            // follows already sees the entry.
            if (sleepIndex == 0) {
                // runBlocking holds the calling thread for the read. When no row exists for this
                // sleep id, sleepIndex stays 0 and the lookup repeats on the next new slot.
                runBlocking {
                    SQLDatabase.getDatabase().sleepSoundDao.querySleepSoundVolumeBySleepId2(
                        CacheControl.sleepCurrentEntityId
                    )?.let {
                        sleepIndex = it.sleepIndex + 1
                    }

                    volumes.add(
                        SleepSoundVolumeEntity(
                            sleepId = CacheControl.sleepCurrentEntityId,
                            volume = volume,
                            sleepIndex = sleepIndex,
                            time = time
                        )
                    )
                }
            } else {
                volumes.add(
                    SleepSoundVolumeEntity(
                        sleepId = CacheControl.sleepCurrentEntityId,
                        volume = volume,
                        sleepIndex = sleepIndex,
                        time = time
                    )
                )
            }

            // An appended sample supersedes any pending one, so pending only ever holds the newest
            // same-slot sample.
            pendingVolume = null
            pendingVolumeTime = null
        } else {
            pendingVolume = volume
            pendingVolumeTime = time
        }
    }


    /**
     * Inserts the file row unless isCarry is set, in which case the row's own id is reused. It
     * then stamps every buffered volume with time up to nextTime with that id, inserts them, and
     * clears the whole buffer. A null id leaves the buffer untouched.
     */
    suspend fun saveSoundFileEntity(it: SleepSoundFileEntity, nextTime: Long, isCarry: Boolean) {
        val soundFileId = if (isCarry) it.id else
            SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(arrayOf(it)).first()

        soundFileId?.let {
            if (volumes.isNotEmpty()) {
                val list = arrayListOf<SleepSoundVolumeEntity>()
                // If the Vector changes during iteration, the collected list is dropped, so no
                // volumes are attached, yet the buffer is still cleared below.
                try {
                    volumes.forEach {
                        if (it.time <= nextTime) {
                            list.add(it)
                        }
                    }
                } catch (e: ConcurrentModificationException) {
                    list.clear()
                }

                try {
                    list.forEach {
                        it.soundFileId = soundFileId
                    }
                } catch (e: ConcurrentModificationException) {
                }
                if (list.isNotEmpty()) {
                    SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundVolume(list.toTypedArray())
                }
                volumes.clear()
            }
        }
    }

    /**
     * Writes the buffer as one batch with no file id. An empty buffer returns at once, even when a
     * pending sample exists. Otherwise the pending sample is forced in first through recordVolume.
     * After the insert, sleepIndex advances unless isLastSound is set: a batch written with index
     * 3 makes later samples carry 4.
     */
    suspend fun saveVolumes2Db(isLastSound: Boolean) {
        // 列表为空则无需写入
        if (volumes.isEmpty()) return

        // 将待定的音量数据插入数据库
        pendingVolume?.let { v ->
            pendingVolumeTime?.let { w ->
                recordVolume(v, w, true)
            }
        }

        val sleepDao = SQLDatabase.getDatabase().sleepSoundDao
        sleepDao.insertSleepSoundVolume(volumes.toTypedArray())
        volumes.clear()
        if (!isLastSound) {
            sleepIndex++
        }
    }

    companion object {

        /**
         * Clears per-session fields so the next recording reloads sleepIndex from the database.
         * Exceptions are swallowed.
         */
        fun resetState(instance: SleepRecordService) {
            try {
                instance.lastSaveTime = 0
                instance.volumes.clear()
                instance.pendingVolume = null
                instance.pendingVolumeTime = null
                instance.sleepIndex = 0
                instance.currentSound = null
                instance.active.set(false)
            } catch (e: Exception) {
            }
        }
        /**
         * Upserts a file row by path with the label's class and score, where new rows start with
         * delStatus 2. findSnoreFromSlice then lets slices override its type and score, and the
         * code decides whether to keep the file. The comparison set is queried with the label's
         * class, even when the slices changed the entity's type. A kept file gets delStatus 1 and
         * takes the buffered volumes.
         */
        suspend fun savePartFile(
            instance: SleepRecordService,
            it: SleepSoundEntity,
            tmpFile: File?,
            nextTime: Long,
            one: String,
            score: Float,
            isLastSound: Boolean
        ) {
            var snoreClass = AudioClassifyHelper.labelToIndex(one)
            val sleepSoundDao = SQLDatabase.getDatabase().sleepSoundDao

            val sleepSoundFileEntity =
                sleepSoundDao.querySleepSoundFileByPath(tmpFile?.absolutePath ?: "").let { found ->
                    if (null == found) {
                        val newEntity = SleepSoundFileEntity(
                            soundId = it.id ?: 0L,
                            filePath = tmpFile?.absolutePath,
                            originSnoreType = snoreClass,
                            snoreType = snoreClass,
                            snoreScore = score,
                            isRead = false,
                            createTime = nextTime,
                            delStatus = 2,
                        )
                        val insertSleepSoundFile =
                            sleepSoundDao.insertSleepSoundFile(arrayOf(newEntity)).first()
                        newEntity.id = insertSleepSoundFile
                        newEntity
                    } else {
                        found.originSnoreType = snoreClass
                        found.snoreType = snoreClass
                        found.snoreScore = score
                        found.isRead = false
                        found.createTime = nextTime
                        found
                    }
                }


            // The returned flag is used at the end to remove slice rows.
            val findSnore = instance.findSnoreFromSlice(sleepSoundFileEntity)
            // 同一睡眠记录中同种类型的音效文件
            var snores =
                sleepSoundDao.querySleepSoundFileBySnoreScore(
                    it.id ?: 0L,
                    snoreClass
                )?.toMutableList()
            // The entity itself is removed from the set so an existing row is not counted against
            // itself.
            if (!snores.isNullOrEmpty()) {
                snores.find { it.id == sleepSoundFileEntity.id }?.let {
                    snores.remove(it)
                }
            }

            // With nine other files, this one is kept. With ten others where the last scores 0.6,
            // a score of 0.8 keeps this one and deletes that file, while a score of 0.5 discards
            // this one.
            if (snores.isNullOrEmpty() ||
                snores.size < 10
            ) {
                sleepSoundFileEntity.delStatus = 1
                instance.saveSoundFileEntity(sleepSoundFileEntity, nextTime, false)
            } else {
                val temp = snores.last()
                if (temp.snoreScore < sleepSoundFileEntity.snoreScore) {
                    sleepSoundFileEntity.delStatus = 1
                    instance.saveSoundFileEntity(sleepSoundFileEntity, nextTime, false)
                    SleepConfigRepository.deleteSoundFile(temp)
                } else {
                    // A discarded file's row and audio are deleted, but the volumes are still
                    // flushed as a batch, with isLastSound deciding whether sleepIndex advances.
                    sleepSoundDao.deleteSleepFileEntityById(sleepSoundFileEntity.id ?: 0L)
                    File(sleepSoundFileEntity.filePath ?: "").delete()
                    instance.saveVolumes2Db(isLastSound)
                }
            }

            // Slice values were already copied onto the entity, so its slice rows are deleted
            // whether or not the file was kept.
            if (findSnore) {
                SQLDatabase.getDatabase().soundFileSliceDao.deleteBySoundFileId(
                    sleepSoundFileEntity.id ?: 0L
                )
            }
        }

        /**
         * Handles a final part whose target and temp slice files both exist. It ensures a file row
         * for the target path, saves that row as carried so no second row is inserted and the
         * volumes take its id, and then records a slice row linking the temp path to the target.
         * An existing row's type and score are not updated here.
         */
        suspend fun saveSliceFile(
            instance: SleepRecordService,
            it: SleepSoundEntity,
            sliceFile: File,
            tmpSliceFile: File,
            nextTime: Long,
            one: String,
            score: Float
        ) {


            val snoreClass = AudioClassifyHelper.labelToIndex(one)
            // 音效文件
            val sleepSoundDao = SQLDatabase.getDatabase().sleepSoundDao

            // The slice's soundFileId below comes from this queried row or from the insert just
            // after it.
            var sleepSoundFileEntity = sleepSoundDao.querySleepSoundFileByPath(sliceFile.absolutePath)

            if (null == sleepSoundFileEntity) {
                sleepSoundFileEntity = SleepSoundFileEntity(
                    soundId = it.id ?: 0L,
                    filePath = sliceFile.absolutePath,
                    originSnoreType = snoreClass,
                    snoreType = snoreClass,
                    snoreScore = score,
                    isRead = false,
                    createTime = nextTime,
                    delStatus = 2,
                )

                val insertSleepSoundFile =
                    sleepSoundDao.insertSleepSoundFile(arrayOf(sleepSoundFileEntity)).first()

                sleepSoundFileEntity.id = insertSleepSoundFile
            }

            // 音效分片
            val sleepSoundSliceEntity = SoundFileSliceEntity(
                id = UniqueIdGenerator.nextId(),
                soundFileId = sleepSoundFileEntity.id!!,
                soundId = it.id ?: 0L,
                slicePath = tmpSliceFile.absolutePath,
                targetPath = sliceFile.absolutePath,
                createTime = nextTime,
                snoreScore = score,
                snoreType = snoreClass
            )

            // Saving before the slice insert attaches buffered volumes up to nextTime to this
            // file.
            instance.saveSoundFileEntity(sleepSoundFileEntity, nextTime, true)
            SQLDatabase.getDatabase().soundFileSliceDao.insertSoundFileSlice(sleepSoundSliceEntity)
        }

        /**
         * Shared config assigned to the helper on every start.
         */
        val recordConfig: RecordConfig = RecordConfig()
        val noOpServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
    }

    /**
     * Returns true only when the file has slices, and in that case copies one slice's type and
     * score onto the file's type, origin type and score. Files already typed 1 are skipped and
     * return false. Slices typed [4, 3, 1] pick the type-1 slice, [4, 3] picks the 3, and [4, 4]
     * falls back to the first slice.
     */
    private suspend fun findSnoreFromSlice(sleepSoundFileEntity: SleepSoundFileEntity): Boolean {
        if (sleepSoundFileEntity.snoreType == 1) return false
        val soundFileSlices = SQLDatabase.getDatabase().soundFileSliceDao.querySoundFileSlice(
            sleepSoundFileEntity.id ?: 0L
        )

        if (!soundFileSlices.isNullOrEmpty()) {
            var snoreType = 4
            var snoreScore = 0f
            // 优先取类型为 1 的分片，否则取第一个类型不为 4 的分片，都没有时沿用第一个分片
            var sliceFile = soundFileSlices.find {
                it.snoreType == 1
            }

            if (null == sliceFile) {
                for ((index, slice) in soundFileSlices.withIndex()) {
                    // The first slice's values are kept as the fallback for when every slice is
                    // typed 4.
                    if (index == 0) {
                        snoreType = slice.snoreType
                        snoreScore = slice.snoreScore
                    }
                    if (slice.snoreType != 4) {
                        sliceFile = slice
                        break
                    }
                }
            }

            sliceFile?.let {
                snoreType = it.snoreType
                snoreScore = it.snoreScore
            }

            sleepSoundFileEntity.snoreScore = snoreScore
            sleepSoundFileEntity.snoreType = snoreType
            sleepSoundFileEntity.originSnoreType = snoreType
        }

        // The flag depends only on whether slices exist, even if no slice was picked.
        return !soundFileSlices.isNullOrEmpty()
    }
}
