/*
 * Settings screen that lists measurement reminders for water, blood sugar, heart rate and blood
 * pressure, each as a row configured through setData with an ArticlesType and a localized title.
 * The binding is assigned in createContentView and read in initView, so initView must run after it
 * or the lateinit property throws. After the rows are filled in, initView re-chains them
 * vertically with a ConstraintSet and then forces the glucose row visible.
 */
package com.health.bloodsugar.ui.remind

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.ActivityReminderSettingBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.health.bloodsugar.ui.remind.viewmodel.RemindViewModel
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class ReminderSettingActivity : BaseActivity<RemindViewModel>() {

    lateinit var binding: ActivityReminderSettingBinding

    override fun observeNetworkState() {
        super.observeNetworkState()

    }

    companion object {

    }

    override fun createContentView(): View {
        binding = ActivityReminderSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun afterInit() {

    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTop)
        binding.ivBack.onClick {
            finish()
        }
        // The water row is shown only when the flavor's recordTypes contains Water; otherwise it
        // is set to GONE.
        binding.viewRemindWater.isVisible =
            CustomApp.flavorCommon.recordTypes.contains(RecordFragment.RecordType.Water)
        // Only the water row gets the current enabled state, a toggle callback and a trailing
        // lambda that calls shareArticle for water with this activity.
        binding.viewRemindWater.setData(
            ArticlesType.Water,
            true,
            getString(R.string.App_TakeWater),
            CustomApp.flavorCommon.isRemindEnabled(),
            { CustomApp.flavorCommon.onRemindToggled() }
        ) {
            CustomApp.flavorCommon.shareArticle(this, ArticlesType.Water)
        }
        binding.viewRemindPressure.setData(
            ArticlesType.Pressure,
            true,
            getString(R.string.App_bloodpressure)
        )
        binding.viewRemindRate.setData(
            ArticlesType.Rate,
            true, getString(R.string.App_HeartRate)
        )
        binding.viewRemindGlucose.setData(
            ArticlesType.Sugar,
            true, getString(R.string.App_bloodsugar)
        )
        // Stack the reminder rows: water, glucose, rate, pressure
        ConstraintSet().run {
            // clone copies every existing constraint of clContent, so the connect calls below
            // change only the top anchors, and nothing takes effect until applyTo.
            clone(binding.clContent)
            CustomApp.flavorCommon.initShare()
            // When the water row is GONE, ConstraintLayout collapses it, so glucose still anchors
            // to the row's position and moves up to the top.
            connect(
                binding.viewRemindGlucose.id,
                ConstraintSet.TOP,
                binding.viewRemindWater.id,
                ConstraintSet.BOTTOM
            )
            connect(
                binding.viewRemindRate.id,
                ConstraintSet.TOP,
                binding.viewRemindGlucose.id,
                ConstraintSet.BOTTOM
            )
            connect(
                binding.viewRemindPressure.id,
                ConstraintSet.TOP,
                binding.viewRemindRate.id,
                ConstraintSet.BOTTOM
            )
            applyTo(binding.clContent)

        }
        binding.viewRemindGlucose.apply {
            CustomApp.flavorCommon.initPressureChart()
            isVisible = true
        }

    }


    override fun onResume() {
        super.onResume()
    }

}
