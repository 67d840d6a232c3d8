/*
 * Room table row for one volume reading at a given second, with its timestamp and linked cids.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cid defaults to 0 without auto-generation; distinct rows need distinct cids.
 */
@Entity
data class SleepSyncSoundVolumeEntity(
    var volume: Int,
    var sleepIndex: Int,   //第几秒
    var time: Long,

    @PrimaryKey
    var cid: Long = 0L,

    var syncSleepCid: Long = 0L,
    var syncFileCid: Long = 0L,
    // 删除标识，0代表已删除，1代表正常
    var delStatus: Int = 1,
    // 增量同步标识 0代表未同步，1代表已同步
    var syncProcessStatus: Int = 0,
)
