/*
 * This is a thin front over AdControl for the list screens. Every call forwards unchanged, and
 * each pair of names (canShow and isEnabled, showNative and showNativeAd) does the same thing.
 */
package com.health.bloodsugar.ad

import android.view.ViewGroup
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType

/** The ad calls of the home and article lists, served by AdControl. */
object AdManager {
    /** Native ads shown so far, by placement. */
    val placeShowCounts: Map<String, Int> get() = AdControl.nativeShowCounts

    fun canShow(type: ADType, placeId: String) = AdControl.canShowAd(type, placeId)
    fun isEnabled(type: ADType, placeId: String) = canShow(type, placeId)
    fun isAdReady(type: ADType) = AdControl.isAdReady(type)
    fun hasCachedAd(type: ADType) = AdControl.isAdAvailable(type)

    /**
     * The type is always ADType.NATIVE; onNotShow and back go to AdControl as given.
     */
    fun showNative(view: ViewGroup, nativeType: NativeType, placeId: String, onNotShow: () -> Unit, back: AdShowCallBack?) =
        AdControl.showNative(view, nativeType, placeId, onNotShow, ADType.NATIVE, back)

    fun showNativeAd(view: ViewGroup, nativeType: NativeType, placeId: String, onNotShow: () -> Unit, back: AdShowCallBack?) =
        showNative(view, nativeType, placeId, onNotShow, back)
}
