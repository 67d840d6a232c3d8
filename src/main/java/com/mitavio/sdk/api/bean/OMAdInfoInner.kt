/*
 * One ad source entry within a placement. It holds the instance id, load timeout and source type,
 * plus tuning values: ecpm, weight, default price 1.1, bidding, test mode and retry count. Its
 * detail starts as null.
 */
package com.mitavio.sdk.api.bean

import com.mitavio.sdk.AdDetail

class OMAdInfoInner(
    @JvmField val instanceId: String,
    @JvmField val loadTimeout: Long,
    @JvmField val adSourceType: Int,
    @JvmField val enabled: Boolean = true,
    @JvmField var extra: String = "",
    @JvmField var ecpm: Double = 0.0,
    @JvmField var weight: Int = 0,
    @JvmField val defaultPrice: Double = 1.1,
    @JvmField val bidding: Boolean = false,
    @JvmField val testMode: Boolean = false,
    @JvmField val maxRetry: Int = 0
) {
    @JvmField
    var detail: AdDetail? = null
}
