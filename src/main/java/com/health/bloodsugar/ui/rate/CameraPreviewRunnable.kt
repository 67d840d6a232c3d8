/*
 * Builds the camera preview and starts measuring: it puts a new transparent SurfaceView in the
 * camera area, hands it to the analyzer, schedules the 10-second timeout and sets the tvMeasuring
 * tag that AnalyzerPressStateAction checks, then reports two events. An exception while reading
 * the binding or building the preview finishes the activity.
 */
package com.health.bloodsugar.ui.rate

import android.graphics.PixelFormat
import android.view.SurfaceView
import android.widget.FrameLayout
import com.health.bloodsugar.track.EventReport

/**
 * 相机预览与监测启动
 *
 * 在布局首次绘制前执行。
 */
class CameraPreviewRunnable(
    private val layout: FrameLayout,
    private val activity: HeartRateActivity<*>
) : Runnable {

    override fun run() {
        val binding = try {
            activity.binding
        } catch (e: Exception) {
            activity.finish()
            return
        }
        try {
            // Clearing first means a second run does not stack another preview surface.
            binding.cameraLayoutArea.removeAllViews()
            val previewSurfaceView = SurfaceView(activity)
            previewSurfaceView.setZOrderMediaOverlay(true)
            previewSurfaceView.holder.setFormat(PixelFormat.TRANSPARENT)
            activity.binding.cameraLayoutArea.addView(previewSurfaceView)
            activity.analyzer.setRunning(true, previewSurfaceView)

            activity.binding.rootLayout.removeCallbacks(activity.timeoutRunnable)
            activity.binding.rootLayout.postDelayed(activity.timeoutRunnable, 10000)

            // 标记超时计时已启动
            activity.binding.tvMeasuring.tag = true

            EventReport.report("HR_Start_Measurement")
            EventReport.report("HR_Measurementing_Show")
        } catch (e: Exception) {
            activity.finish()
        }
    }
}
