/*
 * Gson model pairing a unit index and an amount with its food item.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class Food(
    @SerializedName("unit_index") var unitIndex: Int,
    @SerializedName("value") var value:Float,
    @SerializedName("food") var foodItems: FoodItem
)
