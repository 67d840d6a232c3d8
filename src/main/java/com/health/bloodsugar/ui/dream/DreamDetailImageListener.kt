package com.health.bloodsugar.ui.dream

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Glide listener for drawable loads; both callbacks have empty bodies.
 */
class DreamDetailImageListener : RequestListener<Drawable> {
    override fun a(e: GlideException?) {
    }

    override fun f(resource: Drawable) {
    }
}
