// Stands in for the AnyThink (TopOn) SDK's CustomNativeAd: the native ad a custom adapter hands back.
package com.anythink.nativead.unitgroup.api;

import java.util.Map;

public class CustomNativeAd {
    private Map<String, Object> networkInfoMap;

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public void setNetworkInfoMap(Map<String, Object> networkInfoMap) {
        this.networkInfoMap = networkInfoMap;
    }
}
