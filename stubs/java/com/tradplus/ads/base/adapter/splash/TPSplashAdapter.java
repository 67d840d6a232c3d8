// Stands in for the TradPlus SDK's TPSplashAdapter.
package com.tradplus.ads.base.adapter.splash;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPSplashAdapter extends TPBaseAdapter {
    public abstract boolean isReady();

    public abstract void showAd();
}
