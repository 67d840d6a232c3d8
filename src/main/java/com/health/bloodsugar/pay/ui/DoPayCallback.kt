/*
 * Handles purchase results for the subscribe screen, moving each one onto the main thread through
 * the activity's lifecycle scope. A shared loading-popup reference is filled once the store
 * reports payment, so later callbacks can close it. Confirmed success hands the reference, the
 * goods and five extras to a top-level onConfirmedSuccess function.
 */
package com.health.bloodsugar.pay.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DoPayCallback(
    private val activity: SubscribeActivity,
    private val loadingRef: Ref.ObjectRef<LoadingPopupView>,
    private val goods: ProductGoods,
    private val firstExtra: String,
    private val secondExtra: String,
    private val thirdExtra: String,
    private val fourthExtra: String,
    private val fifthExtra: String
) : PayUtil.PayCallback {
    override fun onConfirmedSuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Calls the top-level overload with the stored values; the member takes no arguments,
            // so this call does not recurse.
            onConfirmedSuccess(loadingRef, goods, activity, firstExtra, secondExtra, thirdExtra, fourthExtra, fifthExtra)
        }
    }

    override fun onFail(code: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Null-safe because a failure can arrive before onGooglePaySuccess has created the
            // loading popup.
            loadingRef.element?.dismiss()
            // Code 1 sends only Ss_Pay_C with no toast; any other code reports Ss_Pay_F with the
            // code and shows a toast.
            if (code != 1) {
                EventReport.reportEvent("Ss_Pay_F", ("Code" to code.toString()))
                ToastUtils.showLong(R.string.App_Reward_Toast)
            } else {
                EventReport.report("Ss_Pay_C")
            }
        }
    }

    override fun onGooglePaySuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Stored in the shared reference so that onFail or the confirmed-success handler can
            // reach and dismiss it.
            loadingRef.element = XPopup.Builder(activity)
                .asLoading(activity.resources.getString(R.string.App_Subscribe_Power_Confirming), 0)
            loadingRef.element?.show()
        }
    }
}
