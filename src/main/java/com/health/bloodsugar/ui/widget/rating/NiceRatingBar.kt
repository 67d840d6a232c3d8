package com.health.bloodsugar.ui.widget.rating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Five stars drawn on the canvas; a tap sets the rating in whole stars while the status is
 * Enable, and every change is reported to the listener.
 */
class NiceRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var current = 0f
    val rating: Float get() = current
    var ratingStatus = RatingStatus.Enable
    private var listener: OnRatingChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    fun setOnRatingChangedListener(listener: OnRatingChangedListener?) {
        this.listener = listener
    }

    fun setRating(value: Float) {
        current = value.coerceIn(0f, STARS.toFloat())
        invalidate()
        listener?.onRatingChanged()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (36 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (ratingStatus != RatingStatus.Enable || width == 0) return false
        if (event.action == MotionEvent.ACTION_UP) {
            setRating(ceil(event.x / (width / STARS.toFloat())).coerceAtLeast(1f))
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        val cell = width / STARS.toFloat()
        val r = min(cell, height.toFloat()) / 2 * 0.9f
        for (i in 0 until STARS) {
            paint.color = if (i < rating) Color.rgb(0xFF, 0xC1, 0x07) else Color.rgb(0xDD, 0xDD, 0xDD)
            path.reset()
            for (p in 0 until 10) {
                val a = Math.PI / 5 * p - Math.PI / 2
                val rr = if (p % 2 == 0) r else r * 0.45f
                val x = cell * i + cell / 2 + (rr * cos(a)).toFloat()
                val y = height / 2f + (rr * sin(a)).toFloat()
                if (p == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    private companion object {
        const val STARS = 5
    }
}
