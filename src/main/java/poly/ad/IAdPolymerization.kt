/*
 * Contract for an ad aggregation layer: consent through handleUmp, which reports a Boolean; init
 * with an init callback; preloading ids per ADType; and display through showAd, which reports to a
 * show callback. getEcpm returns a Double per ad type and optional id.
 */
package poly.ad

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import poly.ad.callback.IAdPolyInitCallback
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.AdInitParams
import poly.ad.params.IAdShowParams

interface IAdPolymerization {
    fun handleUmp(context: FragmentActivity, onResult: (Boolean) -> Unit)

    fun init(context: Application, params: AdInitParams, callback: IAdPolyInitCallback)

    fun preloadAds(context: Application, enableTest: Boolean, ids: Array<String>, adType: ADType)

    fun clearScene(adType: ADType, sceneId: String)

    fun getEcpm(adType: ADType, adId: String?): Double

    fun showAd(
        context: Activity,
        adType: ADType,
        sceneId: String,
        sceneType: ADType,
        adId: String?,
        callBack: SimpleAdShowCallBack,
        config: IAdShowParams?
    )

    /**
     * showAd with backupAdId and params defaulting to null.
     */
    fun showWithDefaults(
        activity:Activity,
        adType: ADType,
        adId: String,
        backupAdType: ADType,
        backupAdId: String? = null,
        showCall: SimpleAdShowCallBack,
        params: IAdShowParams? = null
    ) {
        // Arguments go to showAd positionally, in declared order. The defaults exist only on this
        // method, since showAd declares none and implementations cannot redeclare them.
        return showAd(activity, adType, adId, backupAdType, backupAdId, showCall, params)
    }
}
