/*
 * Exposes one placement's ad core through a public object. Scene setting, info lookup and destroy
 * go to the core, or to its tables keyed by the core's placement id. Loading fails with -10005
 * unless the SDK reports a loader, then lets the ad loader prepare first.
 */
package com.mitavio.sdk.api.ad

import com.mitavio.sdk.AdCore
import com.mitavio.sdk.AdInstance
import com.mitavio.sdk.AdLoader
import com.mitavio.sdk.SdkManager
import com.mitavio.sdk.api.OMAdSdk
import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.api.listener.OMAdLoadListener

open class IOMAd<T : AdCore<Y>, Y : AdInstance>(
    @JvmField
    val core: T
) {

    fun setScene(scene: String) {
        core.setScene(scene)
    }

    fun load(forceRefresh: Boolean, listener: OMAdLoadListener?) {
        if (!OMAdSdk.isSdkInitialized()) {
            listener?.onLoadFailed(
                OMStatus.OM_FAILED,
                null,
                OMAdError(-10005, "ERROR_LOAD_NONE_SDK_INIT")
            )
            return
        }
        val context = OMAdSdk.context
        // A null result loads the core at once. That happens when adLoader is missing, for example
        // with only the fallback loader set, or when prepare returns null. Otherwise the load runs
        // from onReady.
        if (SdkManager.adLoader?.prepare(context, object : AdLoader.LoadCallback {
                override fun onReady() {
                    core.load(forceRefresh, listener)
                }
            }) == null) {
            core.load(forceRefresh, listener)
        }
    }

    fun getAdInfo(): OMAdInfo? {
        val instance = core.instances.getAdInstance(core.placementId)
        return instance?.adInfo
    }

    fun destroy() {
        val holder = core.holders.map.get(core.placementId)
        holder?.destroy()
    }
}
