/*
 * Routes scroll events to one of three activities, chosen by the type value given at construction,
 * so that activity can decide whether to show an ad. Each branch casts the activity directly, so
 * the activity passed in must match the type, or the cast throws ClassCastException.
 */
package com.health.bloodsugar.ui.bmi

import android.view.View
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.glucose.GlucoseHistoryActivity

class BmiScrollChangeListener(
    private val activity: BaseActivity<*>,
    private val type: Int,
) : View.OnScrollChangeListener {
    // type 0: BMI result page, 1: BMI history list, otherwise: glucose history list
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (type) {
            0 -> {
                (activity as BMICalculateResultActivity).run {
                    checkShowNative()
                }
            }

            1 -> {
                (activity as BMIHistoryListActivity).run {
                    checkShowAdFromScroll(binding.recyclerView)
                }
            }

            else -> {
                (activity as GlucoseHistoryActivity).run {
                    // Any type other than 0 or 1 lands here, including negative values.
                    checkShowAdFromScroll(binding.historyList)
                }
            }
        }
    }
}
