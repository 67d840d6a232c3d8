/*
 * Room table row for one recorded sound file, holding its snore score, original and current snore
 * type, upload, detection, collection and read flags, and soft-delete and sync markers.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SleepSyncSoundFileEntity(
    var filePath: String? = null,
    var createTime: Long,
    var snoreScore: Float = 0f,
    var isUpload: Boolean = false,
    var originSnoreType: Int = 4,
    var snoreType: Int = 1,
    var isDetect: Boolean = true, //是否参与检测
    var isCollect: Boolean = false,
    var isRead: Boolean = true, //是否已读

    @PrimaryKey
    var cid: Long = 0L,

    var syncSoundCid: Long = 0L,

    var syncUploadUrl: String? = null,
    // 删除标识，0代表已删除，1代表正常
    var delStatus: Int = 1,
    // 增量同步标识 0代表未同步，1代表已同步
    var syncProcessStatus: Int = 0,

    )
