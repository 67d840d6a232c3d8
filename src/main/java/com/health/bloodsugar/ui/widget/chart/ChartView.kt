package com.health.bloodsugar.ui.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.health.bloodsugar.ui.widget.chart.model.AxisInfo
import com.health.bloodsugar.ui.widget.chart.model.ReportCharPoint
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.math.abs
import kotlin.math.max

/**
 * Base of the report charts: the y labels and grid on the left, x labels under the plot, the
 * series drawn by the subclass between them, and the tip of the touched point. Subclasses lay out
 * [mPoints] and [yAxisList]; content wider than the view scrolls sideways.
 */
abstract class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    val xTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density; textAlign = Paint.Align.CENTER }
    val yTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density; textAlign = Paint.Align.RIGHT }
    val xyLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density / 2; alpha = 60 }
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bottomShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val selectPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = color(R.color.white30) }
    private val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11 * density; textAlign = Paint.Align.CENTER }
    private val tipBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = color(R.color.c2) }
    val shadowPath = Path()
    val textRect = Rect()

    var normalColor = color(R.color.c5)
    var maxValueColor = color(R.color.c3)
    var minValueColor = color(R.color.c4)

    var mPoints: MutableList<ReportCharPoint> = mutableListOf()
    var yAxisList: MutableList<AxisInfo> = mutableListOf()
    var selectedIndex = -1
    var yMin = 0f
    var yMax = 0f
    var xMin = 0f
    var xMax = 0f

    var needClearCharLeft = false
    var needDrawTipBg = false
    var useStartFaker = false
    var useShadow = false
    var useBottomShadow = false
    var xScrollMax = false

    val fakerWidth = 12 * density
    var pointSpace = 40 * density
    val pointXEnd = 12 * density
    val bottomPadding = 4 * density
    val buttomShadowWidth = 24 * density
    var drawWidth = 0f
    var slideX = 0f
    var minSlideX = 0f
    val maxSlideX = 0f
    var yTextWidth = 0f
    val xTextHeight get() = xTextPaint.fontMetrics.let { it.descent - it.ascent }
    val yTextHeight get() = yTextPaint.fontMetrics.let { it.descent - it.ascent }
    val viewWidth get() = width.toFloat()
    val originY get() = height.toFloat()

    /** Left edge of the plot, right of the y labels. */
    val charX get() = yTextWidth + 8 * density
    val charStartX get() = charX
    val charMarginStart2Y get() = charX

    /** Baseline of the plot and the height between the lowest and highest y label. */
    val charY get() = originY - bottomPadding - xTextHeight - 6 * density
    val charHeight get() = max(charY - 40 * density, 1f)

    private var downX = 0f
    private var dragging = false

    init {
        @Suppress("LeakingThis")
        onInit()
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    open fun onInit() {}

    abstract fun drawSeries(canvas: Canvas)

    fun xToPixel(x: Float) = x + slideX

    fun yToPixel(y: Float): Float {
        if (yMax == yMin) return charY
        return charY - (y.coerceIn(minOf(yMin, yMax), maxOf(yMin, yMax)) - yMin) / (yMax - yMin) * charHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
        else (180 * density).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The layout of the points depends on the size, so bound data is laid out again.
        if (mPoints.isNotEmpty() && yAxisList.isNotEmpty()) post {
            val points = mPoints.filterIndexed { i, p -> !(useStartFaker && i == 0 && p.isEmpty) }
            when (this) {
                is AverageBarCharView -> bindPoints(points.toMutableList(), yAxisList.toMutableList())
                is BarChartView -> showChartData(points, yAxisList.toList())
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        yAxisList.forEach {
            if (it.isShow) canvas.drawText(it.showText, charX - 4 * density, it.valueInChar, yTextPaint)
            val y = it.valueInChar - yTextHeight / 2
            canvas.drawLine(charStartX, y, viewWidth, y, xyLinePaint)
        }
        canvas.save()
        canvas.clipRect(if (needClearCharLeft) charStartX else 0f, 0f, viewWidth, originY)
        val labelY = originY - bottomPadding - xTextPaint.fontMetrics.descent
        mPoints.forEach {
            if (it.xInfo.isShow) canvas.drawText(it.xInfo.showText, xToPixel(it.pointX), labelY, xTextPaint)
        }
        drawSeries(canvas)
        mPoints.getOrNull(selectedIndex)?.takeIf { !it.isEmpty }?.let { drawTip(canvas, it) }
        canvas.restore()
        if (useBottomShadow) canvas.drawRect(charStartX, charY, charStartX + buttomShadowWidth, originY, bottomShadowPaint)
    }

    private fun drawTip(canvas: Canvas, point: ReportCharPoint) {
        val lines = listOf(point.tipLine1, point.tipLine2, point.tipLine3).filter { it.isNotEmpty() }
        if (lines.isEmpty()) return
        val lineHeight = tipPaint.fontMetrics.let { it.descent - it.ascent }
        val textWidth = lines.maxOf { tipPaint.measureText(it) }
        val cx = xToPixel(point.pointX).coerceIn(textWidth / 2 + 4 * density, viewWidth - textWidth / 2 - 4 * density)
        val bottom = max(yToPixel(point.pointY) - 6 * density, lines.size * lineHeight + 8 * density)
        val top = bottom - lines.size * lineHeight - 8 * density
        if (needDrawTipBg) {
            canvas.drawRoundRect(RectF(cx - textWidth / 2 - 6 * density, top, cx + textWidth / 2 + 6 * density, bottom), 4 * density, 4 * density, tipBgPaint)
        }
        tipPaint.color = xTextPaint.color
        lines.forEachIndexed { i, s -> canvas.drawText(s, cx, top + 4 * density + (i + 1) * lineHeight - tipPaint.fontMetrics.descent, tipPaint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(minSlideX < maxSlideX)
            }
            MotionEvent.ACTION_MOVE -> if (minSlideX < maxSlideX && (dragging || abs(event.x - downX) > 8 * density)) {
                slideX = (slideX + event.x - downX).coerceIn(minSlideX, maxSlideX)
                downX = event.x
                dragging = true
                invalidate()
            }
            MotionEvent.ACTION_UP -> if (!dragging) {
                val index = mPoints.indices.filter { !mPoints[it].isEmpty }
                    .minByOrNull { abs(xToPixel(mPoints[it].pointX) - event.x) }
                selectedIndex = if (index == null || abs(xToPixel(mPoints[index].pointX) - event.x) > pointSpace) -1 else index
                invalidate()
            }
        }
        return true
    }
}
