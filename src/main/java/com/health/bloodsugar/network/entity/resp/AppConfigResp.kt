/*
 * Pairs an optional snore model config with optional scene materials; scenesData defaults to null
 * for Kotlin callers.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.dp.table.SleepMaterialEntity
import com.health.bloodsugar.dp.table.SnoreModelEntity

data class AppConfigResp(
    @SerializedName("app_conf") val appConf: SnoreModelEntity?,
    @SerializedName("scenes") val scenesData: List<SleepMaterialEntity>? = null
)
