/*
 * Glide custom target for bitmap loads whose ready and cleared callbacks take no action on the
 * bitmap or placeholder.
 */
package com.health.bloodsugar.ui.main.articles

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ArticleImageTarget: CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
