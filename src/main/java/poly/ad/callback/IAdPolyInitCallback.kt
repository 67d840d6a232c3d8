package poly.ad.callback

import com.google.gson.JsonObject

interface IAdPolyInitCallback {
    fun onConfigLoaded(config: JsonObject)
    /** Hands the device ids (advertising id, device id) to [call]. */
    fun getDeviceID(call: (Pair<String, String>) -> Unit)

    fun onInitResult(callBack: (Pair<String, String>) -> Unit) = getDeviceID(callBack)
    /**
     * Event arguments are string key/value pairs; none may be passed.
     */
    fun onEvent(eventName: String, vararg args: Pair<String, String>)
    fun onInitFailed()
}
