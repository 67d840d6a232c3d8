/*
 * An image view that paints a rounded background in paintColor and, when showPlaceholder is set, a
 * centered placeholder icon, and then lets ShapeableImageView draw the image on top. onSizeChanged
 * records the size and bounds that onDraw uses, so no background is painted before the first
 * layout.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.imageview.ShapeableImageView
import com.health.bloodsugar.ext.getColor
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * 带有占位图显示的图片View : [CoverImageView]
 */
class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ): ShapeableImageView(context,attrs,defStyleAttr){

    private val paint = Paint().apply {
        isAntiAlias = true
    }
    private var paintColor=getColor(R.color.c3)
    var showPlaceholder = false //显示 占位图
    var cornerRadius = 0F //拐角

    private var viewWidth = 0 //宽度
    private var viewHeight = 0 // 高度
    //背景Bounds
    private var bounds: RectF? = null

    override fun onDraw(canvas: Canvas) {
        paint.color=paintColor
        val oval=bounds
        if (oval != null) {
            // A zero cornerRadius is filled from the shape's top-left corner size for the current
            // bounds and kept, so later shape changes do not alter it.
            if (cornerRadius == 0f)cornerRadius = shapeAppearanceModel.topLeftCornerSize.getCornerSize(oval)
            canvas.drawRoundRect(oval,cornerRadius, cornerRadius,paint)
        }

        // 绘制占位图
        if (showPlaceholder) {
            // 使居中显示
            val size = if (viewWidth <= viewHeight) viewWidth / 2 else viewWidth / 4
            canvas.translate((viewWidth - size) / 2f, (viewHeight - size) / 2f)
            val placeholderDrawable: Drawable? =
                AppCompatResources.getDrawable(context, R.drawable.ic_launcher_placeholder)
            placeholderDrawable?.setBounds(0, 0, size, size)
            placeholderDrawable?.draw(canvas)
            // Undoes the translation so that super.onDraw draws at the original origin.
            canvas.translate(-(viewWidth - size) / 2f, -(viewHeight - size) / 2f)
        }
        super.onDraw(canvas)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }
    /**
     * Takes effect on the next draw; no invalidate is requested.
     */
    fun setPaintColor(color:Int){
        paintColor=color
    }

}
