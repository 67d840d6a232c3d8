package poly.ad

import android.app.Activity
import android.app.Application
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.IAdShowParams

/**
 * Contract for one ad implementation: initialize with ids and a debug flag, load and query
 * availability or a Double per id, and show with an optional backup id, reporting through
 * AdShowCallBack.
 */
interface IPolyImpl {
    fun initialize(application: Application, ids: Array<String>, isDebug: Boolean)
    fun show(
        activity: Activity,
        adId: String,
        backupAdId: String?,
        showCall: AdShowCallBack,
        params: IAdShowParams?,
        loadOnly: Boolean = false,
        sceneType: ADType
    )

    fun load(adId: String)
    fun isReady(): Boolean
    fun isAdAvailable(id: String?): Boolean
    fun getEcpm(adId: String?): Double
    fun showWithDefaults(
        activity: Activity,
        adId: String,
        backupAdId: String? = null,
        showCall: AdShowCallBack,
        params: IAdShowParams? = null,
        loadOnly: Boolean = false,
        adType: ADType
    ) {
        // Arguments keep their order, so adType becomes show's sceneType, and loadOnly defaults to
        // false in both methods.
        return show(activity, adId, backupAdId, showCall, params, loadOnly, adType)
    }
}
