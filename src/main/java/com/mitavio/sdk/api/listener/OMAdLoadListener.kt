/*
 * Callback contract for ad loading; success and failure both receive nullable status, ad info and
 * error objects.
 */
package com.mitavio.sdk.api.listener

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMAdInfo
import com.mitavio.sdk.api.bean.OMStatus

interface OMAdLoadListener {

    fun onLoadStart()

    fun onLoadSuccess(status: OMStatus?, adInfo: OMAdInfo?, error: OMAdError?)

    fun onLoadEnd()

    fun onLoadFailed(omStatus: OMStatus?, adInfo: OMAdInfo?, error: OMAdError?)
}
