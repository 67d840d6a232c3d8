/*
 * A Glide listener for the detail page's background image. Once the image is ready, it waits
 * briefly on the activity's lifecycle scope, then copies a snapshot of the background view into
 * the toolbar background. Both callbacks return false, so Glide still handles the result itself.
 */
package com.health.bloodsugar.business.meditation.ui

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.health.bloodsugar.databinding.ActivityMeditationDetailsBinding
import com.health.bloodsugar.utils.BitmapUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoverImageListener(
    private val activity: MeditationDetailsActivity,
    private val binding: ActivityMeditationDetailsBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

        activity.lifecycleScope.launch {
            // onResourceReady fires before the target displays the drawable, so the 600 ms wait
            // lets ivBg draw it before capture. The coroutine is cancelled if the activity's
            // lifecycle ends first.
            delay(600)
            binding.ivToolbarBg.setImageBitmap(BitmapUtils.captureView(binding.ivBg))
        }
        return false
    }
}
