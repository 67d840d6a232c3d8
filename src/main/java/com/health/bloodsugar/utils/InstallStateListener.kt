/*
 * Watches Play install-state updates. When the status is 11 and checks are not throttled, it
 * unregisters the util's stored install listener from the manager passed in here. It then asks the
 * util's own appUpdateManager to complete the update.
 */
package com.health.bloodsugar.utils

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(
    private val updateUtil: UpdateManagetUtil,
    private val appUpdateManager: AppUpdateManager
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        logError("checkUpdate gp InstallStateUpdatedListener state -> $state")
        // Unregistering first stops any later state update from calling completeUpdate a second
        // time.
        if (state.installStatus() == 11 && !updateUtil.isCheckThrottled()) {
            updateUtil.installListener?.let {
                appUpdateManager.unregisterListener(it)
            }
            logDebugWithTag("checkUpdate gp downLoadedInstall ", tag = "BooldLog")
            updateUtil.appUpdateManager?.completeUpdate()
        }

    }
}
