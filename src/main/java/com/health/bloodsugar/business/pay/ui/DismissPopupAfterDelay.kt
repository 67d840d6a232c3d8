package com.health.bloodsugar.business.pay.ui

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Closes the popup after one minute if it is still showing.
suspend fun dismissPopupAfterDelay(view: BasePopupView) {
    delay(60_000)
    withContext(Dispatchers.Main) {
        // Skips a popup that was already closed during the wait.
        if (view.popupStatus != PopupStatus.Dismiss) view.dismiss()
    }
}
