/*
 * Click handler for one timer row. The index fixed at construction picks the MusicTimerType passed
 * to the dialog's onSel, and the dialog is then closed with dismissAllowingStateLoss.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import android.view.View

class TimerOptionClickListener(
    private val dialog: MusicTimerBottomDialog,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Index 0 is CANCEL, 1 is MIN15 and 2 is MIN30; every other value, including negatives,
        // selects MIN60.
        when (index) {
            0 -> {
                val defaultCode = MusicTimerBottomDialog.defaultCode
                dialog.onSel(MusicTimerType.CANCEL)
                // onSel runs before dismissal, so the choice is reported while the dialog is still
                // attached, and dismissAllowingStateLoss avoids an exception if state was already
                // saved.
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val defaultCode = MusicTimerBottomDialog.defaultCode
                dialog.onSel(MusicTimerType.MIN15)
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val defaultCode = MusicTimerBottomDialog.defaultCode
                dialog.onSel(MusicTimerType.MIN30)
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val defaultCode = MusicTimerBottomDialog.defaultCode
                dialog.onSel(MusicTimerType.MIN60)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
