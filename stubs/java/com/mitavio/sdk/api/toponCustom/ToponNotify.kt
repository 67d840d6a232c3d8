// Stands in for the mitavio ad SDK's ToponNotify: how a placement's holder answers a TopOn bid.
package com.mitavio.sdk.api.toponCustom

interface ToponNotify {
    fun onC2SSuccess(price: Double)
    fun onC2SFailed()
    fun onToponCustomUnReady()
}
