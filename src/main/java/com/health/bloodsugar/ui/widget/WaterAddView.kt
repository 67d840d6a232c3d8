/*
 * Shows a water add button that switches to a finished icon once the given total reaches the cup
 * count times the cup capacity. Taps are passed to a supplied callback.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutWaterAddBinding

class WaterAddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, 0) {

    val binding = LayoutWaterAddBinding.inflate(LayoutInflater.from(context), this, true)
    var clickDrink = false

    fun setData(curCapacityAll: Float) {

        // With 8 cups of 250 each the target is 2000, so a total of 2000 or more marks drinking as
        // done and sets clickDrink.
        val waterCupCapacity = CacheControl.waterCup * CacheControl.waterCapacity

        if (curCapacityAll >= waterCupCapacity) {
            clickDrink = true
            binding.ivWaterAdd.visibility = View.GONE
            binding.ivWaterFinish.visibility = View.VISIBLE
        } else {
            clickDrink = false
            binding.ivWaterAdd.visibility = View.VISIBLE
            binding.ivWaterFinish.visibility = View.GONE
        }

    }

    fun setOnClick(callback: () -> Unit) {

        // Each call replaces the earlier click listener.
        binding.ryAdd.setOnClickListener {

            callback.invoke()

        }
    }
}
