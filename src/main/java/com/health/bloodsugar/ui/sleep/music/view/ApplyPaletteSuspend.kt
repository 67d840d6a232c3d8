package com.health.bloodsugar.ui.sleep.music.view

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.health.bloodsugar.databinding.LayoutMusicPlayControlViewNewBinding

internal fun applyPaletteSuspend(
    bitmap: Bitmap?,
    binding: LayoutMusicPlayControlViewNewBinding,
) {
    // A null bitmap leaves the cover and colours untouched. Palette generates asynchronously and
    // reports to MusicPlayerPaletteListener.
    bitmap?.let {
        binding.icon.setImageBitmap(it)
        Palette.from(it).generate(
            MusicPlayerPaletteListener(binding)
        )
    }
}
