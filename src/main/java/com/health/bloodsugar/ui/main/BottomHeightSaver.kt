/*
 * When run, stores the bottom navigation bar's current height in CTX.
 */
package com.health.bloodsugar.ui.main

import com.health.bloodsugar.CTX

class BottomHeightSaver(private val activity: MainActivity) : Runnable {
    override fun run() {
        CTX.bottomHeight = activity.binding.bottomNav.height
    }
}
