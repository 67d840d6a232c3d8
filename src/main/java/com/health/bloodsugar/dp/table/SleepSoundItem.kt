/*
 * Gson maps each sleep sound JSON entry here; url keeps its field name as its key.
 */
package com.health.bloodsugar.dp.table

import com.google.gson.annotations.SerializedName

data class SleepSoundItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    val url: String
)
