/*
 * Room row for one blood glucose reading, with cid as the primary key and integer codes for
 * deletion and sync state.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BloodGlucoseEntity")
data class BloodGlucoseEntity(
    @PrimaryKey var cid: Long = 0L,//checkid,用来标识该血糖值唯一id
    var sid: Long = 0L,//血糖测量id
    var value: Float,//血糖值
    var statusId: Int,//状态值id
    var addTime: Long,//添加的时间，绝对时间戳
    var delStatus: Int = 1,//删除状态，1-正常，2-已删除
    var syncStatus: Int = 1//同步状态，1-未同步，2-已同步
)
