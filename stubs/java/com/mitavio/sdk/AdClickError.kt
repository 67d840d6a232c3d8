// Stands in for the mitavio ad SDK's report of an ad click that the user came back from within seconds.
package com.mitavio.sdk

class AdClickError {
    @JvmField var timestamp = System.currentTimeMillis()
    @JvmField var mediation = SdkManager.mediation ?: ""
    @JvmField var loadTime = 0L
    @JvmField var ttl = 0
    @JvmField var priority = 0
    @JvmField var weight = 0
    @JvmField var sceneName = ""
    @JvmField var cacheTime = 0
    @JvmField var backAfter = 0L
    @JvmField var adUnitId = ""

    companion object {
        @JvmStatic
        fun idHash(id: String?) = id?.hashCode() ?: 0
    }
}
