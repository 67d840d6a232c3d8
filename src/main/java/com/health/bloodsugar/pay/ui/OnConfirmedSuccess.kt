/*
 * Handles a confirmed purchase. It dismisses any loading popup held in the shared reference and
 * shows a success toast, then branches on productType. For type 2 it refreshes the activity's VIP
 * views, queues a tip task on the pay button and reports the fixed "Alllife" price label. For any
 * other type it reports a label derived from monthType and closes the activity.
 */
package com.health.bloodsugar.pay.ui

import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.business.pay.ui.SubscribeTipTask
import com.health.bloodsugar.network.entity.resp.ProductGoods
import com.health.bloodsugar.track.EventReport
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.impl.LoadingPopupView
import kotlin.jvm.internal.Ref

internal fun onConfirmedSuccess(
    loadingDialog: Ref.ObjectRef<LoadingPopupView>,
    goods: ProductGoods,
    activity: SubscribeActivity,
    type: String,
    payload: String,
    title: String,
    content: String,
    closeText: String
) {
    // The reference may never have been filled, so the safe call skips dismissal when element is
    // null.
    loadingDialog.element?.dismiss()
    ToastUtils.showLong(
        R.string.App_sub_success
    )
    if (goods.productType == 2) {
        activity.refreshVipState()
        // The tip is posted to the view's queue, so it runs after this method returns and after
        // refreshVipState has already updated the views.
        activity.binding.tvPay.post(
            SubscribeTipTask(
                type,
                payload,
                title,
                content,
                closeText,
                activity,
                1
            )
        )
        EventReport.logEventWithParams(
            "Ss_Pay_S", arrayOf(
                Pair("Price", "Alllife")
            )
        )
    } else {
        EventReport.logEventWithParams(
            "Ss_Pay_S", arrayOf(
                Pair(
                    "Price", when (goods.monthType) {
                        // For example, monthType 0 gives "Weekly" and 12 gives "Year", while any
                        // other value, including 1, falls through to "Month".
                        0 -> "Weekly"
                        12 -> "Year"
                        else -> "Month"
                    }
                )
            )
        )
        // Only this branch closes the screen, so a type-2 purchase leaves it open with the
        // refreshed views and the tip.
        activity.finish()
    }
}
