/*
 * Runnable for a day part fragment. In mode 0, and only while the fragment is resumed, it starts
 * the sleep stages and sleep sound views by posting a ReportViewTask for each; any other mode
 * hides the native ad.
 */
package com.health.bloodsugar.ui.main.report

import com.health.bloodsugar.ui.main.report.view.ReportViewTask

class SleepReportDayPartRunnable(private val fragment: SleepReportDayPartFragment, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (fragment.isResumed) {
                    fragment._binding.sleepStagesView.run {
                        // The flags are set before posting, so a repeated run posts no second task
                        // for the same view.
                        if (!barAnimated) {
                            barAnimated = true
                            binding.root.post(ReportViewTask(this, 2))
                        }
                    }
                    fragment._binding.sleepSoundView.run {
                        if (!isRecording) {
                            isRecording = true
                            binding.root.post(ReportViewTask(this, 1))
                        }
                    }
                }
            }

            else -> fragment.showNativeAd(false)
        }
    }
}
