/*
 * A RelativeLayout carrying nullable references to the parts of a native ad layout; each starts
 * null and must be assigned by whoever builds the view.
 */
package com.mitavio.sdk.api.nativead

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

class NativeAdView(context: Context?) : RelativeLayout(context) {

    // 展示广告数据的view容器
    var mediaView: MediaView? = null

    // ADC图标容器
    var adIconView: AdIconView? = null

    var titleView: View? = null

    // 广告描述信息view容器
    var descView: View? = null

    // 广告行动号召容器
    var callToActionView: View? = null

    // ad标识容器
    var adFlagView: View? = null
}
