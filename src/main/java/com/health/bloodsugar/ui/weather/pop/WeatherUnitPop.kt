/*
 * A popup that offers two temperature units; picking one saves it with WeatherInfo.changeUnit,
 * passes it to the callback, then closes the popup.
 */
package com.health.bloodsugar.ui.weather.pop

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.network.news.entity.WeatherInfo
import com.health.bloodsugar.ui.weather.WeatherParticularsActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click

class WeatherUnitPop(activity: WeatherParticularsActivity, onClickLister: (unit: Int) -> Unit) : PopupWindow(activity) {
    companion object {
        const val UNIT_FAHRENHEIT = 0
    }

    val activity: Activity = activity

    init {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_weather_unit_pop, null)
        // A tap on the root view that lands outside both options closes the popup without changing
        // the unit.
        inflate.setOnClickListener { dismiss() }
        val tvDuF = inflate.findViewById<AppCompatTextView>(R.id.tv_unit_f)!!
        val tvDuC = inflate.findViewById<AppCompatTextView>(R.id.tv_unit_c)!!
        tvDuF.click {
            WeatherInfo.changeUnit(UNIT_FAHRENHEIT)
            onClickLister.invoke(UNIT_FAHRENHEIT)
            // The isShowing check keeps dismiss from running on a popup that is already closed.
            if (isShowing) dismiss()
        }
        tvDuC.click {
            // Celsius
            WeatherInfo.changeUnit(1)
            onClickLister.invoke(1)
            if (isShowing) dismiss()
        }
        contentView = inflate
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is fixed at 167dp, converted to pixels for the screen density, and the height
        // follows the content.
        width = ConvertUtils.dp2px(167f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being both focusable and outside-touchable lets a touch outside the popup, or the back
        // key, close it.
        isFocusable = true
        isOutsideTouchable = true
    }
}
