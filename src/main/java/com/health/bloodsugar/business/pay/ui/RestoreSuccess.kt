/*
 * Closes the popup, shows the Subscribe2 string from the activity as a long toast, then finishes
 * the subscribe activity.
 */
package com.health.bloodsugar.business.pay.ui

import com.blankj.utilcode.util.ToastUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.core.BasePopupView

fun restoreSuccess(view: BasePopupView, activity: SaleSubscribeActivity) {
    view.dismiss()
    ToastUtils.showLong(activity.getString(R.string.blood_sugar_Subscribe2))
    activity.finish()
}
