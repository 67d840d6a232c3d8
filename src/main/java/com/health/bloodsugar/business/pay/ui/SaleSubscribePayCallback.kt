/*
 * Handles payment results for the discount subscribe page, and each callback runs on the main
 * thread in the activity's lifecycle scope. onGooglePaySuccess opens a spinner popup and stores it
 * in the shared loadingRef. onConfirmedSuccess and onFail later close whatever popup that ref
 * holds, so they rely on it being set first. If the ref is still null, they skip the dismissal.
 */
package com.health.bloodsugar.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.core.PopupInfo as PopupCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * productId, priceId, currency, price and from are only passed on to SubscribeTipTask after a
 * confirmed purchase.
 */
class SaleSubscribePayCallback(
        val activity: SaleSubscribeActivity, val loadingRef: Ref.ObjectRef<LoadingPopupView?>, val productId: String?,
        val priceId: String, val currency: String, val price: String, val from: String
)  : PayUtil.PayCallback {
    override fun onConfirmedSuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingRef.element?.dismiss()
            ToastUtils.showLong(R.string.blood_sugar_sub_success)
            EventReport.reportEvent("SubscriptionPage_Discount_Buy_Success", "from" to activity.source.value)
            // Throws if no goods are selected. productType 2 shows the re-pay tip, and any
            // other type closes the page.
            val selectedGoods = activity.selectedGoods!!
            if (selectedGoods.productType == 2) {
                // The tip task is posted to the root view's message queue, so it runs after the
                // current main-thread work finishes.
                activity.mViewBind.root.post(SubscribeTipTask(productId, priceId, currency, price, from, activity, 0))
            } else {
                activity.finish()
            }
        }
    }

    override fun onFail(code: Int) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            loadingRef.element?.dismiss()
            // Code 1 skips the fail event and the toast, but the loading popup above is still
            // dismissed.
            if (code != 1) {
                EventReport.reportEvent("SubscriptionPage_Discount_Buy_Fail", "from" to activity.source.value, "Code" to code.toString())
                ToastUtils.showLong(R.string.blood_sugar_Reward_Toast)
            }
        }
    }

    override fun onGooglePaySuccess() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val popupInfo = PopupCallback()
            val loadingView = LoadingPopupView(activity, 0)
                    .setTitle(activity.resources.getString(R.string.blood_sugar_Subscribe_Power_Confirming))
                    .setStyle(LoadingPopupView.Style.Spinner)
            // The view is built without a builder, so popupInfo is assigned by hand before show().
            loadingView.popupInfo = popupInfo
            loadingRef.element = loadingView
            loadingView.show()
        }
    }
}
