/*
 * Tints an ImageView's image through ImageViewCompat with a ColorStateList that holds one color
 * for every state, so pressed or disabled states get the same tint; tint is another name for it.
 */
package com.ui.basers.util

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

object DrawableUtils {
    /** Tints the image of [imageView] with [color]. */
    @JvmStatic
    fun tintImageView(color: Int, imageView: ImageView) =
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))

    @JvmStatic
    fun tint(color: Int, imageView: ImageView) = tintImageView(color, imageView)
}
