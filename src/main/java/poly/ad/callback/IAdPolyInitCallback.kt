package poly.ad.callback

import com.google.gson.JsonObject

interface IAdPolyInitCallback {
    fun onConfigLoaded(config: JsonObject)
    fun onInitResult(callBack: (Pair<String, String>) -> Unit)
    /**
     * Event arguments are string key/value pairs; none may be passed.
     */
    fun onEvent(eventName: String, vararg args: Pair<String, String>)
    fun onInitFailed()
}
