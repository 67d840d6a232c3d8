package com.health.bloodsugar.ui.main.record

import com.health.bloodsugar.data.ArticlesType

/**
 * 是否广告展示
 */
interface ICheckAdShow {
    // 加载广告
    fun loadAd() = checkShowNative()

    /** Shows the native ad when its slot is in view. */
    fun checkShowNative() {}

    // 用于检查广告是否加载, 用于改变显示和隐藏
    fun isAdLoaded() : Boolean

    // 用于检查广告样式
    fun getArticlesType(): ArticlesType?

    fun onHidden()
    /**
     * The page callback never calls this. It sets llAddHint visibility itself.
     */
    fun setAdVisible(isVisible: Boolean)
}
