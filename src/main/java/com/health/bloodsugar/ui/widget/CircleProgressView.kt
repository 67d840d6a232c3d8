package com.health.bloodsugar.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * A ring that fills clockwise from the top with a progress of 0 to 100. progress sets it at once,
 * setProgress(Float) animates from the current value.
 */
open class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = resources.displayMetrics.density * 8
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.c5_3)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@CircleProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.c5)
    }
    private val oval = RectF()

    var currentProgress = 0f
    var progressAnimator: ValueAnimator? = null

    var progress: Int
        get() = currentProgress.toInt()
        set(value) {
            progressAnimator?.cancel()
            currentProgress = value.coerceIn(0, 100).toFloat()
            invalidate()
        }

    fun setProgress(progress: Float) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(currentProgress, progress.coerceIn(0f, 100f)).apply {
            duration = 1000
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        val size = minOf(width, height).toFloat()
        oval.set((width - size) / 2 + half, (height - size) / 2 + half, (width + size) / 2 - half, (height + size) / 2 - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, currentProgress * 3.6f, false, progressPaint)
    }
}
