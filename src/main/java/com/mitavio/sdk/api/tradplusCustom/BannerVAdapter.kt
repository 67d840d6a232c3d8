/*
 * TradPlus banner adapter for the network named "V". Every load request fails at once through the
 * load listener, if one is set. It reports an empty network version, and clean does nothing.
 */
package com.mitavio.sdk.api.tradplusCustom

import android.content.Context
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter
import com.tradplus.ads.base.common.TPError

class BannerVAdapter : TPBannerAdapter() {

    override fun loadCustomAd(context: Context?, userParams: MutableMap<String, Any>?, tpParams: MutableMap<String, String>?) {
        mLoadAdapterListener?.loadAdapterLoadFailed(TPError("Third-party network failed to provide an ad."))
    }

    override fun getNetworkVersion(): String {
        return ""
    }

    override fun clean() {
    }

    override fun getNetworkName(): String {
        return "V"
    }
}
