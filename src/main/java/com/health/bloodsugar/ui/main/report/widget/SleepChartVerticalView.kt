/*
 * Draws sleep stages as adjacent colored bars across the view. Each bar's width is its share of
 * totalDuration, and its height is getBarHeight percent of the view height, capped by yHeight.
 * Every measure pass sets yHeight to the full height, and animateHeight replays growth from 0.
 */
package com.health.bloodsugar.ui.main.report.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.health.bloodsugar.model.SleepStagesBean
import kotlin.math.min

class SleepChartVerticalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    val stages = arrayListOf<SleepStagesBean>()

    var totalDuration: Long = 0

    private val paint = Paint()

    private var animator: ObjectAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animator?.cancel()
        animator = null
    }

    @Keep
    var yHeight = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * If total is below the sum of durations, the bars run past the right edge; if it is above,
     * space is left on the right.
     */
    fun setStages(list: List<SleepStagesBean>, total: Long) {
        stages.clear()
        stages.addAll(list)
        totalDuration = total
        invalidate()
    }

    /**
     * Before layout the height is 0, so nothing rises.
     */
    fun animateHeight() {
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "yHeight", 0, height)
        animator?.duration = 1500
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.reset()

        // 左
        var startX = 0f
        stages.forEach { sleepStagesBean: SleepStagesBean ->
            paint.color = sleepStagesBean.getBarColor()
            // With duration 90, total 360 and width 400, the bar is 100px wide.
            val endX =
                startX + (sleepStagesBean.getDuration().toFloat() * width).div(totalDuration.toFloat())
            // With height 200 and bar height 50, the bar is 100 tall unless yHeight is lower.
            val barHeight = min(height * sleepStagesBean.getBarHeight() / 100, yHeight)
            canvas.drawRect(
                startX, height.toFloat() - barHeight, endX, height.toFloat(), paint
            )
            startX = endX
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A measure pass resets the cap to full height, and a running animation overwrites it
        // again on its next frame.
        yHeight = measuredHeight
    }
}
