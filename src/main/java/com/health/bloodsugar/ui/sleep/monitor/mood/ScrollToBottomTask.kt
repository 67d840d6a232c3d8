/*
 * Runnable that smooth-scrolls scrollView vertically to the offset given by the view's own bottom
 * edge, so it can be posted to run later.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import com.health.bloodsugar.databinding.ActivityRecordTagAndContent2Binding

class ScrollToBottomTask(val binding: ActivityRecordTagAndContent2Binding): Runnable {
    override fun run() {
        binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
    }
}
