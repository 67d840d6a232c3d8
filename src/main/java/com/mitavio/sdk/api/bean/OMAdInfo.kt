/*
 * Describes one loaded ad by source, unit, load time, price and priority. Ttl and cache time both
 * default to 11, and scene name and type start empty or null.
 */
package com.mitavio.sdk.api.bean

class OMAdInfo(
    @JvmField
    val adSourceName: String = "",
    @JvmField
    val loadTime: Long = 0L,
    @JvmField
    val adUnitId: String = "",
    @JvmField
    var price: Double = 0.0,
    @JvmField
    val priority: Int = 0,
    @JvmField
    val ttl: Int = 11,
    @JvmField
    var cacheTime: Int = 11
) {
    @JvmField
    var sceneName: String = ""
    @JvmField
    var scene: OMAdSceneType? = null
}
