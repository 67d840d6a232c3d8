/*
 * Runs the sign-out dialog's continue callback for kind 0 and its cancel callback for any other
 * kind, then dismisses the dialog in both cases.
 */
package com.health.bloodsugar.ui.dialog

import android.view.View

class SignOutDialogClickListener(val dialog: SignOutDialog,val kind: Int) : View.OnClickListener{
    override fun onClick(view: View?) {

        when(kind){
            0 ->{
                dialog.onContinue?.invoke()
                dialog.dismiss()
            }

            else -> {
                dialog.onCancel?.invoke()
                dialog.dismiss()
            }
        }
    }
}
