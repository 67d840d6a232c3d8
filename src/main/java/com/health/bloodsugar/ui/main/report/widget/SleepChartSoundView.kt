/*
 * Draws a compact volume bar chart for sleep recordings. Each record is placed horizontally by its
 * first volume's time within startTime..endTime and shows up to barCount thin bars. setData stores
 * the records, builds a vertical gradient for the current height and finds the loudest volume.
 * onDraw draws the bars into an offscreen layer, then paints the gradient over them with SRC_IN so
 * only the bars take its colors. yHeight caps every bar, and animateHeight raises it from 0 to the
 * view height.
 */
package com.health.bloodsugar.ui.main.report.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.math.min

class SleepChartSoundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only by updateBounds. It stays empty until the view has a size, which setData checks
     * before redrawing.
     */
    private val rect = RectF() // Stores boundary info for the view

    val datas = arrayListOf<SleepRecordPlayBean>()
    /**
     * Stays null until setData runs, and onDraw draws nothing while it is null.
     */
    private var gradient: LinearGradient? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(R.color.color_sleep_char_sound_gradient_3)
    }

    private val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    private val barWidth = 1.dpToPxAppContext() // Width of each bar

    @Keep
    var yHeight = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        } // Height of the bar

    /**
     * Gap left after each bar, so one bar slot is barWidth + armotizes wide.
     */
    private val armotizes = 1.dpToPxAppContext()
    /**
     * The record index and volume index of the loudest volume. setData overwrites it only when
     * some volume is above 0, so otherwise the previous value remains.
     */
    private var maxPosition: Pair<Int, Int> = Pair(DEFAULT_INDEX, DEFAULT_INDEX)
    /**
     * Volumes are divided by this to get a bar height fraction, so 60 draws half the view height.
     */
    private val maxVolume = 120
    private val barCount = 5
    private var animator: ObjectAnimator? = null
    private var highlightValue: Int = 0
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Cancelling stops the animator from driving redraws on a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * The animation runs from 0 to the current height, so before layout it animates nothing.
     */
    fun animateHeight() {
        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "yHeight", 0, height)
        animator?.duration = 1500
        animator?.start()
    }

    // Function to update bounds
    private fun updateBounds() {
        rect.set(
            0f, 0f, width.toFloat(), height.toFloat()
        )

        width
    }

    /**
     * When update is true the bars grow through animateHeight; otherwise the view just redraws.
     */
    fun setData(
        datas: List<SleepRecordPlayBean>, startTime: Long, endTime: Long, highlightValue: Int,
        update: Boolean
    ) {
        this.datas.clear()
        this.datas.addAll(datas)
        this.startTime = startTime
        this.endTime = endTime
        this.highlightValue = highlightValue

        // Create a linear gradient along the Y-axis
        gradient = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            intArrayOf(
                getColor(R.color.color_sleep_char_sound_gradient_1),
                getColor(R.color.color_sleep_char_sound_gradient_2),
                getColor(R.color.color_sleep_char_sound_gradient_3)
            ),
            floatArrayOf(0.0f, 0.4f, 1.0f),
            Shader.TileMode.CLAMP
        )

        // The strict comparison keeps the first occurrence on ties. Volumes [[30,80],[80,50]] give
        // maxPosition (0,1).
        var max: Int = 0
        datas.forEachIndexed { i1, sleepRecordPlayBean ->
            sleepRecordPlayBean.volumes.forEachIndexed { i2, sleepSoundVolumeEntity ->
                if (max < sleepSoundVolumeEntity.volume) {
                    max = sleepSoundVolumeEntity.volume
                    maxPosition = Pair(i1, i2)
                }
            }
        }

        val invalidateAction = {
            if (update) {
                animateHeight()
            } else {
                invalidate()
            }
        }
        // With no size yet, the redraw is posted to run later on the UI thread, after a layout
        // pass has had the chance to set rect.
        if (rect.isEmpty) {
            post(invalidateAction)
        } else {
            invalidateAction()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gradient?.let { gradient1 ->
            paint.reset()
            paint.color = getColor(R.color.color_sleep_char_sound_gradient_3)
            // Draw the bars into an offscreen layer
            val checkpoint: Int = canvas.saveLayer(rect, paint)

            // Holds the right edge plus gap of the last bar drawn. A record's later bars continue
            // from it.
            var lastX = 0f
            var maxed: Boolean = false
            // The bars label lets the code stop all drawing once a bar passes the right edge.
            run bars@{
                datas.forEachIndexed record@{ i, sleepRecordPlayBean ->
                    // Draw at most barCount volumes of each record
                    sleepRecordPlayBean.volumes.take(barCount).forEachIndexed { index, sleepData ->
                        // Calculate the X position on the canvas based on the time of the first data point relative to the start time and end time
                        var x: Float

                        if (index == 0) {
                            // The time fraction is multiplied by the width. With range 0..1000,
                            // time 250 and width 400, x is 100.
                            x = (sleepData.time - startTime).toFloat() / (endTime - startTime) * width

                            // A record starting left of the previous bar's end is skipped
                            // entirely, so bars never overlap.
                            if (x < lastX) return@record

                            // When fewer than two slots remain before the edge, the record moves
                            // left by barCount slots if the gap allows. With 2px slots and width
                            // 400, x 397 and lastX 300 become 387.
                            if ((x + (barWidth + armotizes) * 2) > width) {
                                val tempx = (barWidth + armotizes) * barCount
                                if (x - lastX > tempx) {
                                    x -= tempx
                                    lastX = x
                                }
                            }
                        } else {
                            // Bars after the first sit one slot after the previous bar.
                            x = lastX
                        }
                        var volume = sleepData.volume.toFloat()

                        // At most one bar per pass gets highlightValue. It goes to the loudest
                        // bar, or to the last shown bar of the loudest record if that bar is
                        // beyond barCount. If the loudest record was skipped, it goes to the first
                        // bar after it; otherwise it goes to a bar that crosses the right edge.
                        if (i == maxPosition.first) {
                            if (index == maxPosition.second || (index == barCount - 1 && !maxed)) {
                                maxed = true
                                volume = highlightValue.toFloat()
                            }
                        } else if ((i > maxPosition.first && !maxed) || (!maxed && x + barWidth + armotizes > width)) {
                            maxed = true
                            volume = highlightValue.toFloat()
                        }

                        // Calculate the height based on data.volume and maxVolume
                        var barHeight = volume / maxVolume
                        if (barHeight > 1f) {
                            barHeight = 1f
                        }
                        val drawHeight = min(yHeight.toFloat(), barHeight * height)

                        // Draw the bar
                        canvas.drawRect(
                            x,  // Left
                            height.toFloat() - drawHeight,  // Top
                            x + barWidth,  // Right
                            height.toFloat(),  // Bottom
                            paint
                        )

                        lastX = x + barWidth + armotizes
                        // Once a slot ends past the width, no more bars fit, so every loop ends.
                        if (lastX > width) return@bars
                    }
                }
            }
            // SRC_IN keeps the gradient only where bar pixels already exist in the layer.
            paint.xfermode = xfermode

            // Draw the rectangle with the gradient paint to apply mask
            paint.shader = gradient1
            canvas.drawRect(rect, paint)

            // Reset Xfermode for future draws
            paint.xfermode = null

            // Restoring merges the layer back onto the view's canvas.
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * width and height still hold the previous layout here, so bounds are refreshed only after a
     * first layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (width != 0 && height != 0) {
            updateBounds()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
