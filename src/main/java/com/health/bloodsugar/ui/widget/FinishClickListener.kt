/*
 * Closes the title bar's hosting activity on click; if the context is not an activity, clicks do
 * nothing.
 */
package com.health.bloodsugar.ui.widget

import android.app.Activity
import android.view.View

class FinishClickListener(private val titleBar: TitleBarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        (titleBar.context as? Activity)?.finish()
    }
}
