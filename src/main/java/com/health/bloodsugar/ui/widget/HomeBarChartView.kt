/*
 * A custom view that draws one vertical rounded bar for each entry in values, each over a
 * full-height translucent track. The bars are scaled against the larger of minMaxData and the
 * biggest value.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R

class HomeBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var values: FloatArray = FloatArray(0)

    private val barPaint = Paint()
    private val trackPaint = Paint()

    /**
     * Lower bound for the scale maximum, so that small values are not stretched to the full
     * height.
     */
    var minMaxData = 0f

    private val cornerRadius = DisplayUtil.dpToPx(3f)


    private fun getMaxData(): Float {
        var max = minMaxData
        values.forEach {
            if (it > max) {
                max = it
            }
        }
        return max
    }


    private val barGap = DisplayUtil.dpToPx(4.5f) // 间距 (px)

    init {
        barPaint.color = ContextCompat.getColor(context, R.color.color_home_water_title)
        barPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true

        trackPaint.color = Color.parseColor("#335E92CE") // 背景颜色
        trackPaint.style = Paint.Style.FILL
        trackPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) {
            return
        }

        val width = width
        val height = height.toFloat()
        // Each bar gets barGap on both sides; with a width of 300, a gap of 5 and four values,
        // barWidth = (300 - 40) / 4 = 65.
        val barWidth = (width - barGap * 2 * values.size) / values.size

        val radius = cornerRadius.toFloat()

        for (i in values.indices) {
            // Continuing that example, bar 1 starts at 10 + 65 + 5 = 80 and ends at 145.
            val left = (barGap * 2 * i + (i * barWidth + barGap)).toFloat()
            // Bars grow up from the bottom; with a height of 200, a value of 50 and a maximum of
            // 100, the top is at 100.
            val top = height - (height * values[i] / getMaxData())
            val right = left + barWidth
            val bottom = height

            val trackRect = RectF(left, 0f, right, bottom)
            canvas.drawRoundRect(trackRect, radius, radius, trackPaint)

            val barRect = RectF(left, top, right, bottom)
            canvas.drawRoundRect(barRect, radius, radius, barPaint)
        }
    }

}
