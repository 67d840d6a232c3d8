/*
 * Handles the water-setting screen's clicks, with the constructor's type choosing the action: 1
 * and 0 switch the capacity unit to OZ or ML, 2 and 3 step the capacity down or up by 10, 4 adds a
 * cup and any other value removes one. Each branch works on the WaterSettingActivity's capacity or
 * cup value and its input fields, and the unit and capacity branches also store values in
 * CacheControl and MMKV.
 */
package com.health.bloodsugar.ui.main.drinkwater

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.WaterUnitChange
import com.health.bloodsugar.utils.CapacityUnitUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class WaterSettingButtonClickListener(private val activity: WaterSettingActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // 1为点击oz
            1 -> {
                // Marks the tapped OZ label as selected with a raised background and the c5
                // colour, and returns the ML label to a flat, transparent look.
                activity.binding.ozText.setBackgroundResource(R.drawable.shape_c1_7)
                activity.binding.ozText.elevation = ConvertUtils.dp2px(1f).toFloat()
                activity.binding.ozText.setTextColor(activity.getColor(R.color.c5))
                activity.binding.mlText.setBackgroundResource(R.color.transparent)
                activity.binding.mlText.elevation = 0f
                activity.binding.mlText.setTextColor(activity.getColor(R.color.t1))
                // The unit is kept in both CacheControl and MMKV under key_drink_capacity_unit
                // before the shown value is converted.
                CacheControl.drinkCapacityUnit = "OZ"
                MMKVUtils.put("key_drink_capacity_unit", "OZ", true)
                // Raises the capacity to at least 10 before conversion, so a capacity of 4 is
                // shown as the converted value of 10.
                if (activity.capacity < 10f) {
                    activity.capacity = 10f
                }
                val ozNumber = CapacityUnitUtil.convertVolume(activity.capacity)
                activity.binding.capacityInput.setText(ozNumber.toString())
                val change = WaterUnitChange()
                // A new WaterUnitChange and its class name are handed to the EventBusCore, the
                // same pair in both unit branches.
                val core = ApplicationScopeViewModelProvider.a() as EventBusCore
                core.e(change, WaterUnitChange::class.java.name)
            }
            // 0为点击ml
            0 -> {
                activity.binding.mlText.setBackgroundResource(R.drawable.shape_c1_7)
                activity.binding.mlText.elevation = ConvertUtils.dp2px(1f).toFloat()
                activity.binding.mlText.setTextColor(activity.getColor(R.color.c5))
                activity.binding.ozText.setBackgroundResource(R.color.transparent)
                activity.binding.ozText.elevation = 0F
                activity.binding.ozText.setTextColor(activity.getColor(R.color.t1))
                CacheControl.drinkCapacityUnit = "ML"
                MMKVUtils.put("key_drink_capacity_unit", "ML", true)
                if (activity.capacity < 10f) {
                    activity.capacity = 10f
                }
                // Unlike the OZ branch, this value is passed through formatNumber before it is
                // shown.
                val mlNumber = CapacityUnitUtil.formatNumber(CapacityUnitUtil.convertVolume(activity.capacity))
                activity.binding.capacityInput.setText(mlNumber.toString())
                val change = WaterUnitChange()
                val core = ApplicationScopeViewModelProvider.a() as EventBusCore
                core.e(change, WaterUnitChange::class.java.name)
            }
            2 -> {
                // 点击减号，容量减10，最小为10
                if (activity.capacity > 10) {
                    // Runs only above 10. A capacity of 15 gives 5, which is clamped to 10, so the
                    // field never drops below 10.
                    var result = activity.capacity - 10f
                    if (result < 10f) {
                        result = 10f
                    }
                    val convertVolumeNum = CapacityUnitUtil.convertVolume(result)
                    activity.binding.capacityInput.setText(convertVolumeNum.toString())
                    // Saves whatever activity.capacity holds after setText, not the local result,
                    // under KEY_WATER_CAPACITY_NEW.
                    CacheControl.waterCapacity = activity.capacity
                    MMKVUtils.put("KEY_WATER_CAPACITY_NEW", CacheControl.waterCapacity, false)
                }
            }
            3 -> {
                // 点击加号，容量加10，最大为500
                if (activity.capacity < 500f) {
                    // Mirrors the minus button with an upper bound: 495 plus 10 gives 505, which
                    // is clamped to 500, and at 500 nothing happens.
                    var result = activity.capacity + 10f
                    if (result > 500f) {
                        result = 500f
                    }
                    val convertVolumeNum = CapacityUnitUtil.convertVolume(result)
                    activity.binding.capacityInput.setText(convertVolumeNum.toString())
                    CacheControl.waterCapacity = activity.capacity
                    MMKVUtils.put("KEY_WATER_CAPACITY_NEW", CacheControl.waterCapacity, false)
                }
            }
            4 -> {
                // 杯数加1，最多10杯
                if (activity.cup >= 10) {
                    // At 10 cups the count stays the same and a toast is shown.
                    ToastUtils.showShort(R.string.App_WaterCup)
                } else {
                    activity.binding.cupInput.setText((activity.cup + 1).toString())
                }
            }
            else -> {
                // 杯数减1，最少1杯
                if (activity.cup > 1) {
                    // At 1 cup the click does nothing.
                    activity.binding.cupInput.setText((activity.cup - 1).toString())
                }
            }
        }
    }


}
