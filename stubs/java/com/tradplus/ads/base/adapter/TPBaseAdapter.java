// Stands in for the TradPlus SDK's TPBaseAdapter: the base of custom network adapters.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {
    protected TPLoadAdapterListener mLoadAdapterListener;

    public abstract void loadCustomAd(Context context, Map<String, Object> userParams, Map<String, String> tpParams);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public void clean() {
    }
}
