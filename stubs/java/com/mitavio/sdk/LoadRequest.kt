// Stands in for the mitavio ad SDK's LoadRequest: one load of a placement and who hears its result.
package com.mitavio.sdk

import com.mitavio.sdk.api.listener.OMAdLoadListener

class LoadRequest(
    @JvmField val core: AdManager,
    @JvmField val placementId: String,
    @JvmField val listener: OMAdLoadListener?
)
