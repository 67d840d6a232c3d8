/*
 * Gson model of a food with brand, description, nutritional contents and its units, read from
 * snake_case JSON keys.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FoodItem(
    @SerializedName("brand_name") var brandName:String,
    @SerializedName("description") var description:String,
    @SerializedName("nutritional_contents") var nutritionalContents: NutritionalContent,
    @SerializedName("units") var units:ArrayList<Units>
)
