/*
 * Settings screen for the volume unit, the cups per day and the per-cup capacity. initView copies
 * both values from CacheControl into the fields and into the cup and capacity properties, and text
 * watchers keep those properties in step while the user types. Button presses and focus changes
 * are handled by separate listener classes that receive this activity. In ML mode capacity holds
 * the typed number, while ounce input is converted back before it is stored. finish clamps and
 * saves both values on an IO coroutine, posts a WaterGoalChange event, and only then closes the
 * screen.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Half
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.ActivityWaterSettingBinding
import com.health.bloodsugar.event.WaterGoalChange
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.remind.ReminderEditActivity
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onSafeClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterSettingActivity: BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityWaterSettingBinding
    /**
     * Used when the capacity field is cleared.
     */
    val defaultCapacity = 250f
    /**
     * Used when the cup field is cleared.
     */
    val defaultCup = 8
    /**
     * Working values that the watchers and listeners edit; they are written to the cache only in
     * finish.
     */
    var capacity: Float = defaultCapacity
    var cup: Int = defaultCup


    override fun createContentView(): View {
        binding = ActivityWaterSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }


    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.App_drink_setting))
        NewBarUtils.fitSystemBarWithMarginDefault(binding.titleBar)
        EventReport.reportEvent("Sum_WaterSetting_Show")
        // 提醒
        binding.remindLayout.onSafeClick {
            ReminderEditActivity.start(this@WaterSettingActivity, ArticlesType.Water)
        }
        // ml oz
        if (CacheControl.drinkCapacityUnit == "ML") {
            // The selected unit gets a raised shaped background and c5 text, and the other unit
            // gets a transparent background, no elevation and t1 text.
            binding.mlText.setBackgroundResource(R.drawable.shape_c1_7)
            binding.mlText.elevation = ConvertUtils.dp2px(1f).toFloat()
            binding.mlText.setTextColor(getColor(R.color.c5))
            binding.ozText.setBackgroundResource(R.color.transparent)
            binding.ozText.elevation = 0f
            binding.ozText.setTextColor(getColor(R.color.t1))
        } else {
            binding.ozText.setBackgroundResource(R.drawable.shape_c1_7)
            binding.ozText.elevation = ConvertUtils.dp2px(1f).toFloat()
            binding.ozText.setTextColor(getColor(R.color.c5))
            binding.mlText.setBackgroundResource(R.color.transparent)
            binding.mlText.elevation = 0f
            binding.mlText.setTextColor(getColor(R.color.t1))
        }
        // The unit buttons share one listener class and differ by code 0 or 1; the capacity and
        // cup buttons use codes 2 to 5.
        binding.mlText.setOnClickListener(
            WaterSettingButtonClickListener(this, 0))
        binding.ozText.setOnClickListener(
            WaterSettingButtonClickListener(this, 1))
        cup = CacheControl.waterCup
        binding.cupInput.setText(cup.toString())
        binding.cupAddButton.setOnClickListener(
            WaterSettingButtonClickListener(this, 4))
        binding.cupMutiButton.setOnClickListener(
            WaterSettingButtonClickListener(this, 5))
        binding.cupInput.doAfterTextChanged {
            // Clearing the field resets cup to 8; any other text goes through toInt, which throws
            // on text that is not an integer.
            cup = if(it.toString().isEmpty()) defaultCup else it.toString().toInt()
        }
        binding.cupInput.filters = arrayOf(WaterCapacityInputFilter(this))
        binding.cupInput.setOnFocusChangeListener(
            WaterSettingFocusChangeListener(this, 1))
        capacity = CacheControl.waterCapacity
        // The cached value is converted to the current unit and formatted for display, while the
        // property keeps the unconverted value.
        binding.capacityInput.setText(CapacityUnitUtil.formatNumber(CapacityUnitUtil.convertVolume(capacity)))
        binding.capacityMutiButton.setOnClickListener(
            WaterSettingButtonClickListener(this, 2))
        binding.capacityAddButton.setOnClickListener(
            WaterSettingButtonClickListener(this, 3))
        binding.capacityInput.doAfterTextChanged {
            val s = it.toString()
            if (s.isEmpty()) {
                capacity = defaultCapacity
            } else {
                if(CacheControl.drinkCapacityUnit == "ML") {
                    // ML text that fails to parse becomes 0, which finish later raises to 10.
                    capacity = s.toFloatOrNull() ?: 0f
                } else {
                    var newStr = s
                    // A bare dot is padded before toFloat, so ".5" becomes "0.5" and "5." becomes
                    // "5.0". The result is then divided by 0.0338 and rounded to half precision;
                    // for example, 8 oz gives 236.69, which is stored as 236.625.
                    if (newStr.startsWith(".")) {
                        newStr = "0$newStr"
                    }
                    if (newStr.endsWith(".")) {
                        newStr += 0
                    }
                    // oz input is converted back to ml
                    capacity = Half.valueOf(newStr.toFloat().div(0.0338f)).toFloat()
                }
            }
        }
        binding.capacityInput.setOnFocusChangeListener(
            WaterSettingFocusChangeListener(this, 0))
    }

    override fun finish() {
        // Saving and posting run inside the coroutine, and super.finish is called at its end, so
        // the screen closes only after the writes have returned.
        lifecycleScope.launch(Dispatchers.IO) {
            CacheControl.waterCup = cup
            MMKVUtils.putInt(CacheControl.waterCup, "KEY_WATER_CUP", false)
            // Clamps to the range 10 to 500, so 5 becomes 10 and 750 becomes 500; the empty-field
            // default of 250 passes unchanged.
            if (capacity < 10f) {
                capacity = 10f
            } else if (capacity > 500f) {
                capacity = 500f
            }
            CacheControl.waterCapacity = capacity
            MMKVUtils.putFloat("KEY_WATER_CAPACITY_NEW", CacheControl.waterCapacity, false)
            val event = WaterGoalChange()
            val eventBus = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
            // Announces the change on the application-scoped event bus, keyed by the
            // WaterGoalChange class name.
            eventBus.postEvent(event, WaterGoalChange::class.java.name)
            super.finish()
        }
    }

    companion object
}
