/*
 * Splash screen that shows a preview card for the user's most recent health record. initChildView
 * reads the latest glucose, heart-rate and pressure rows off the main thread. It picks the type
 * with the newest addTime, then switches to Main to hide all three cards and reveal only the
 * chosen one.
 */
package com.health.bloodsugar.ui.splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : SplashBaseActivity() {
    override fun initChildView() {
        // The binding is captured before launching, so the coroutine uses this reference when it
        // touches views later.
        val mBinding = binding
        lifecycleScope.launch(Dispatchers.IO) {
            val bsItem = SQLDatabase.getDatabase().bloodGlucoseDao.queryLast()
            val hrItem = SQLDatabase.getDatabase().heartRateDao.queryLast()
            val tbItem = SQLDatabase.getDatabase().pressureDao.queryLast()

            val map = mutableMapOf(
                Pair(RecordFragment.RecordType.Glucose, bsItem?.addTime),
                Pair(RecordFragment.RecordType.HEART, hrItem?.addTime),
                Pair(RecordFragment.RecordType.PRESSURE, tbItem?.addTime),
            )
            // A missing record counts as 0L. maxByOrNull keeps the first of equal maxima in
            // insertion order, so Glucose wins a tie, then HEART.
            val last = map.maxByOrNull { it.value ?: 0L }
            withContext(Dispatchers.Main) {
                // Hiding every card first guarantees that at most one is visible after the when
                // below.
                mBinding.clSugar.visibility = View.GONE
                mBinding.clRate.visibility = View.GONE
                mBinding.clPressure.visibility = View.GONE
                // The map always has three entries, so last is non-null. Its value is null only
                // when the chosen entry has no record; if all three are missing, Glucose is picked
                // first, and the sugar card shows with just its unit.
                when (last?.value) {
                    null -> {
                        mBinding.clSugar.visibility = View.VISIBLE
                        val unit = BloodGlucoseData.currentUnit()
                        mBinding.tvSugarUnit.text = unit.label
                    }

                    else -> {
                        // In this branch the chosen entry has an addTime, which is shown as a
                        // yyyy-MM-dd date.
                        val date = DateUtils.formatMillis(last.value!!, "yyyy-MM-dd")
                        mBinding.tvDate.text = date

                        when (last.key) {
                            RecordFragment.RecordType.Glucose -> {
                                mBinding.clSugar.visibility = View.VISIBLE

                                // If no glucose row exists, the value falls back to 0.
                                val v: Float = bsItem?.value ?: 0.0f
                                val rounded = BloodGlucoseData.roundValue(v)
                                val intValue = rounded.toInt()

                                // Whole numbers drop the decimal: a rounded value of 5.0 shows
                                // "5", while 5.6 stays "5.6".
                                val result = if (intValue.toFloat() == rounded) {
                                    intValue.toString()
                                } else {
                                    rounded.toString()
                                }
                                mBinding.tvSugar.text = result

                                val unit = BloodGlucoseData.currentUnit()
                                mBinding.tvSugarUnit.text = unit.label
                            }

                            RecordFragment.RecordType.HEART -> {
                                mBinding.clRate.visibility = View.VISIBLE
                                // The heart-rate row is the one whose addTime was chosen, so its
                                // bpm is shown as plain text.
                                mBinding.tvRate.text = hrItem?.bpm.toString()
                            }

                            RecordFragment.RecordType.PRESSURE -> {
                                mBinding.clPressure.visibility = View.VISIBLE

                                mBinding.tvSystolicValue.text = tbItem?.systolic.toString()
                                mBinding.tvDiastolicValue.text = tbItem?.diastole.toString()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
