/*
 * Coordinates sleep audio recording: it fills the shared recording config, launches
 * SleepRecordService, and swaps the snore classification model while a recording runs.
 * startWithSleepMonitor loads the snore model in appScope. If a recording is active, it replaces
 * that recording's model through replaceTfliteFile; otherwise it calls startRecord to set tag,
 * folder, format and model, then start to launch the service. stop halts SleepRecordHelper before
 * stopping the service. Configuration is shared through SleepRecordService.recordConfig and
 * SleepRecordHelper's config.
 */
package com.health.bloodsugar.record

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.dp.table.SnoreModelEntity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.record.snore.AudioClassifyHelper
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.ui.basers.appScope
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.utils.Logger
import java.io.File
import kotlinx.coroutines.launch

/**
 * 统一的睡眠录音控制入口
 */
object SleepRecordManager {
    private const val TAG = "SleepRecordManager"
    var application: Application? = CTX.getApplication()
    val liveState = MutableLiveData<Int>()

    /**
     * Waits for any running classification to end. Unless the config already points at this model
     * file, it installs a new AudioClassifyHelper for it, deletes the previous model file and
     * calls makeResultFile.
     */
    @Suppress("DEPRECATION")
    private suspend fun replaceTfliteFile(snoreModel: SnoreModelEntity) {

        // 正在分析中，等待中
        if (SleepRecordHelper.getInstance().isModelAvailable()) {
            if (SleepRecordHelper.getInstance().classifying) {
                // Polls every 20 ms; waits only when a model is available and classifying is set.
                while (SleepRecordHelper.getInstance().classifying) {
                    kotlinx.coroutines.delay(20)
                }
            }
        }

        val recordHelper = SleepRecordHelper.getInstance()
        val config = recordHelper.config
        val lastModelPath = config.modelFile?.absolutePath

        //已经有更新就不在替换
        if (lastModelPath != null && lastModelPath == snoreModel.getSnoreFile().absolutePath) {
            return
        }
        // The old path was captured above, so the file deleted below is the previous model, not
        // the new one.
        config.modelFile = snoreModel.getSnoreFile()
        recordHelper.audioClassifyHelper = AudioClassifyHelper(CTX.getApplication(), config.modelFile)

        // With no previous model, nothing is deleted.
        if (!TextUtils.isEmpty(lastModelPath)) {
            val file = File(lastModelPath!!)
            if (file.exists()) file.delete()
        }
        recordHelper.makeResultFile()
    }

    /**
     * @param tfliteFile  本地模型文件
     * @param tag record 存储的ID
     */
    fun startRecord(tfliteFile: File? , tag: String) {
        // Only writes config values; nothing is recorded until start launches the service.
        val application = this.application
        if (application == null) {
            Logger.w(TAG, "未进行初始化或者tflite模型为空")
            return
        }

        val config = SleepRecordService.recordConfig

        //设置record 表Id
        config.tag = tag

        // 录音文件保存位置
        config.recordDir =
            BreatheSoundCacheUtil.getFolderPath("record" + File.separator + tag)
        // 录音格式
        val format = RecordConfig.RecordFormat.WAV

        // The format changes only while the helper is IDLE, so a running recording keeps its
        // format.
        val state = SleepRecordHelper.getInstance().state
        // Only idle
        if (state == RecordHelper.RecordState.IDLE) config.format = format
        config.isRecordToFile = true
        // A null model leaves any model file already set on the config in place.
        if (tfliteFile != null) config.modelFile = tfliteFile
    }

    fun start( ) {
        val application = this.application
        if (application == null) {
            Logger.w(TAG, "未进行初始化")
            return
        }
        // The intent carries action_type 1. The service is started in the foreground when
        // isForeground(false) holds. Otherwise it is started plainly when isForeground(true)
        // holds. Otherwise it is bound with a no-op connection and BIND_AUTO_CREATE so that it
        // gets created.
        Logger.d(TAG, "start...")
        val i = Intent(application, SleepRecordService::class.java).apply {
            putExtra("action_type", 1)
        }

        try {
            if (CtxActivityManger.isForeground(false)) {
                application.startForegroundService(i)
            } else if (CtxActivityManger.isForeground(true)) {
                application.startService(i)
            } else {
                val conn: ServiceConnection = SleepRecordService.noOpServiceConnection
                application.bindService(i, conn, Context.BIND_AUTO_CREATE)
            }

        } catch (e: Exception) {
        }

    }

    fun startWithSleepMonitor(recordId: Long) {
        // -1 means no record, so nothing is loaded or started.
        if (recordId == -1L)return
        appScope.launch{
            SleepConfigRepository.loadSnoreModel {
                // A model is usable only when its URL is non-empty and its file exists.
                if (it != null && !it.snoreModelUrl.isNullOrEmpty() && it.snoreFileExist()) {

                    if (SleepRecordHelper.getInstance()
                            .state == RecordHelper.RecordState.RECORDING
                    ) {
                        // While recording, only the model is swapped; returning skips start() so
                        // the service is not started again.
                        replaceTfliteFile(it)
                        return@loadSnoreModel
                    }else{
                        startRecord(it.getSnoreFile(), recordId.toString())
                    }

                } else {
                    if (SleepRecordHelper.getInstance()
                            .state == RecordHelper.RecordState.RECORDING
                    ) {
                        // While recording without a usable model, nothing changes.
                        return@loadSnoreModel
                    } else {
                        startRecord(null,  recordId.toString())
                    }
                }
                // Reached only when no recording was in progress.
                start()
            }

        }
    }

    fun stop() {
        val application = this.application
        if (application == null) {
            return
        }
        // Stops the helper's recording before stopping the service; when application is null,
        // neither happens.
        SleepRecordHelper.getInstance().stop()
        val i = Intent(application, SleepRecordService::class.java)
        application.stopService(i)
    }


}
