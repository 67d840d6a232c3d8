package app.advertising

import android.content.Context
import com.report.SharedPref
import com.report.SharedPrefKey
import com.report.gaid.IUniqueIdCallback
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

class AdvertisingIdCallback(
    private val context: Context,
    private val callback: IUniqueIdCallback?
) : Identities.IResultCallback {
    // The advertising id is stored both as advertising id and as device id
    override fun onResult(advertisingId: String?) {
        // A null id is not stored and not passed on.
        if (advertisingId == null) return
        SharedPref.getInstance(context).putValue(SharedPrefKey.AdvertisingId, advertisingId)
        SharedPref.getInstance(context).putValue(SharedPrefKey.DeviceId, advertisingId)
        // The optional callback receives the same id for both arguments.
        callback?.onUniqueIdResult(advertisingId, advertisingId)
    }
}
