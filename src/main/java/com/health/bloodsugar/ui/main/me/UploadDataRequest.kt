/*
 * Packs the caller's pressure, glucose, heart-rate and sleep lists into one UploadDataReq, sends
 * it through uploadUserData and returns the service's result untyped.
 */
package com.health.bloodsugar.ui.main.me

import com.health.bloodsugar.dp.table.SleepDbSyncEntity
import com.health.bloodsugar.network.ApiService
import com.health.bloodsugar.network.entity.model.SyncDataBloodGlucoseItem
import com.health.bloodsugar.network.entity.model.SyncDataHeartRateInfo
import com.health.bloodsugar.network.entity.model.SyncDataPressureInfo
import com.health.bloodsugar.network.entity.req.UploadDataReq
import kotlin.jvm.internal.Ref

/**
 * 上传数据到服务器
 */
suspend fun uploadDataRequest(
    apiService: ApiService,
    pressureDataInfo: Ref.ObjectRef<List<SyncDataPressureInfo>>,
    bloodDataInfo: Ref.ObjectRef<List<SyncDataBloodGlucoseItem>>,
    heartRateDataInfo: Ref.ObjectRef<List<SyncDataHeartRateInfo>>,
    sleepDataInfo: Ref.ObjectRef<List<SleepDbSyncEntity>>
): Any? {
    // Each Ref is read only at this point, so whatever lists the caller stored in the refs
    // beforehand are sent, in the order UploadDataReq takes them.
    return apiService.uploadUserData(
        UploadDataReq(
            pressureDataInfo.element,
            bloodDataInfo.element,
            heartRateDataInfo.element,
            sleepDataInfo.element
        )
    )
}
