/*
 * Runs the tip dialog's confirm action for kind 0, or its close action otherwise, then dismisses
 * the dialog.
 */
package com.health.bloodsugar.ui.dialog

import android.view.View

class TipDialogClickListener(val dialog: CommonTipDialog, val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0 ->{
                dialog.confirmAction?.let {
                    // dismissAction is cleared only when the callback exists, before that callback
                    // runs and before dismiss().
                    dialog.dismissAction = null
                    it()
                }
                dialog.dismiss()
            }
            else ->{
                dialog.closeAction?.let {
                    dialog.dismissAction = null
                    it()
                }
                dialog.dismiss()
            }
        }
    }
}
