/*
 * Holds four Gson-mapped lists from one sync payload, keyed bp_list, bs_list, hr_list and
 * sleep_list, holding pressure, blood glucose, heart rate and sleep entries.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.entity.model.SyncDataBloodGlucoseItem
import com.health.bloodsugar.network.entity.model.SyncDataHeartRateInfo
import com.health.bloodsugar.network.entity.model.SyncDataPressureInfo

/**
 * Kotlin types these lists as non-null, but Gson can still leave one null when its key is absent.
 */
data class SyncData(
    @SerializedName("bp_list")
    var bpList: MutableList<SyncDataPressureInfo>,
    @SerializedName("bs_list")
    var bsList: MutableList<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")
    var hrList: MutableList<SyncDataHeartRateInfo>,
    @SerializedName("sleep_list")
    var sleepList: MutableList<SleepDbSyncEntity>
)
