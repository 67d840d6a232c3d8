// Stands in for the mitavio ad SDK's CustomAssistNotify: how an assist-cache ad answers a TopOn bid.
package com.mitavio.sdk.api.toponCustom

interface CustomAssistNotify {
    fun onC2SSuccess(price: Double)
    fun onC2SFailed()
    fun onToponCustomUnReady()
}
