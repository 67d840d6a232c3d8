package com.health.bloodsugar.business.pay.ui

import com.health.bloodsugar.track.EventReport
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Closes the loading popup if the restore has not finished within a minute.
internal suspend fun doRestoreTimeout(view: BasePopupView) {
    delay(60000)
    withContext(Dispatchers.Main) {
        // Acts only if the popup status is not Dismiss after 60000 ms (60 s). The -123 code keeps
        // this apart from the -1 sent by the restore onFail.
        if (view.popupStatus != PopupStatus.Dismiss) {
            EventReport.reportEvent("Ss_R_F", Pair("Code", "-123"))
            view.dismiss()
        }
    }
}
