/*
 * Runs a camera-based heart-rate measurement. setRunning opens the camera with the torch on and
 * registers for surface and preview-frame callbacks. Each 640×480 frame is sampled to decide
 * whether a finger covers the lens, then passed to lib. Readings arriving through the
 * HeartRateCallback methods are scaled, stored and forwarded to callback, while a 60-second
 * progressAnimator advances only as readings keep arriving. The pressed flag, set per frame, gates
 * what reaches callback, and setRunning(false, ...) turns the torch off and releases the camera.
 */
package com.health.bloodsugar.ui.rate.analyzer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.hardware.Camera
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.animation.LinearInterpolator

import com.chongchong.cardioface.XinjingLib
import com.health.bloodsugar.CTX
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag

import kotlin.math.abs

/**
 * Acts as its own HeartRateCallback, surface callback and preview callback, and forwards filtered
 * events to the external callback field.
 */
class RateAnalyzer : HeartRateCallback, SurfaceHolder.Callback, Camera.PreviewCallback {
    private var camera: Camera? = null//摄像头
    private var previewSize: Camera.Size? = null//预览大小
    private var surfaceView: SurfaceView? = null

    /**
     * Created eagerly with the application context when the analyzer is constructed.
     */
    val lib = XinjingLib(CTX.getApp())

    /**
     * Every accepted reading after scaling; cleared on each setRunning call and consulted by the
     * halving rule in onUpdate.
     */
    val heartRates = mutableListOf<Int>()
    var heartRate = 0
    /**
     * With vibrateInterval this limits vibration to one 50 ms pulse per second at most.
     */
    private var lastVibrateTime = 0L
    private val vibrateInterval = 1000L // 1秒
    private val vibrateDuration = 50L // 50毫秒
    val vibrator by lazy {
        CTX.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Starts or stops a measurement; any exception in either path is caught and the remaining
     * steps are skipped.
     */
    @Suppress("DEPRECATION")
    fun setRunning(running: Boolean, surfaceView: SurfaceView?) {
        try {
            // Resetting here gives each run a fresh reading history and fresh frame-rate timing.
            heartRates.clear()
            heartRate = 0
            frameCount = 0

            logDebug("setRunning == $running")

            if (running && surfaceView != null) {
                this.surfaceView = surfaceView

                // lib is configured with fixed parameters before this object is registered through
                // setUpdateListener.
                lib.handlerInitialize(
                    20,
                    220, 180, 200, 90
                )

                lib.setUpdateListener(this)
                lib.setIsFingerMode(1)

                surfaceView.holder?.addCallback(this)
                // Camera.open throws if the camera is unavailable, in which case the catch below
                // skips the rest of setup.
                val cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
                camera = cam

                // The chosen size is only stored here; surfaceChanged applies it later.
                previewSize = chooseBestPreviewSize(
                    surfaceView.width,
                    surfaceView.height,
                    cam?.parameters?.supportedPreviewSizes
                )
                val parameters = camera?.parameters

                // The preview starts at 640×480, the dimensions that setupPreviewBuffers and
                // onPreviewFrame hard-code.
                parameters?.setPreviewSize(640, 480)

                progress = 0

                parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH

                // 设置持续对焦
                parameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE

                camera?.parameters = parameters
                // Rewinds progressAnimator so a new run does not continue from the previous
                // position.
                progressAnimator.currentPlayTime = 0

                // With a buffered callback, frames arrive only in buffers queued by
                // addCallbackBuffer, which setupPreviewBuffers and onPreviewFrame supply.
                camera?.setPreviewCallbackWithBuffer(this@RateAnalyzer)

                camera?.startPreview()
            } else {
                // Stop path: torch off, preview stopped, progress paused, camera released and the
                // surface callback removed so later surface events skip this object.
                if (camera != null) {
                    val parameters = camera?.parameters
                    parameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    camera?.parameters = parameters
                    camera?.stopPreview()
                    progressAnimator.pause()
                    camera?.release()
                    this.surfaceView?.holder?.removeCallback(this@RateAnalyzer)
                }
                camera = null
            }
            // Runs for both start and stop, so lib always learns the new running state.
            lib.setIsRunning(if (running) 1 else 0)
            lib.setIsMixMode(0)
        } catch (ex: Exception) {
        }
    }


    /**
     * Picks an exact 640×480 size first, then the closest height among sizes whose aspect ratio is
     * within 0.1 of the view's, then the closest height overall.
     */
    private fun chooseBestPreviewSize(
        viewWidth: Int,
        viewHeight: Int,
        supportedPreviewSizes: List<Camera.Size>?
    ): Camera.Size? {
        // The !! requires a non-null list.
        for (i in supportedPreviewSizes!!.indices) {
            val size = supportedPreviewSizes[i]
            if (size.width == 640 && size.height == 480) {
                return size
            }
        }
        // 默认选择一个合适的预览尺寸
        var optimalSize: Camera.Size? = null
        var minDiffHeight = Double.MAX_VALUE
        // For example, a 1080×1920 view gives 0.5625.
        val targetRatio = viewWidth.toDouble() / viewHeight

        // Try to find an size match aspect ratio and size
        for (size in supportedPreviewSizes) {
            val ratio = size.width.toDouble() / size.height
            if (abs(ratio - targetRatio) <= 0.1) {
                val diffHeight = abs(size.height - viewHeight).toDouble()
                if (diffHeight < minDiffHeight) {
                    optimalSize = size
                    minDiffHeight = diffHeight
                }
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // With that view and sizes 1280×720 and 800×600, both ratios (1.78, 1.33) miss 0.5625
            // by more than 0.1, so the height nearest 1920, 720, wins here.
            minDiffHeight = Double.MAX_VALUE
            for (size in supportedPreviewSizes) {
                val diffHeight = abs(size.height - viewHeight).toDouble()
                if (diffHeight < minDiffHeight) {
                    optimalSize = size
                    minDiffHeight = diffHeight
                }
            }
        }

        return optimalSize
    }

    /**
     * Goes from 0 to 100 over 60 000 ms linearly, one percent every 600 ms; it is started or
     * resumed only from onUpdate and paused when the finger lifts or the analyzer ends.
     */
    private val progressAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = 60 * 1000L
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            this@RateAnalyzer.progress = progress

            if (pressed) {
                callback?.onProgress(progress)
            }

            // At 100 the final heartRate is reported only if the finger is still pressed; cancel
            // stops further updates.
            if (Integer.parseInt(animation.animatedValue.toString()) >= 100) {
                if (pressed) {
                    callback?.onAnalyzerEnd(heartRate)
                }
                cancel()
            }

        }
    }


    /**
     * Latest animated value; onAnalyzerEnd uses it to size the finishing animation.
     */
    var progress = 0
    var callback: HeartRateCallback? = null // 进度检测的数据回调
    /**
     * Reports the analyzer's own pressed flag from onPreviewFrame, not the argument, and pauses
     * progress so time without a finger does not count.
     */
    override fun onPressStateChanged(pressed: Boolean) {
        logDebugWithTag(
            "=onAnalyzerPressState= ${this.pressed}",
            "RateAnalyzer"
        )
        callback?.onPressStateChanged(this.pressed)
        if (!this.pressed) {
            progressAnimator.pause()
        }
    }

    override fun onUpdate(value: Int) {
        logDebugWithTag("=onAnalyzerUpdate= $value", "RateAnalyzer")

        // Values below 500 are not stored as readings; only the press state is forwarded.
        if (value < 500) {
            callback?.onPressStateChanged(pressed)
            return
        }

        // Integer division, so 723 becomes 72.
        var finalRate = value / 10

        // 上一次心率偏低时，把偏高的值减半
        if (heartRates.size >= 4 && finalRate > 100 && heartRates[heartRates.size - 1] < 65) {
            finalRate /= 2
        }
        heartRate = finalRate

        heartRates.add(finalRate)

        if (!pressed) {
            callback?.onPressStateChanged(false)
        }

        // Each accepted reading resumes or starts the progress, so it advances only while readings
        // keep coming.
        if (progressAnimator.isPaused) {
            progressAnimator.resume()
        } else if (!progressAnimator.isRunning) {
            progressAnimator.start()
        }


        if (pressed) {
            callback?.onUpdate(heartRate)


            // 振动
            val currentTime = System.currentTimeMillis()
            // Vibrates only if a full second has passed since the last pulse.
            if (currentTime - lastVibrateTime >= vibrateInterval) {
                vibrator.vibrate(vibrateDuration)
                lastVibrateTime = currentTime
            }
        }
    }


    /**
     * Pauses the main progress; the end closure reads heartRate when it runs, not when it is
     * created.
     */
    override fun onAnalyzerEnd(value: Int) {
        logDebugWithTag("=onAnalyzerEnd= $value", "RateAnalyzer")
        progressAnimator.pause()

        var end = {
            callback?.onAnalyzerEnd(heartRate)
        }

        if (progress < 100) {
            // Integer steps: progress 37 gives 63/10 = 6, so 6000 ms capped to 5000; progress 85
            // gives 1000 ms; progress 95 gives 5/10 = 0, a zero-length run.
            val endDuration: Long = Math.min((100 - progress) / 10 * 1000L, 5000L)
            // Targets 105 so the listener's threshold of 100 is crossed within the run, where it
            // runs end and cancels.
            ValueAnimator.ofInt(progress, 105).apply {
                duration = endDuration
                interpolator = LinearInterpolator()
                addUpdateListener(EndProgressUpdateListener(this@RateAnalyzer, end, this))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Also runs end when the finishing animation ends.
                    override fun onAnimationEnd(animation: Animator) {
                        end()
                        cancel()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                start()
            }
        } else {
            // Progress already reached 100, so the result is reported at once.
            end()
        }
    }

    override fun onProgress(value: Int) {
    }

    override fun onRunningState() {
        logDebugWithTag("=onAnalyzerRunningState=", "RateAnalyzer")
        callback?.onRunningState()
    }

    /**
     * Called from surfaceCreated and surfaceChanged to queue frame buffers, start the preview and
     * attach it to the surface.
     */
    private fun setupPreviewBuffers(holder: SurfaceHolder) {
        try {
            // 设置预览缓冲区
            val previewFormat = camera?.parameters?.previewFormat ?: 0
            // Falls back to PixelFormat when ImageFormat rejects the format.
            val bitsPerPixel = try {
                ImageFormat.getBitsPerPixel(previewFormat)
            } catch (ex: Exception) {
                val info = PixelFormat()
                PixelFormat.getPixelFormatInfo(previewFormat, info)
                info.bitsPerPixel
            }

            val w = 640
            val h = 480
            // 每像素位数向上取整到8的倍数
            val roundedBits = if (bitsPerPixel % 8 != 0) (bitsPerPixel / 8 + 1) * 8 else bitsPerPixel
            val size = roundedBits * (w * h) / 8

            // Three buffers let the camera fill one while others wait or are processed; each one
            // is requeued in onPreviewFrame.
            camera?.addCallbackBuffer(ByteArray(size))
            camera?.addCallbackBuffer(ByteArray(size))
            camera?.addCallbackBuffer(ByteArray(size))

            camera?.startPreview()

            camera?.setPreviewCallbackWithBuffer(this@RateAnalyzer)

            val range = IntArray(2)
            camera?.parameters?.getPreviewFpsRange(range)

            // Rotates only the on-screen preview; frame bytes keep the 640-wide layout that
            // onPreviewFrame indexes.
            camera?.setDisplayOrientation(90)
            camera?.setPreviewDisplay(holder)

            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        } catch (ex: Exception) {
        }
    }

    // 判断手指是否按着预览框
    var pressed = false
    /**
     * Counts frames failing the finger test; with STABLE_THRESHOLD at 1, a single failing frame
     * clears pressed.
     */
    private var stableFrames = 0
    val STABLE_THRESHOLD = 1

    /**
     * For each frame it updates the frame-rate estimate, decides pressed from luma and chroma
     * samples, hands the frame to lib and requeues the buffer.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        if (data == null) {
            return
        }

        logDebugWithTag("=onPreviewFrame=", "RateAnalyzer")

        val currentTime = System.currentTimeMillis()
        // The first frame after a reset marks the timing start.
        if (frameCount == 0) {
            startTime = currentTime
        }
        frameCount++

        if (frameCount >= 21 && (frameCount and 3) == 0) {
            // First fires at frame 24, then every fourth frame: 24 frames over 800 ms gives 1000 ×
            // 23 / 800 = 28.75.
            lib.handlerUpdatePreviewFreq(1000.0f * (frameCount - 1) / (currentTime - startTime))
        }

        try {
            var extremeY: Float
            var centerY = 0f

            var resultY = 0f
            // Y平面采样：第0、120、240、360、479行取整行，其余行只取5个点
            var y = 0
            while (y < 480) {
                var x = 0
                while (x < 640) {
                    // Kotlin bytes are signed, so luma values above 127 enter the sum as
                    // negatives.
                    resultY = data[y * 640 + x].toFloat()
                    centerY += resultY

                    // Full rows are 0, 120, 240, 360 and 479; other rows visit x = 0, 160, 320,
                    // 480 and 639, so 5 × 640 + 475 × 5 = 5575 samples.
                    if (y % 120 != 0 && y != 479) {
                        if (x == 480) {
                            x += 159
                        } else {
                            x += 160
                        }
                        continue
                    }
                    x++
                }
                y++
            }

            // 5575为上面采样的像素数量
            extremeY = centerY / 5575

            var yy2 = 0

            var yy1 = 0
            // 色度平面在3x3个位置采样
            y = 0
            while (y < 240) {
                var x = 0
                while (x < 640) {
                    // The 480 × 640 offset skips the luma block; each sample adds the byte pair at
                    // an even column.
                    yy1 += data[480 * 640 + 640 * y + x + 0]
                    yy2 += data[480 * 640 + 640 * y + x + 1]
                    // The steps visit columns 0, 320, 638 on rows 0, 120, 238, giving the nine
                    // samples averaged below.
                    if (x == 0) {
                        x += 320
                    } else if (x == 320) {
                        x += 318
                    } else {
                        x += 2
                    }
                }
                if (y == 0) {
                    y += 120
                } else if (y == 120) {
                    y += 118
                } else {
                    y += 2
                }
            }

            yy1 = (yy1 / 9.0f).toInt()
            yy2 = (yy2 / 9.0f).toInt()
            // 根据亮度和色度判断手指是否覆盖摄像头
            if (!(extremeY <= 1.1f) && ((yy1 < -8 && yy2 > 65) || (yy1 < -110 && yy2 > -90)
                        || (yy1 < 0 && yy2 > 40) || (yy1 > -10 && yy2 > -10))
            ) {
                // A matching frame resets the failure count and sets pressed immediately.
                stableFrames = 0
                pressed = true
            } else {
                stableFrames++
                if (stableFrames >= STABLE_THRESHOLD) {
                    pressed = false
                }
            }

            // Every non-null frame reaches lib, whether or not pressed is set.
            lib.handleVideoFrame(data)
        } finally {
            // Requeuing in finally keeps the buffer supply from draining even when sampling
            // throws.
            this.camera?.addCallbackBuffer(data)
        }
    }

    /**
     * Does nothing until setRunning has stored previewSize and a camera is open; then it reapplies
     * size, torch and focus and queues buffers again.
     */
    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) {
        previewSize?.let {
            logDebugWithTag("=surfaceChanged=", "RateAnalyzer")
            if (camera != null) {
                val parameters = camera?.parameters

                parameters?.setPreviewSize(it.width, it.height)
                parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                // 设置持续对焦
                parameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                camera?.parameters = parameters
                setupPreviewBuffers(surfaceHolder)
            }
        }
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        logDebugWithTag("=surfaceCreated=", "RateAnalyzer")

        setupPreviewBuffers(surfaceHolder)
    }


    /**
     * Reset by setRunning; onPreviewFrame uses both to estimate the frame rate.
     */
    var frameCount = 0
    var startTime: Long = 0

    /**
     * Stops the preview but keeps the camera open; only setRunning(false, ...) releases it.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        camera?.stopPreview()
    }


}
