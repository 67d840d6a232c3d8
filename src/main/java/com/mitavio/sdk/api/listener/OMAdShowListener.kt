/*
 * Callbacks for a displayed ad's lifecycle; revenue arrives with an eCPM Double, and only show
 * failures carry an error.
 */
package com.mitavio.sdk.api.listener

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo

interface OMAdShowListener {

    fun onAdRevenue(adInfo: OMAdInfo?, ecpm: Double)

    fun onAdShown(adInfo: OMAdInfo?)

    fun onAdClicked(adInfo: OMAdInfo?)

    fun onAdOpened()

    fun onAdShowFailed(adInfo: OMAdInfo?, error: OMAdError?)

    fun onAdClose()
}
