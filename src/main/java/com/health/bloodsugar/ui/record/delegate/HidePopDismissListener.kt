/*
 * Runs the supplied callback each time the popup window it is attached to is dismissed.
 */
package com.health.bloodsugar.ui.record.delegate

import android.widget.PopupWindow

class HidePopDismissListener (
    private val hidePop:() -> Unit
):PopupWindow.OnDismissListener{
    override fun onDismiss() {
        hidePop.invoke()
    }

}
