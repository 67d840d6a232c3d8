/*
 * Shows the dialog that unlocks a locked item, chosen by lock type. It does so only when
 * needsUnlock is set and the context is an AppCompatActivity.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dialog.CommonVipUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

internal class UnlockDialogHandler(
    private val needsUnlock: Boolean,
    private val context: Context,
    private val runnable: Runnable,
) : (String, LockType, OpenFrom, () -> Unit) -> Unit {
    override fun invoke(
        placeId: String,
        lockType: LockType,
        from: OpenFrom,
        callback: () -> Unit,
    ) {
        if (needsUnlock) {
            // AD locks show AdUnlockDialog, whose UnlockSuccessAction runs the callback, then the
            // runnable, then sends a refresh event. VIP locks prepare the VIP unlock on CustomApp
            // and build a CommonVipUnlockDialog.
            val dialog: BaseBottomDialogFragment? = if (lockType == LockType.AD) {
                if (context is AppCompatActivity)
                    AdUnlockDialog.show(
                        placeId,
                        UnlockSuccessAction(callback, runnable, from),
                        from
                    )
                else return
            } else if (lockType == LockType.VIP) {
                if (context is AppCompatActivity) {
                    CustomApp.instance.prepareVipUnlock()
                    CommonVipUnlockDialog.newInstance(from)
                } else return
            } else null
            dialog?.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
        }
    }
}
