/*
 * Upload request that wraps one list of RecordInfo items.
 */
package com.health.bloodsugar.network.entity.req

data class UploadRecordMoodReq(val list:List<RecordInfo>)
