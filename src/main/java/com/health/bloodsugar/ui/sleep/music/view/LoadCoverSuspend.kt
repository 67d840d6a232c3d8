/*
 * Loads the cover at its original size through Glide, then shows it and starts colour extraction
 * on the main thread.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutMusicPlayControlViewNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCoverSuspend(url: String, binding: LayoutMusicPlayControlViewNewBinding) {
    // get() blocks the current thread until the load ends. Any exception gives a null bitmap,
    // which leaves the cover unchanged.
    val bitmap: Bitmap? = try {
        Glide.with(CTX.context)
            .asBitmap()
            .load(url)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()
    } catch (e: Exception) {
        null
    }

    withContext(Dispatchers.Main) {
        applyPaletteSuspend(bitmap, binding)
    }
}
