/*
 * Maps one JSON unit entry: a value and unit label, a nutrition multiplier, an index and an id.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName

data class Units(
    @SerializedName("value")
    var value: Float,
    @SerializedName("unit")
    var unit: String,
    @SerializedName("nutrition_multiplier")
    var nutritionMultiplier: Float,
    @SerializedName("index")
    var index: Int,
    @SerializedName("id")
    var id: Long
)
