/*
 * Collects birth date, gender, height and weight for a BMI calculation and saves them through the
 * view model. The values start in calculateBean, taken from CacheControl. Dialogs edit them and
 * show them in the chosen unit system, and each result is converted back to unit 0 before it is
 * stored. Saving runs after an interstitial ad; saveResultLive then opens the result screen and
 * closes this one. Each onResume reloads the last record, which fills lastRecordLayout when it
 * arrives.
 */
package com.health.bloodsugar.ui.bmi

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityBmiCalculateBinding
import com.health.bloodsugar.ext.convertLength
import com.health.bloodsugar.ext.convertWeight
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonInputDialog
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.dialog.TextPickerDialog
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack
import java.util.Calendar

class BMICalculateActivity : BaseActivity<BMIViewModel>() {
    private lateinit var binding: ActivityBmiCalculateBinding
    /**
     * Mutable draft that the dialogs write into. A height or weight of -1 means unset and a
     * birthTime of 0L means unset; both cases are handled further down.
     */
    private val calculateBean = BMIViewModel.CalculateBean(
        CacheControl.birthTime,
        CacheControl.userGender,
        CacheControl.userHeight,
        CacheControl.userWeight
    )

    override fun createContentView(): View {
        binding = ActivityBmiCalculateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.logEvent("Sum_BMI_Show")
        EventReport.trackPage("BMI")
        NewBarUtils.fitSystemBarWithMarginDefault(binding.toolbar)
        binding.historyLayout.onClick {
            EventReport.logEvent("BMI_Home_History_Click")
            showInters("BMI_EnterHistory") {
                Intent(this, BMIHistoryListActivity::class.java).also {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing history screen in the task
                    // instead of stacking a second copy.
                    it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(it)
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.ageText.text = UserInfoManager.userAge.toString()
        binding.genderText.setText(UserInfoManager.gender.title)
        binding.heightText.text = CacheControl.formatHeight(CacheControl.userHeight)
        binding.weightText.text =
            CacheControl.currentWeightText() + if (CacheControl.unitSystem == 0) "kg" else "lbs"
        binding.imperialText.isSelected = CacheControl.unitSystem == 1
        binding.metricText.isSelected = CacheControl.unitSystem != 1
        // Besides styling the toggle, this rewrites the height and weight texts from calculateBean
        // in the current unit, so it replaces the texts set just above.
        updateUnitSelection()
        binding.metricText.onClick {
            CacheControl.unitSystem = 0
            // Persists the choice under "key_company" in addition to updating CacheControl, so
            // both hold the same unit flag.
            MMKVUtils.putInt(0, "key_company", false)
            updateUnitSelection()
        }
        binding.imperialText.onClick {
            CacheControl.unitSystem = 1
            MMKVUtils.putInt(1, "key_company", false)
            updateUnitSelection()
        }
        binding.heightText.onClick {
            // The -1 sentinel falls back to the default height. The value is then converted from
            // unit 0 to the display unit, so with unitSystem 1 the dialog opens in imperial.
            val height = when (val height = calculateBean.height) {
                -1F -> {
                    UserInfoManager.DEFAULT_HEIGHT()
                }
                else -> height
            }.convertLength(0, CacheControl.unitSystem)
            CommonInputDialog(1, height) { h ->
                calculateBean.height = h.convertLength(CacheControl.unitSystem, 0)
                binding.heightText.text = CacheControl.formatHeight(calculateBean.height)
            }.showIfNotAdded(supportFragmentManager)
        }
        binding.weightLayout.onClick {
            // Same pattern as height: -1 uses the default weight, and either branch converts from
            // unit 0 to the display unit.
            val weight = when (val weight = calculateBean.weight) {
                -1F -> {
                    UserInfoManager.DEFAULT_WEIGHT().convertWeight(0, CacheControl.unitSystem)
                }
                else -> weight.convertWeight(0, CacheControl.unitSystem)
            }
            CommonInputDialog(2, weight) { w ->
                calculateBean.weight = w.convertWeight(CacheControl.unitSystem, 0)
                binding.weightText.text = CacheControl.weightWithUnit(calculateBean.weight)
            }.showIfNotAdded(supportFragmentManager)
        }
        // With no stored birth date, one is derived from the age: for age 30 the calendar moves
        // back 30 years from now. This runs before the age dialog can open, so the dialog never
        // receives 0L.
        if (calculateBean.birthTime == 0L) {
            val calendar = Calendar.getInstance().apply {
                add(Calendar.YEAR, UserInfoManager.userAge * -1)
            }
            calculateBean.birthTime = calendar.timeInMillis
        }

        binding.ageLayout.onClick {
            DateTimeDialog(
                calculateBean.birthTime,
                DateTimeDialog.Type.Date,
                false,
                System.currentTimeMillis(),
                0L,
                {
                    calculateBean.birthTime = it
                    // Age is recomputed from the picked date against the current time, so the
                    // label tracks the new birthTime.
                    binding.ageText.text = DateUtils.getAge(
                        java.util.Date(it),
                        java.util.Date(System.currentTimeMillis())
                    ).toString()
                }
            ).showIfNotAdded(supportFragmentManager)
        }
        binding.genderLayout.onClick {
            val list = arrayListOf(
                getString(R.string.App_Male),
                getString(R.string.App_Female),
            )
            // The preselected row comes from UserInfoManager.gender, not calculateBean. Any gender
            // other than Male maps to row 1.
            val blooGroup = if (UserInfoManager.gender != UserInfoManager.Gender.Male) 1 else 0
            TextPickerDialog(blooGroup, list) {
                // Row 0 maps to Male and any other row to FeMale; the bean stores the enum
                // ordinal, not the row index.
                calculateBean.gender = when (it) {
                    0 -> UserInfoManager.Gender.Male
                    else -> UserInfoManager.Gender.FeMale
                }.ordinal
                binding.genderText.setText(list[it])
            }.show(supportFragmentManager, TextPickerDialog::class.java.simpleName)
        }

        binding.saveText.onClick {
            EventReport.logEvent("BMI_Home_Calculate_Click")
            // viewModel.save runs only inside the ad callback, and its outcome arrives through
            // saveResultLive.
            showInters("BMI_Save") {
                viewModel.save(calculateBean)
            }
        }

        AdControl.showBannerSimple(binding.bannerAd,"BMI")
    }

    /**
     * Gives the selected option the shape_c1_7 background, 1dp elevation and color c5. The other
     * option gets a transparent background, no elevation and color t1.
     */
    private fun updateUnitSelection() {
        // unitSystem: 1 = imperial, otherwise metric
        if (CacheControl.unitSystem == 1) {
            binding.imperialText.setBackgroundResource(R.drawable.shape_c1_7)
            binding.imperialText.elevation = ConvertUtils.dp2px(1f).toFloat()
            binding.imperialText.setTextColor(getColor(R.color.c5))
            binding.metricText.setBackgroundResource(R.color.transparent)
            binding.metricText.elevation = 0f
            // Each branch ends with the unselected view, which is the if-expression's value that
            // receives color t1 below.
            binding.metricText
        } else {
            binding.metricText.setBackgroundResource(R.drawable.shape_c1_7)
            binding.metricText.elevation = ConvertUtils.dp2px(1f).toFloat()
            binding.metricText.setTextColor(getColor(R.color.c5))
            binding.imperialText.setBackgroundResource(R.color.transparent)
            binding.imperialText.elevation = 0f
            binding.imperialText
        }.setTextColor(getColor(R.color.t1))
        binding.heightText.text = CacheControl.formatHeight(calculateBean.height)
        binding.weightText.text = CacheControl.weightWithUnit(calculateBean.weight)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        viewModel.lastWeightLive.observe(this) {
            // The safe call skips filling this block when the binding has no lastRecordLayout. BMI
            // is computed by the view model from the record's weight.
            binding.lastRecordLayout?.apply {
                root.visibility = View.VISIBLE
                tvLastValue.text = it.date
                tvWeightValue.text = CacheControl.weightWithUnit(it.weight)
                tvBmiValue.text = viewModel.calculateBmi(it.weight).toString()
            }
        }
        viewModel.saveResultLive.observe(this) {
            // Finishing here means back from the result screen does not return to this form.
            BMICalculateResultActivity.start(this@BMICalculateActivity, it)
            finish()
        }
    }

    /**
     * super is not called, so the back press relies on the ad callbacks. finish runs when the ad
     * shows or when its load state changes.
     */
    override fun onBackPressed() {
        AdControl.showInter(this, "BMI_Back", object : SimpleAdShowCallBack() {
            override fun onAdShow() {
                finish()
            }

            override fun onAdLoadStateChanged(loaded: Boolean) {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the last-record card after returning from the
        // history screen.
        viewModel.loadLastRecord()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
