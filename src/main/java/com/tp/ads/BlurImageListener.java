/*
 * Receives a loaded image, shows it in the activity's cover view and stores a blurred copy on the
 * activity. A null bitmap or a load failure changes nothing.
 */
package com.tp.ads;

import android.graphics.Bitmap;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.adx.sdk.util.ImageLoader;

public final class BlurImageListener implements ImageLoader.ImageLoaderListener {
    public final InnerActivity activity;

    public BlurImageListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String tag, Bitmap bitmap) {
        if (bitmap != null) {
            this.activity.coverImageView.setImageBitmap(bitmap);
            this.activity.blurredBitmap = BitmapUtil.blurBitmap(this.activity, bitmap);
        }
    }

    /**
     * Failures are ignored, leaving the cover view and blurred bitmap as they were.
     */
    @Override
    public final void onFail(String tag, String msg) {
    }
}
