/*
 * Listens to PayUtil's restore for the sale page. Each answer posts its handler to the activity's
 * lifecycleScope on Main, so the popup is touched on the UI thread whatever thread PayUtil answers
 * on, and the handlers do not run once the activity is destroyed.
 */
package com.health.bloodsugar.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Restore on the sale page: each answer closes the loading popup on the main thread; only a
 * confirmed purchase closes the page.
 */
class RestoreResultCallback(
    private val activity: SaleSubscribeActivity,
    private val popupView: BasePopupView,
) : PayUtil.RestoreListener {
    override fun onConfirmedSuccess() {
        // Only a confirmed restore is reported, along with the page's source.
        EventReport.logEvent("SubscriptionPage_Discount_ResumePurchase_Success", "from" to activity.source.value)
        activity.lifecycleScope.launch(Dispatchers.Main) { restoreSuccess(popupView, activity) }
    }

    override fun onNoOrder() {
        activity.lifecycleScope.launch(Dispatchers.Main) { restoreNoOrder(popupView) }
    }

    override fun onFail() {
        activity.lifecycleScope.launch(Dispatchers.Main) { restoreFail(popupView) }
    }
}
