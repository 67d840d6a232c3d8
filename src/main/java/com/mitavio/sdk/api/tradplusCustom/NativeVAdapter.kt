/*
 * TradPlus native adapter for the network named "V". Every load request fails immediately through
 * the load listener, if one is set. It reports an empty network version, and clean releases
 * nothing.
 */
package com.mitavio.sdk.api.tradplusCustom

import android.content.Context
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter
import com.tradplus.ads.base.common.TPError

class NativeVAdapter : TPNativeAdapter() {
    override fun getNetworkVersion(): String {
        return ""
    }

    override fun getNetworkName(): String {
        return "V"
    }

    override fun loadCustomAd(context: Context?, userParams: MutableMap<String, Any>?, tpParams: MutableMap<String, String>?) {
        mLoadAdapterListener?.loadAdapterLoadFailed(TPError("Third-party network failed to provide an ad."))
    }

    override fun clean() {
    }
}
