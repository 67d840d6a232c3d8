/*
 * Scroll listener shared by the day, month and week report fragments. Mode selects the fragment
 * type the stored fragment is cast to, and every mode notifies the hosting MainActivity that the
 * report scrolled, skipping the call when the host is another activity.
 */
package com.health.bloodsugar.ui.main.report

import android.view.View
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.MainActivity

class SleepReportScrollListener(private val fragment: BaseFragment<*>, private val mode: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (mode) {
            0 -> {
                fragment as SleepReportDayFragment
                // Restart the delayed refresh on every scroll event
                fragment.handler.removeCallbacks(fragment.refreshRunnable)
                fragment.handler.postDelayed(fragment.refreshRunnable, fragment.refreshDelay)
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).onReportScrolled()
                }
            }

            1 -> {
                fragment as SleepReportMonthFragment
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).onReportScrolled()
                }
            }

            else -> {
                // Any mode other than 0 and 1 lands here, so the fragment must be a
                // SleepReportWeekFragment or the cast throws.
                fragment as SleepReportWeekFragment
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).onReportScrolled()
                }
            }
        }
    }

}
