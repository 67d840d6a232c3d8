/*
 * Reacts to the result of restoring earlier purchases on the subscribe screen. Each result reports
 * its tracking event and logs its thread at once, then moves to the main thread to close the
 * loading popup and show a toast. Only a confirmed restore refreshes VIP state and finishes the
 * activity.
 */
package com.health.bloodsugar.pay.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreCallback(
    private val activity: SubscribeActivity,
    popupView: LoadingPopupView
) : PayUtil.RestoreListener {
    /**
     * Kept as the base popup type because only dismiss is used on it.
     */
    private val popupView: BasePopupView = popupView

    override fun onFail() {
        EventReport.reportEvent("Ss_R_F", ("Code" to (-1).toString()))
        // Logs the calling thread's name because UI work is deferred to the main thread below.
        AppHelper.logDebugMessage("PayHelper===================onFail==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            popupView.dismiss()
            ToastUtils.showLong(R.string.App_restore_fail)
        }
    }

    override fun onConfirmedSuccess() {
        EventReport.report("Ss_R_S")
        // 恢复购买成功
        AppHelper.logDebugMessage("PayHelper===================onConfirmedSuccess==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Refreshed before finish so the VIP state is updated before the screen closes.
            activity.refreshVipState()
            popupView.dismiss()
            ToastUtils.showLong(activity.getString(R.string.App_Subscribe2))
            activity.finish()
        }
    }

    override fun onNoOrder() {
        // An empty restore is not treated as a failure: it gets its own event and toast, and the
        // screen stays open.
        EventReport.report("Ss_R_NO")
        AppHelper.logDebugMessage("PayHelper===================onNoOrder==", Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            popupView.dismiss()
            ToastUtils.showLong(R.string.App_Subscribe1)
        }
    }
}
