package com.health.bloodsugar.ui.sleep.music.view;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.health.bloodsugar.databinding.LayoutMusicPlayControlViewNewBinding;

public final class MusicPlayerPaletteListener implements Palette.PaletteAsyncListener {
    public final LayoutMusicPlayControlViewNewBinding binding;

    public MusicPlayerPaletteListener(LayoutMusicPlayControlViewNewBinding binding) {
        this.binding = binding;
    }

    @Override // androidx.palette.graphics.Palette.PaletteAsyncListener
    public final void onGenerated(Palette palette) {
        if (palette != null) {
            // 0 is the fallback when no dominant colour is found. It still yields a colour: hue 0
            // becomes about (166, 89, 89).
            int dominantColor = palette.getDominantColor(0);

            // keep the hue, fix saturation and lightness, then apply with alpha 178
            float[] fArr = new float[3];
            ColorUtils.colorToHSL(dominantColor, fArr);
            // Only the hue is kept. Saturation 0.3 and lightness 0.5 give every cover a muted
            // background of similar brightness.
            fArr[1] = 0.3f;
            fArr[2] = 0.5f;
            int color = ColorUtils.HSLToColor(fArr);
            // An alpha of 178 is about 70% opacity (178/255).
            this.binding.mainBg.setBackgroundColor(Color.argb(178, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }
}
