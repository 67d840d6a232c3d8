/*
 * Routes clicks on the water screens to one of four actions, chosen by the integer given at
 * construction: go back, open the water reminder editor, open the history screen, or close the
 * completion screen. Each branch casts the stored activity to the screen it expects, so the action
 * type must match the activity passed in or the cast throws.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.content.Intent
import android.view.View
import com.health.bloodsugar.CTX
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.remind.ReminderEditActivity
import com.health.bloodsugar.utils.MMKVUtils

class WaterActionClickListener(private val activity: BaseActivity<*>, private val actionType: Int): View.OnClickListener {

    companion object {
        const val WATER_BACK = 0
        const val WATER_REMINDER = 1
        const val WATER_HISTORY = 2
    }

    override fun onClick(view: View) {
        when(actionType) {
            WATER_BACK -> {
                (activity as WaterActivity).onBackPressed()
            }
            WATER_REMINDER -> {
                (activity as WaterActivity).apply {
                    ReminderEditActivity.start(this, ArticlesType.Water)
                    // Stores false for the clock guide key, then hides the hint layout.
                    MMKVUtils.putBoolean("KEY_DRINK_WATER_CLOCK_GUIDE", false, false)
                    binding.clockHintLayout.visibility = View.GONE
                }
            }
            WATER_HISTORY -> {
                (activity as WaterActivity).apply {
                    // While isDrinking is true the click does nothing.
                    if (isDrinking) {
                        return
                    }
                    val intent = Intent(CTX.application(), WaterHistoryActivity::class.java)
                    // Started from the application context, which needs NEW_TASK; CLEAR_TOP with
                    // SINGLE_TOP reuses an existing history instance.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    CTX.application().startActivity(intent)
                }
            }
            else -> {
                (activity as WaterCompleteActivity).apply {
                    // Reached by any type other than the three constants.
                    EventReport.reportEvent("Sum_Drank_Click")
                    finish()
                }
            }
        }
    }
}
