/*
 * Glide target that gives a news image view the loaded bitmap's own proportions before showing it.
 * The ConstraintLayout then keeps the view at the bitmap's aspect ratio.
 */
package com.health.bloodsugar.ui.news

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.bloodsugar.databinding.LayoutNewsDetailsImageBinding

class ImageSizeTarget(val binding: LayoutNewsDetailsImageBinding) :
    CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        // A 1200x800 bitmap gives the ratio string "1200:800", which ConstraintLayout reads as
        // width:height.
        val ratio = "${resource.width}:${resource.height}"
        val params: ConstraintLayout.LayoutParams =
            binding.ivImage.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        // The params are assigned back so the view requests a new layout with the updated ratio.
        binding.ivImage.layoutParams = params
        binding.ivImage.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
