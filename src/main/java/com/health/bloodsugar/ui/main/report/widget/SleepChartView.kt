/*
 * Draws a chart background of three equal horizontal bands, stacked top to bottom in yellow, teal
 * and blue, each spanning the full view width. onDraw works out the band edges from the current
 * width and height on every pass, so the bands follow any resize without extra state.
 */
package com.health.bloodsugar.ui.main.report.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.healthapplines.healthsense.bloodsugarhub.R
import java.util.ArrayList

class SleepChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * One Paint is shared by every draw call, so onDraw resets it first to keep settings from an
     * earlier pass from carrying over.
     */
    private val paint = Paint()

    // 颜色包括透明色
    @ColorInt
    private val backgroundColor = ContextCompat.getColor(context, R.color.c3)  // 背景色
    @ColorInt
    private val remSleepColor = Color.parseColor("#669F44F8")  // Rem睡眠颜色
    @ColorInt
    private val lightSleepColor = Color.parseColor("#B39F44F8")  // 浅度睡眠颜色
    @ColorInt
    private val deepSleepColor = Color.parseColor("#FF9F44F8")  // 深度睡眠颜色

    @ColorInt
    private val yellowBandColor = Color.parseColor("#33FFDF6F")  // 淡黄色区域
    @ColorInt
    private val tealBandColor = Color.parseColor("#336CFFDC")    // 淡青色区域
    @ColorInt
    private val blueBandColor = Color.parseColor("#334160ED")    // 淡蓝色区域

    private val sleepData = ArrayList<Any>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()

        // 绘制三个色带，每个色带占据图表高度的一个部分
        val remSleepHeight = height / 3f  // 每个区域高度为图表高度的三分之一

        // 第一个空白色带 - Rem睡眠部分（淡黄色）
        paint.color = yellowBandColor
        // Band edges come from height / 3f: for a 300 px tall view the bands span 0–100, 100–200
        // and 200–300; at zero height all three rects are empty.
        canvas.drawRect(0f, 0 * remSleepHeight, width.toFloat(), remSleepHeight, paint)

        // 第二个空白色带 - 浅度睡眠部分（淡青色）
        paint.color = tealBandColor
        canvas.drawRect(0f, 1 * remSleepHeight, width.toFloat(), 2 * remSleepHeight, paint)

        // 第三个空白色带 - 深度睡眠部分（淡蓝色）
        paint.color = blueBandColor
        canvas.drawRect(0f, 2 * remSleepHeight, width.toFloat(), 3 * remSleepHeight, paint)
    }
}
