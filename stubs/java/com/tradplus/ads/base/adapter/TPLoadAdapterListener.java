// Stands in for the TradPlus SDK's TPLoadAdapterListener: how an adapter reports its load.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface TPLoadAdapterListener {
    void loadAdapterLoadFailed(TPError error);
}
