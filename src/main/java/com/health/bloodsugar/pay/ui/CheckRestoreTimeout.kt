/*
 * Waits sixty seconds, then on the main thread reports a restore-failure event and closes the
 * popup if it is still open.
 */
package com.health.bloodsugar.pay.ui

import com.health.bloodsugar.track.EventReport
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 60秒后判断是否超时
suspend fun checkRestoreTimeout(
    popupView: BasePopupView
) {
    delay(60 * 1000L)
    withContext(Dispatchers.Main) {
        if (popupView.popupStatus != PopupStatus.Dismiss) {
            // Same event name that a restore failure sends, but with code -123 instead of -1, so a
            // timeout can be told apart.
            EventReport.reportEvent("Ss_R_F", ("Code" to (-123).toString()))
            popupView.dismiss()
        }
    }
}
