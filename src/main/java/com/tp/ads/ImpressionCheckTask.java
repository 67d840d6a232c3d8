/*
 * Checks once whether a splash ad container counts as seen, and reposts itself on the manager's
 * thread handler every 1000 ms until it counts or the manager is destroyed. It takes the ad
 * image's size, tests visibility and coverage against the impression setting, and counts passing
 * checks in the manager's visibleCount. When that count reaches the setting's valid count, it
 * records the impression view and signals the measurement session. It then sends the show event,
 * notifies ImpressionManager and tracking, and calls the ad listener.
 */
package com.tp.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import java.util.ArrayList;

public final class ImpressionCheckTask implements Runnable {
    public final InnerSplashMgr splashMgr;
    public final ViewGroup container;

    public ImpressionCheckTask(InnerSplashMgr splashMgr, ViewGroup container) {
        this.splashMgr = splashMgr;
        this.container = container;
    }

    public final void run() {
        TPNativeInfo.Asset.Img img = null;
        TPNativeInfo nativeInfo = this.splashMgr.nativeInfo;
        if (nativeInfo != null) {
            ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
            // Prefer the image of asset 201, fall back to asset 203
            for (TPNativeInfo.Asset asset : assets) {
                if (201 == asset.getId() && asset.getImg() != null) {
                    img = asset.getImg();
                    break;
                }
            }

            // With no native info or no matching image, isCover below is given 0 for both width
            // and height.
            if (img == null) {
                for (TPNativeInfo.Asset asset : assets) {
                    if (203 == asset.getId() && asset.getImg() != null) {
                        img = asset.getImg();
                        break;
                    }
                }
            }
        }

        // The visibility test is skipped entirely when the setting does not require a visible
        // view.
        if (!InnerImpressionUtils.needViewVisible(this.splashMgr.impressionSetting) || InnerSplashMgr.isViewVisible(this.splashMgr, this.container)) {
            // A covered container adds nothing to the count; the check just retries after 1000 ms.
            if (InnerImpressionUtils.isCover(this.container, this.splashMgr.impressionSetting, img == null ? 0 : img.getW(),
                    img == null ? 0 : img.getH())) {
                if (!this.splashMgr.isDestroyed) {

                    InnerTaskManager.getInstance().getThreadHandler().postDelayed(new ImpressionCheckTask(this.splashMgr, this.container), 1000L);
                }
            } else {
                InnerSplashMgr splashMgr = this.splashMgr;
                // Each passing check adds one, and a failing check leaves the count as it is; with
                // a valid count of 3 the impression fires on the third passing check, whether or
                // not the passes are consecutive.
                ++splashMgr.visibleCount;
                if (splashMgr.visibleCount >= InnerImpressionUtils.getValidCount(splashMgr.impressionSetting)) {
                    splashMgr.impressionView = this.container;
                    if (splashMgr.adSession != null) {
                        // This is the same reporting sequence as the default-setting path in
                        // SplashLayoutListener.
                        AdEvents adEvents = AdEvents.createAdEvents(splashMgr.adSession);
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
        } else if (!this.splashMgr.isDestroyed) {

            InnerTaskManager.getInstance().getThreadHandler().postDelayed(new ImpressionCheckTask(this.splashMgr, this.container), 1000L);
        }

    }
}
