/*
 * Runnable that shows a re-pay prompt with the given title, content and button labels. Type 0
 * builds a CommonTipsDialog on a SaleSubscribeActivity; every other type hands the same text and
 * payload to SubscribeActivity.showRePayTips.
 */
package com.health.bloodsugar.business.pay.ui

import android.text.TextUtils
import com.health.bloodsugar.pay.ui.SubscribeActivity
import com.health.bloodsugar.pay.ui.tipRePayCancel
import com.health.bloodsugar.pay.ui.tipRePayConfirm
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog

class SubscribeTipTask(
    val payload: String?,
    val title: String,
    val content: String,
    val closeText: String,
    val confirmText: String,
    val activity: BaseActivity<*>,
    val type: Int
) : Runnable {
    override fun run() {
        if (type == 0) {
            // Type 0 requires activity to be a SaleSubscribeActivity; any other activity makes
            // this cast throw ClassCastException.
            val act = activity as SaleSubscribeActivity
            // The re-pay tip is only shown when there is something to re-pay
            if (!TextUtils.isEmpty(payload)) {
                val dialog = CommonTipsDialog(title, content)
                dialog.setCancel(closeText, tipRePayCancel)
                dialog.setConfirm(confirmText, tipRePayConfirm(act))
                dialog.showIfNotAdded(act.supportFragmentManager)
            }
        } else {
            // Here activity must be a SubscribeActivity, and payload is passed on without the
            // empty check that type 0 applies.
            SubscribeActivity.showRePayTips(activity as SubscribeActivity, payload, title, content, closeText, confirmText)
        }
    }
}
