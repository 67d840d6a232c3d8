/*
 * Wraps a TensorFlow Lite AudioClassifier loaded from a model file and runs it on float sample
 * arrays, passing the resulting categories to an AudioClassifyListener. The constructor builds the
 * classifier options and creates the classifier only if the model file exists, then creates an
 * input tensor sized to the model. Any load failure is logged and leaves the classifier unset, so
 * classify() then returns without calling the listener. The companion's loadAudioFile turns a raw
 * little-endian 16-bit PCM file into floats in the form classify() accepts, and labelToIndex maps
 * label names to numeric indices.
 */
package com.health.bloodsugar.record.snore

import android.app.Application
import android.content.Context
import android.media.AudioRecord
import android.os.SystemClock
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ScheduledThreadPoolExecutor

import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import org.tensorflow.lite.task.core.BaseOptions

class AudioClassifyHelper(context: Application, modelPath: File?) {
    private val context: Context = context
    private val threshold = 0.5f

    //AudioRecord录音相关
    private val recorderMissing = false
    private lateinit var recorder: AudioRecord

    private var scheduledExecutor: ScheduledThreadPoolExecutor? = null
    //音频分类
    private lateinit var classifier: AudioClassifier
    private lateinit var tensorAudio: TensorAudio
    //获取录音数据
    private val callback = Runnable {
        try {
            recorder.startRecording()
            while (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                recorder.read(
                    tensorAudio.tensorBuffer.buffer,
                    tensorAudio.tensorBuffer.buffer.capacity()
                )
                classifier.classify(tensorAudio)
            }
        }catch (_:Error){
        }
    }
    init {
        val base = BaseOptions.builder().apply {
            setNumThreads(2) // 设置线程数
        }
        // Each classification head returns at most 2 categories, and only those scoring at least
        // 0.3.
        val options = AudioClassifier.AudioClassifierOptions
            .builder()
            .setMaxResults(2)
            .setScoreThreshold(0.3f) // 设置识别阈值（阈值越小识别概率越高）
            .setBaseOptions(base.build())
            .build()

        try {
            if (modelPath != null &&modelPath.exists()){
                classifier = AudioClassifier.createFromFileAndOptions(modelPath, options)
            }
            // The classifier is unset when the model path is null or the file is missing, so the
            // tensor is created only after a successful load, with the input format the model
            // requires.
            if (::classifier.isInitialized) {
                classifier.apply {
                    tensorAudio = createInputTensorAudio()
                }
                checkRecorder()
            }
        } catch (e: IllegalStateException) {
            Log.e("AudioClassification", "TFLite failed to load with error: " + e.message)
        } catch (e: IOException) {
            Log.e("AudioClassification", "TFLite failed to load with error: " + e.message)
        } catch (e: IllegalArgumentException) {
            Log.e("AudioClassification", "TFLite failed to load with error: " + e.message)
        }catch (e: Error) {
            Log.e("AudioClassification", "TFLite failed to load with error: " + e.message)
        }
    }

    /**
     * Throws only when recorderMissing is true; the init block does not catch this exception type,
     * so it would propagate out of the constructor.
     */
    fun checkRecorder(){
        if (recorderMissing) throw UninitializedPropertyAccessException("lateinit property recorder has not been initialized")
    }

    /**
     * The tag is not read here; it is passed back unchanged so the caller can match each result to
     * its request.
     */
    fun classify(tag: String,data: FloatArray, listener: AudioClassifyListener) {
        if (!::classifier.isInitialized)return
        tensorAudio.load(data, 0, data.size)
        SystemClock.uptimeMillis()
        val results = classifier.classify(tensorAudio)
        //结束时间
        SystemClock.uptimeMillis()
        results.let {
            listener.onResult(
                tag,
                it[if (it.size>=2) 1 else 0].categories!!,
            )
        }
    }

    companion object{
        /**
         * This is a var, so callers can replace the mapping; labelToIndex returns 4 for any
         * unknown label, the same index as "other".
         */
        var labelIndexMap: Map<String, Int> = linkedMapOf(
            "snoring" to 1,
            "other" to 4,
        )
        fun labelToIndex(label: String): Int {
            return labelIndexMap[label]?:4
        }

        @JvmStatic
        fun loadAudioFile(filePath: String):FloatArray {
            val output: ByteArray
            val audioFile = File(filePath)
            try {
                // The whole file is read into memory. A missing file has length 0, so after the
                // open failure is printed the result is an empty array.
                output = ByteArray(audioFile.length().toInt())
                var fis: FileInputStream? = null
                try {
                    fis = FileInputStream(audioFile)
                    fis.read(output)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    fis?.close()
                }

                // 假设音频数据是单声道、16位PCM格式
                val numSamples: Int = output.size / 2 // 每个采样点占用2字节
                val floatSamples = FloatArray(numSamples)

                // 将字节数组转换为浮点数数组
                val buffer = ByteBuffer.wrap(output)
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                for (i in 0 until numSamples) {
                    // Each pair of bytes is read as a little-endian short; bytes 0x00 0x40 give
                    // 16384, which scales to 0.5.
                    floatSamples[i] = buffer.short / 32768.0f // 将short类型转换为范围在[-1, 1]之间的浮点数
                }
                return floatSamples

            } catch (er: Error) {
                return floatArrayOf()
            }
        }
    }
}
