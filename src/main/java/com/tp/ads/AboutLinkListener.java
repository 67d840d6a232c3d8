/*
 * Handles the copy-link and open-link actions of an about dialog, both using the about-advertiser
 * link from the activity's bid. Each action first checks that the weakly held activity still
 * exists and is not finishing, so nothing runs against a closed screen.
 */
package com.tp.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.tp.adx.sdk.ui.InnerActivity;

import java.lang.ref.WeakReference;

public final class AboutLinkListener implements DialogHost.AboutListener {
    /**
     * Held weakly so this listener does not keep the activity alive; get() is called again in each
     * check, so it may return null between calls.
     */
    public final WeakReference activityRef;
    public final InnerActivity activity;

    public AboutLinkListener(InnerActivity activity, WeakReference activityRef) {
        this.activity = activity;
        this.activityRef = activityRef;
    }

    @Override
    public final void onCopyLink() {
        if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
            ClipboardUtils.copy((Context) activityRef.get(),
                    this.activity.bid.getExt().getAboutAdvertiserLink());
            Toast.makeText((android.content.Context)activityRef.get(), "Copy to clipboard successful!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onOpenLink() {
        if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
            Context context = (Context) activityRef.get();
            String aboutAdvertiserLink = this.activity.bid.getExt().getAboutAdvertiserLink();
            try {
                // An empty link does nothing; a bad URI or a missing handler throws and is
                // ignored, so the tap simply has no effect.
                if (!TextUtils.isEmpty(aboutAdvertiserLink)) {
                    Uri uri = Uri.parse(aboutAdvertiserLink);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setData(uri);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
