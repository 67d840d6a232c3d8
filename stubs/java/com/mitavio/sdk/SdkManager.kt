// Stands in for the mitavio ad SDK's SdkManager: the settings and state shared by every placement.
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.listener.OMAdReportListener

object SdkManager {
    @JvmField var adLoader: AdLoader? = null
    @JvmField var fallbackLoader: AdLoader? = null
    @JvmField var adId: String? = null
    @JvmField var appKey: String? = null
    @JvmField var baseUrl: String? = null
    @JvmField var reportUrl: String? = null
    @JvmField var strategy: String? = null
    @JvmField var mediation: String? = null
    @JvmField var testMode = false
    @JvmField var logEnabled = false
    @JvmField var advertisingId: String? = null
    @JvmField var deviceId: String? = null
    @JvmField var reportListener: OMAdReportListener? = null
    @JvmField var inBackground = false
    // When an ad was last clicked, and which; the app reports a click the user came back from at once.
    @JvmField var lastClickTime = 0L
    @JvmField var lastClickInfo: OMAdInfo? = null

    @JvmStatic
    fun reset() {
        inBackground = false
        lastClickTime = 0L
        lastClickInfo = null
    }
}
