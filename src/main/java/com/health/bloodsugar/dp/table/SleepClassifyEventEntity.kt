/*
 * Room entity holding one sleep-classification sample (confidence, light, motion, timestamp),
 * linked to a sleep record through sleepId, plus sync bookkeeping columns. The companion converts
 * a Play services SleepClassifyEvent into a row and sums a sleep duration from a list of stored
 * samples.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.location.SleepClassifyEvent

@Entity
data class SleepClassifyEventEntity(
    val sleepId: Long,
    var confidence: Int,
    var light: Int,
    var timestamp: Long,
    var motion: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1,
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0")
    var syncProcessStatus: Int = 0,
) {
    companion object {

        // 将 SleepClassifyEvent 转换为 SleepClassifyEventEntity
        fun from(sleepId: Long, sleepClassifyEvent: SleepClassifyEvent): SleepClassifyEventEntity {
            // Only the sensor fields are copied, so id stays 0 for Room to autogenerate and the
            // sync columns keep their defaults (delStatus 1, syncStatus 1, syncProcessStatus 0).
            return SleepClassifyEventEntity(
                sleepId = sleepId,
                timestamp = sleepClassifyEvent.timestampMillis,
                confidence = sleepClassifyEvent.confidence,
                motion = sleepClassifyEvent.motion,
                light = sleepClassifyEvent.light
            )
        }




        /**
         * 计算实际睡眠时长
         * 算法思路：
         * 1.按照时间戳从小到大排序数据
         * 2.从第一项开始，依次判断confidence值：
         *   如果confidence>=33，计入睡眠时长；否则不计入
         * 3.对于计入的项，与上一项的时间戳（第一项与startTime）计算差值，累加得到睡眠时长
         */
        fun getActualSleepDuration(
            eventList: List<SleepClassifyEventEntity>,
            startTime: Long
        ): Long {
            // An empty list returns 0.
            var duration = 0L
            var lastTimestamp = startTime
            eventList.sortedBy { it.timestamp }.forEach { item ->
                if (item.confidence >= 33) {
                    // Each counted sample adds the gap back to the previous sample, or to
                    // startTime for the first one. Example: startTime 1000 and samples at 2000
                    // (confidence 50), 3000 (20) and 4000 (40) give 1000 + 0 + 1000 = 2000.
                    duration += item.timestamp - lastTimestamp
                }
                // This advances even for skipped samples, so a low-confidence gap is never
                // credited to the next counted sample.
                lastTimestamp = item.timestamp
            }
            return duration
        }


    }


}
