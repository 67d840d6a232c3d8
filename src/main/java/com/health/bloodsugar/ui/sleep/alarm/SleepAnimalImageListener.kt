package com.health.bloodsugar.ui.sleep.alarm

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Both callbacks are empty, so load failures and results are ignored.
 */
class SleepAnimalImageListener :RequestListener<Drawable>{

    override fun onLoadFailed(e: GlideException?) {
    }

    override fun onResourceReady(resource: Drawable?) {
    }
}
