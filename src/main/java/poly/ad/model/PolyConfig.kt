package poly.ad.model

import androidx.annotation.Keep

/**
 * The generated equals and hashCode compare these arrays by reference, not by content.
 */
@Keep
data class PolyConfig(
    val open: Array<String>, //应用打开广告
    val inters: Array<String>, //插屏广告
    val reward: Array<String>, //激励广告
    val native: Array<String>, //原生广告
    val banner: Array<String>, //横幅广告
    val openPre: Array<String>, //应用打开预加载广告
    val intersPre: Array<String>, //插屏广告预加载
    val nativePre: Array<String>, //原生广告预加载
    val bannerPre: Array<String>, //横幅广告预加载
)
