/*
 * Bundles pressure, blood glucose, heart rate and sleep lists into one upload body, which Gson
 * names bp_list, bs_list, hr_list and sleep_list.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.entity.model.SyncDataBloodGlucoseItem
import com.health.bloodsugar.network.entity.model.SyncDataHeartRateInfo
import com.health.bloodsugar.network.entity.model.SyncDataPressureInfo

data class UploadDataReq(
    @SerializedName("bp_list")
    var bpList:List<SyncDataPressureInfo>,
    @SerializedName("bs_list")
    var bsList:List<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")
    var hrList:List<SyncDataHeartRateInfo>,
    @SerializedName("sleep_list")
    var sleepList:List<SleepDbSyncEntity>


)
