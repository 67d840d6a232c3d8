// Stands in for the mitavio ad SDK's AdLoader: readies the ad config that loads wait for.
package com.mitavio.sdk

import android.content.Context

class AdLoader {
    @JvmField var reportUrl: String? = null

    /**
     * Returns the callback when it must wait for the config, null when the caller may load at once.
     * No config server is reachable here and the local placements need no fetch, so nothing waits.
     */
    fun prepare(context: Context?, callback: LoadCallback?): LoadCallback? = null

    interface LoadCallback {
        fun onReady()
    }
}
