/*
 * Runs a deferred layout step for a SleepRecordAssemblyView. Mode 0 sizes the placeholder llyEmpty
 * to fill the screen below rvLabel and stores that height in emptyHeight. Any other mode calls
 * refreshRecordList(null).
 */
package com.health.bloodsugar.ui.main.report.view

import android.os.Build
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.health.bloodsugar.utils.NewBarUtils

class ReportLayoutRunnable(val view: SleepRecordAssemblyView, val mode: Int) :
    Runnable {
    override fun run() {
        if (mode == 0) {
            val layoutParams = view.binding.llyEmpty.layoutParams as ViewGroup.MarginLayoutParams
            val location = intArrayOf(0, 0)
            // rvLabel must already be laid out. Otherwise its height and location are 0, and the
            // placeholder takes the whole screen height.
            view.binding.rvLabel.getLocationOnScreen(location)
            // On API 34 and up, the navigation bar height is also subtracted. Example: screen
            // 2400, rvLabel 600 high at y 800 gives 1000, and a 100 bar leaves 900.
            if (Build.VERSION.SDK_INT >= 34) {
                view.emptyHeight = ScreenUtils.getScreenHeight() - view.binding.rvLabel.height - location[1] -
                        NewBarUtils.getNavigationBarHeight(view.context)
            } else {
                view.emptyHeight = (ScreenUtils.getScreenHeight() - view.binding.rvLabel.height - location[1])
            }
            layoutParams.height = view.emptyHeight
            // Assigning layoutParams again requests a new layout with the new height.
            view.binding.llyEmpty.layoutParams = layoutParams
            return
        } 
        view.refreshRecordList(null)
    }
}
