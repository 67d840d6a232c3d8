/*
 * TradPlus interstitial adapter for the network named "V". Every load fails at once through the
 * load listener, when one is attached. isReady returns false and showAd does nothing, so no
 * interstitial is ever displayed.
 */
package com.mitavio.sdk.api.tradplusCustom

import android.content.Context
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter
import com.tradplus.ads.base.common.TPError

class InterstitialVAdapter : TPInterstitialAdapter() {
    override fun loadCustomAd(context: Context?, userParams: MutableMap<String, Any>?, tpParams: MutableMap<String, String>?) {
        mLoadAdapterListener?.loadAdapterLoadFailed(TPError("Third-party network failed to provide an ad."))
    }

    override fun getNetworkVersion(): String {
        return ""
    }

    override fun getNetworkName(): String {
        return "V"
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun showAd() {
    }
}
