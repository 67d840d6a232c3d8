/*
 * Handles the outcome of a purchase restore. Each result first reports a tracking event and logs
 * the current thread's name. It then switches to the main thread, within the activity's lifecycle
 * scope, to dismiss the loading popup and show a toast. Only a confirmed restore also refreshes
 * the VIP view and closes the screen.
 */
package com.health.bloodsugar.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.business.pay.PayUtil
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.LogUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscribeActivityDoRestore2(
    val activity: SubscribeActivity,
    view: LoadingPopupView
) : PayUtil.RepairCallback {
    /**
     * Kept as the base popup type, since these callbacks only ever dismiss it.
     */
    val view: BasePopupView = view

    override fun onFail() {
        // Reports code "-1" under the same event name that the one-minute restore timeout uses
        // with "-123", so the two failures can be told apart.
        EventReport.reportEvent("Ss_R_F", Pair("Code", (-1).toString()))
        LogUtil.log("PayHelper===================onFail==" + Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            view.dismiss()
            ToastUtils.showLong(R.string.blood_sugar_restore_fail)
        }
    }

    override fun onConfirmedSuccess() {
        EventReport.report("Ss_R_S")
        LogUtil.log("PayHelper===================onConfirmedSuccess==" + Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.refreshVipView()
            view.dismiss()
            val text = activity.getString(R.string.blood_sugar_Subscribe2)
            ToastUtils.showLong(text)
            // The VIP view is refreshed and the popup dismissed before the screen finishes.
            activity.finish()
        }
    }

    override fun onNoOrder() {
        EventReport.report("Ss_R_NO")
        LogUtil.log("PayHelper===================onNoOrder==" + Thread.currentThread().name)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Unlike the confirmed path, the screen stays open when no order was found.
            view.dismiss()
            ToastUtils.showLong(R.string.blood_sugar_Subscribe1)
        }
    }
}
