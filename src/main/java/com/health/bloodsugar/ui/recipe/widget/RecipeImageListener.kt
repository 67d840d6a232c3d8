/*
 * Glide listener that hides the holder's cl_empty view once the image is ready. On failure, it
 * leaves cl_empty as it is.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R

internal class RecipeImageListener(
    private val holder: BaseViewHolder,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide go on with its default failure handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.setVisible(R.id.cl_empty, false)
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false
    }
}
