package com.mitavio.sdk.api.tradplusCustom

import android.content.Context
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter
import com.yandex.div.evaluable.a_2

class BannerVAdapter : TPBannerAdapter() {

    /**
     * No request is made; the listener is handed a fixed failure message instead.
     */
    override fun loadCustomAd(context: Context?, userParams: MutableMap<String, Any>?, tpParams: MutableMap<String, String>?) {
        // No request is made; the listener is passed a fixed failure message.
        a_2.n("Third-party network failed to provide an ad.", mLoadAdapterListener)
    }

    /**
     * Empty, since no network library backs this adapter.
     */
    override fun getNetworkVersion(): String {
        return ""
    }

    override fun clean() {
    }

    override fun getNetworkName(): String {
        return "V"
    }
}
