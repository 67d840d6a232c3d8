package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdError
import com.mitavio.sdk.api.bean.OMStatus

// Hands the loaded instance's info to the listener, or an error when the waterfall produced none.
class WaterfallLoadLambda(
    private val loadRequest: LoadRequest
) {
    /**
     * Reports the instance cached for this placement if one exists, otherwise error -10006. A null
     * listener turns both paths into no-ops.
     */
    operator fun invoke() {
        val adInstance = loadRequest.core.getAdInstance(loadRequest.placementId)
        val listener = loadRequest.listener
        if (adInstance != null) {
            listener?.onLoadFailed(OMStatus.OM_SUCCESS, adInstance.adInfo, null)
            return
        }
        listener?.onLoadFailed(
            OMStatus.OM_FAILED,
            null,
            OMAdError(-10006, "ERROR_LOAD_WATERFALL_NONE")
        )
    }
}
