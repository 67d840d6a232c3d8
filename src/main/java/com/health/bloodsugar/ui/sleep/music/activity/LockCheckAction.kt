/*
 * Handles an attempt to open locked player content. For an ad lock it shows an unlock dialog whose
 * completion runs the callback, the runnable and an ad refresh event through AfterUnlockAction.
 * For a VIP lock it opens the VIP page, and any other lock type does nothing.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

/**
 * 内容加锁时按锁类型处理: 广告锁弹出广告解锁弹窗, 会员锁打开会员页.
 */
class LockCheckAction(
    private val lockEnabled: Boolean,
    private val activity: MusicPlayerActivity,
    private val runnable: Runnable,
) : (String, LockType, OpenFrom, () -> Unit) -> Unit {
    override fun invoke(
        placeId: String,
        lockType: LockType,
        openFrom: OpenFrom,
        callback: () -> Unit,
    ) {
        // When lockEnabled is false the method returns at once, so no dialog appears and the
        // callback never runs.
        if (!lockEnabled) {
            return
        }
        when (lockType) {
            LockType.AD -> {
                val manager = activity.supportFragmentManager
                AdUnlockDialog.show(
                    placeId,
                    AfterUnlockAction(callback, runnable),
                    openFrom
                ).showIfNotAdded(manager)
            }
            LockType.VIP -> {
                // VIP unlock is prepared before the VIP page is shown; the given callback and
                // runnable are not used on this path.
                CustomApp
                    .getInstance()
                    .prepareVipUnlock()
                CustomApp
                    .getInstance()
                    .showVip(activity, openFrom)
            }
            else -> {}
        }
    }
}
