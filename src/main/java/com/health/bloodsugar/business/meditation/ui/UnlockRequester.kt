/*
 * Routes an unlock request by lock type. When enabled, an AD lock opens the ad unlock dialog with
 * a combined UnlockCallback, and a VIP lock notifies the flavor hook and opens the VIP dialog.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dialog.CommonVipUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

internal class UnlockRequester(
    private val enabled: Boolean,
    private val activity: MeditationDetailsActivity,
    private val runnable: Runnable) : (String, LockType, OpenFrom, () -> Unit) -> Unit {

    override fun invoke(
        placeId: String,
        lockType: LockType,
        openFrom: OpenFrom,
        callback: () -> Unit
    ) {

        // When disabled, neither the callback nor the runnable runs, so the caller gets no signal
        // at all.
        if (enabled) {
            when (lockType) {
                LockType.AD -> {
                    activity.apply {
                        AdUnlockDialog.show(placeId, UnlockCallback(callback, runnable), openFrom)
                            .showIfNotAdded(supportFragmentManager)
                    }
                }
                // The caller's callback is not passed to the VIP dialog, so this path never
                // invokes it from here.
                LockType.VIP -> {
                    CustomApp.flavorCommon.onVipUnlockRequested()
                    activity.apply {
                        CommonVipUnlockDialog.newInstance(openFrom)
                            .showIfNotAdded(supportFragmentManager)
                    }
                }
                else -> {}
            }
        }
    }


}
