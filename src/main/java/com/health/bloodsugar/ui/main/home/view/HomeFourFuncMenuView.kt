/*
 * Home-screen menu that inflates a four-entry layout and wires each entry to open its own screen:
 * sleep, water, BMI and walking. It holds no state, and every tap only starts an activity, with
 * the water and walking screens given a home origin value.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.databinding.LayoutHomeFourFuncMenuBinding
import com.health.bloodsugar.ui.bmi.BMICalculateActivity
import com.health.bloodsugar.ui.main.drinkwater.WaterActivity
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.health.bloodsugar.ui.walk.WalkActivity
import com.ui.basers.setOnClick

class HomeFourFuncMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val binding
                = LayoutHomeFourFuncMenuBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The sleep and step taps cast the view's context to AppCompatActivity, so this view must
        // be created with an activity context rather than, for example, the application context.
        binding.sleepLayout.setOnClick { SubSleepMainActivity.start(context as AppCompatActivity) }
        binding.waterLayout.setOnClick { WaterActivity.start(WaterFromType.HOME) }
        binding.bmiLayout.setOnClick { context.startActivity(Intent(context, BMICalculateActivity::class.java)) }
        binding.stepLayout.setOnClick { WalkActivity.start(context as AppCompatActivity, WalkActivity.Source.Home) }
    }
}
