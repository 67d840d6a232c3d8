package poly.ad

import android.app.Activity
import com.poly.control.Polymerization
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.IAdShowParams

interface IAdPolymerization {
    /**
     * Being an extension on Polymerization, this needs that receiver in scope; backupAdId and
     * params default to null.
     */
    fun Polymerization.showWithDefaults(
        activity:Activity,
        adType: ADType,
        adId: String,
        backupAdType: ADType,
        backupAdId: String? = null,
        showCall: SimpleAdShowCallBack,
        params: IAdShowParams? = null
    ) {
        return showAd(activity, adType, adId, backupAdType, backupAdId, showCall, params)
    }
}
