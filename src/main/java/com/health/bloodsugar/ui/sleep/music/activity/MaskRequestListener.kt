/*
 * A Glide listener that ties the background mask's visibility to whether the player background
 * image loaded.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.health.bloodsugar.databinding.ActivityMusicPlayerBinding

/**
 * 背景图加载成功时显示遮罩, 加载失败时隐藏遮罩.
 */
class MaskRequestListener(private val binding: ActivityMusicPlayerBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        binding.vMask.visibility = View.GONE
        // Returning false leaves the failure to Glide's default handling, such as setting an error
        // drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.vMask.visibility = View.VISIBLE
        // Returning false lets Glide still put the drawable into the target, so the mask appears
        // together with the image.
        return false
    }
}
