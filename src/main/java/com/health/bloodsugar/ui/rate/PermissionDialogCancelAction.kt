/*
 * Finishes the given heart-rate activity each time it is invoked.
 */
package com.health.bloodsugar.ui.rate

import com.health.bloodsugar.ui.base.BaseViewModel

/**
 * 权限弹窗取消回调
 */
class PermissionDialogCancelAction(
    private val activity: HeartRateActivity<*>
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
