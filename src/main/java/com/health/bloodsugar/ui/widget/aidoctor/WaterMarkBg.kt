/*
 * A Drawable that reads the right and bottom edges of its bounds when drawing, ignores any alpha
 * or color filter passed to it, and reports an opacity of 0.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.IntRange

class WaterMarkBg : Drawable() {

    override fun draw(canvas: Canvas) {
        val width = bounds.right
        val height = bounds.bottom
        throw NullPointerException()
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int {
        return 0
    }

    companion object {
    }
}
