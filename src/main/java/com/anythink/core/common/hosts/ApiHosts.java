/*
 * Holds the fixed endpoint URLs the SDK talks to, mostly literal strings, plus getters for the
 * bare host names. Only euUrl is built at run time: its host comes from getRegionHost during the
 * class's static initialization, so the region lookup runs once and the resulting URL stays fixed
 * afterwards.
 */
package com.anythink.core.common.hosts;

import com.anythink.core.api.ATSDK;

public final class ApiHosts {
    protected static final String defaultHost = "api.adhost.example";

    public static final String emptyValue = "";

    public static final String appUrl = "https://api.adhost.example/v2/open/app";
    public static final String placementUrl = "https://api.adhost.example/v2/open/placement";
    public static final String trackingUrl = "https://tk.adhost.example/v1/open/tk";
    public static final String dataAnalyticsUrl = "https://da.adhost.example/v1/open/da";
    /**
     * Evaluated once, while the class is first initialized, so a region host that changes later
     * does not alter this string.
     */
    public static final String euUrl = "https://"+getRegionHost()+"/v2/open/eu";
    public static final String requestUrl = "https://adx.adhost.example/request";
    public static final String bidUrl = "https://adx.adhost.example/bid";
    public static final String adxTrackingUrl = "https://adxtk.adhost.example/v1";
    public static final String realtimeWaterfallUrl = "https://ssapi.adhost.example/sdk/realtime_waterfall";
    public static final String plWaterfallUrl = "https://api.adhost.example/v2/open/pl_wf";
    public static final String openApiRequestUrl = "https://adx.adhost.example/openapi/req";
    public static final String rrdUrl = "https://tk.adhost.example/ss/rrd";

    public static final String areaUrl = "https://api.adhost.example/v2/open/area";
    public static final String mAdapterUrl = "https://api.adhost"+".example/v2/open/m_adapter";
    public static final String hostSettingUrl = "https://cdn.adhost.example/hostsetting/tpn/index.html";
    public static final String privacyPolicyUrl = "https://img.adhost.example/gdpr/PrivacyPolicySetting.html";



    /**
     * Returns the compile-time constant defaultHost, the same host written literally into appUrl,
     * placementUrl and the other api URLs.
     */
    public static String getApiHost() {
        return defaultHost;
    }


    /**
     * 延展域名
     */
    private static String getTrackingHost() {

        return "tk.adhost.example";
    }

    /**
     * 延展域名
     */
    private static String getDataAnalyticsHost() {
        return "da.adhost.example";
    }

    /**
     * 延展域名
     */
    private static String getAdxHost() {
        return "adx.adhost.example";
    }

    // Non-CN builds take the host from the region settings.
    private static String getRegionHost() {
        if(ATSDK.isCnSDK()){
            return "api.adhost.example";
        }
        // Initialization is requested right before the host is read on each non-CN call, so
        // callers need not prepare RegionHelper themselves.
        RegionHelper.init();
        return RegionHelper.getRegionHost();
    }

    /**
     * 延展域名
     */
    private static String getSsapiHost() {

        return "ssapi.adhost.example";
    }
}
