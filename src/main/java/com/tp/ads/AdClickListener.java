/*
 * Forwards a view click to the click handler of the holder's controller, with no checks of its
 * own.
 */
package com.tp.ads;

import android.view.View;

import com.tp.adx.sdk.ui.views.AdViewHolder;

public final class AdClickListener implements View.OnClickListener {

    public final AdViewHolder holder;

    public AdClickListener(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.controller.onAdClick();
    }
}
