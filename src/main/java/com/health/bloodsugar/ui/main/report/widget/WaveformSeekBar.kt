/*
 * Draws a waveform as rounded bars whose colour splits at the progress position, and lets the user
 * drag across it to seek. progress is a fraction from 0 to 1, set either by
 * setProgressInPercentage or by touch. Both paths redraw and report through callback, with
 * fromUser telling them apart. The waveform is resolved lazily on the first draw after the width
 * is known.
 */
package com.health.bloodsugar.ui.main.report.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.random.Random

/**
 * Seek bar drawn as a row of amplitude bars: the played part in [waveProgressColor], the rest in
 * [waveBackgroundColor], with a thumb bitmap at the current position. A recording without a known
 * waveform gets a generated one, handed to the callback so the owner can cache it.
 */
class WaveformSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Bar heights from 0 to 1. */
    class Waveform(val amplitudes: FloatArray)

    /**
     * Every hook has an empty default, so owners override only what they use.
     */
    open class Callback {
        open fun getWaveform(): Waveform? = null
        open fun onStartTracking() {}
        open fun onStopTracking() {}
        open fun onWaveformChanged(waveForm: Waveform?) {}
        open fun onProgressChanged(progressInPercentage: Float, fromUser: Boolean) {}
    }

    var callback: Callback? = null
    var waveform: Waveform? = null
        set(value) {
            field = value
            invalidate()
        }
    var waveProgressColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var waveBackgroundColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }
    var thumbBitmap: Bitmap? = null
    /**
     * Drawn instead of thumbBitmap while the user is dragging.
     */
    var thumbBitmapTracking: Bitmap? = null
    var isTracking = false
        private set
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val barWidth = 2 * resources.displayMetrics.density
    private val barGap = 2 * resources.displayMetrics.density

    fun setProgressInPercentage(percent: Float) {
        // NaN becomes 0, and other values are clamped to 0..1.
        progress = if (percent.isNaN()) 0f else percent.coerceIn(0f, 1f)
        invalidate()
        callback?.onProgressChanged(progress, false)
    }

    private fun ensureWaveform(): Waveform? {
        // The callback's cached waveform is preferred. Otherwise the bar count is the width
        // divided by one bar plus one gap, at least 1, with heights from 0.2 to 1.0. For example,
        // 400 px at density 2 gives 400 / 8 = 50 bars, and only such a generated waveform is
        // reported through onWaveformChanged.
        if (waveform == null && width > 0) {
            waveform = callback?.getWaveform() ?: Waveform(
                FloatArray((width / (barWidth + barGap)).toInt().coerceAtLeast(1)) { 0.2f + Random.nextFloat() * 0.8f }
            ).also { callback?.onWaveformChanged(it) }
        }
        return waveform
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val amplitudes = ensureWaveform()?.amplitudes ?: return
        if (amplitudes.isEmpty()) return
        val usable = width - paddingLeft - paddingRight
        // Bars are spread evenly over the padded width whatever their count, and no bar is drawn
        // wider than barWidth. A bar's colour follows its left edge, and even a silent bar keeps a
        // height of barWidth, so it shows as a dot.
        val step = usable.toFloat() / amplitudes.size
        val centerY = height / 2f
        val maxHalf = (height - paddingTop - paddingBottom) / 2f
        val progressX = paddingLeft + usable * progress
        amplitudes.forEachIndexed { i, a ->
            val left = paddingLeft + i * step
            paint.color = if (left < progressX) waveProgressColor else waveBackgroundColor
            val half = (maxHalf * a).coerceAtLeast(barWidth / 2)
            rect.set(left, centerY - half, left + step.coerceAtMost(barWidth), centerY + half)
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint)
        }
        (if (isTracking) thumbBitmapTracking else thumbBitmap)?.let {
            canvas.drawBitmap(it, progressX - it.width / 2f, centerY - it.height / 2f, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Kept at least 1, so the division below stays finite on a view with no usable width.
        val usable = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops an enclosing scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                isTracking = true
                callback?.onStartTracking()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTracking = false
                callback?.onStopTracking()
                invalidate()
                // Returns before the position update, so lifting the finger ends tracking without
                // moving progress. DOWN and MOVE fall through and seek to the touch x.
                return true
            }
        }
        progress = ((event.x - paddingLeft) / usable).coerceIn(0f, 1f)
        invalidate()
        callback?.onProgressChanged(progress, true)
        return true
    }
}
