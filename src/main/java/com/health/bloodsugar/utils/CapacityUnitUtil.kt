/*
 * Converts and labels drink volumes that arrive in millilitres, according to
 * CacheControl.drinkCapacityUnit. "ML" keeps millilitres and any other value converts to ounces.
 * formatVolume chains convertVolume, formatNumber and the unit label.
 */
package com.health.bloodsugar.utils

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.roundFloat

object CapacityUnitUtil {

    fun convertVolume(ml: Float): Float {
        if (CacheControl.drinkCapacityUnit == "ML") {
            return ml
        }
        // 0.0338 oz per ml, rounded to 3 places; for example, 250 ml becomes 8.45.
        return (ml * 0.0338f).roundFloat(3)
        
    }

    fun formatNumber(value: Float): String {
        val intValue = value.toInt()
        // Whole values print without a decimal: 500f gives "500" rather than "500.0".
        return if (intValue.toFloat() == value) {
            intValue.toString()
        } else {
            value.roundFloat(3).toString()
        }
    }

    fun formatVolume(ml: Float): String {
        val convertedValue = convertVolume(ml)
        val formattedValue = formatNumber(convertedValue)
        val unit = if (CacheControl.drinkCapacityUnit == "ML" || CacheControl.drinkCapacityUnit == null) {
            "ml"
        } else {
            "oz"
        }
        return "$formattedValue$unit"
    }

}
