/*
 * Closes the given popup, then shows the Subscribe1 string resource as a long toast.
 */
package com.health.bloodsugar.business.pay.ui

import com.blankj.utilcode.util.ToastUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.core.BasePopupView

fun restoreNoOrder(view: BasePopupView) {
    view.dismiss()
    ToastUtils.showLong(R.string.blood_sugar_Subscribe1)
}
