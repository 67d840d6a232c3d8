/*
 * Closes the given popup, then shows the restore-fail string resource as a long toast.
 */
package com.health.bloodsugar.business.pay.ui

import com.blankj.utilcode.util.ToastUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.lxj.xpopup.core.BasePopupView

fun restoreFail(view: BasePopupView) {
    view.dismiss()
    ToastUtils.showLong(R.string.blood_sugar_restore_fail)
}
