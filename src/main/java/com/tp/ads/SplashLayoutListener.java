/*
 * Reacts to a splash container's global layout to start its first impression step. It unregisters
 * itself, then on timeout sends the video's error tracker URLs with code "900". Otherwise, on the
 * first show, it fires the impression at once when the setting is the default one, or starts the
 * ImpressionCheckTask polling loop. isShowing keeps a later call from showing the ad twice.
 */
package com.tp.ads;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastTracker;

import java.util.HashSet;

public final class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InnerSplashMgr splashMgr;
    public final ViewTreeObserver observer;
    public final ViewGroup container;

    public SplashLayoutListener(InnerSplashMgr splashMgr, ViewTreeObserver observer, ViewGroup container) {
        this.splashMgr = splashMgr;
        this.observer = observer;
        this.container = container;
    }

    public final void onGlobalLayout() {
        if (this.observer.isAlive()) {
            // Removing itself first makes this a one-shot listener; the isAlive check matters
            // because removing from a dead observer throws.
            this.observer.removeOnGlobalLayoutListener(this);
        }

        // A timed-out ad without a native ad or video config reports nothing, and this listener
        // never shows it.
        if (this.splashMgr.isTimeout(this.splashMgr.adInfo)) {
            Log.v("InnerSDK", "adx native time out");
            if (this.splashMgr.nativeAd != null && this.splashMgr.nativeAd.getVastVideoConfig() != null) {
                // The set drops duplicate tracker URLs and empty contents are skipped, so each URL
                // is reported only once.
                HashSet<String> errorUrls = new HashSet<>();
                for (VastTracker tracker : this.splashMgr.nativeAd.getVastVideoConfig().getErrorTrackers()) {
                    if (!TextUtils.isEmpty(tracker.getContent())) {
                        errorUrls.add(tracker.getContent());
                    }
                }

                TrackingUtils.trackError(errorUrls, "900", VastManager.getVastNetworkMediaUrl(this.splashMgr.nativeAd.getVastVideoConfig()));
            }
        } else {
            Log.i("InnerSDK", "mIsShowing = " + this.splashMgr.isShowing);
            if (!this.splashMgr.isShowing) {
                // Set before reporting so any later layout call sees the ad as already showing.
                this.splashMgr.isShowing = true;
                if (InnerImpressionUtils.isDefaultImpressionSetting(this.splashMgr.impressionSetting)) {
                    this.splashMgr.impressionView = this.container;
                    if (this.splashMgr.adSession != null) {
                        AdEvents adEvents = AdEvents.createAdEvents(this.splashMgr.adSession);
                        if (adEvents != null) {
                            adEvents.loaded();
                            adEvents.impressionOccurred();
                        }
                    }

                    if (this.splashMgr.sendEventMessage != null) {
                        this.splashMgr.sendEventMessage.sendShowEndAd(1);
                    }

                    ImpressionManager.getInstance().onImpression(this.splashMgr.getVastVideoConfig());
                    TrackingUtils.trackImpression(this.splashMgr.adInfo, this.splashMgr.sendEventMessage, VastManager.getVastNetworkMediaUrl(this.splashMgr.getVastVideoConfig()));
                    Log.i("InnerSDK", "onShown");
                    if (this.splashMgr.adListener != null) {
                        this.splashMgr.adListener.onAdImpression();
                    }
                } else if (!this.splashMgr.isDestroyed) {
                    InnerTaskManager.getInstance().getThreadHandler().postDelayed(new ImpressionCheckTask(this.splashMgr, this.container), 1000L);
                }

            }
        }
    }
}
