/*
 * Room table row holding a volume level with its time, sound file and sleep session, plus per-row
 * sync and deletion status fields.
 */
package com.health.bloodsugar.dp.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaultValue entries only set SQL column defaults, so Kotlin code must still pass sleepId,
 * volume, sleepIndex and time, and a null id lets Room assign one on insert.
 */
@Entity
data class SleepSoundVolumeEntity(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var soundFileId: Long? = null,
    @ColumnInfo(defaultValue = "-1") var sleepId: Long?,
    var volume: Int,
    @ColumnInfo(defaultValue = "0") var sleepIndex: Int,
    var time: Long,
    var syncCid: Long? = null,
    @ColumnInfo(defaultValue = "0") var syncFileCid: Long = 0L,
    @ColumnInfo(defaultValue = "0") var syncProcessStatus: Int = 0,
    @ColumnInfo(defaultValue = "1") var delStatus: Int = 1,
    @ColumnInfo(defaultValue = "1") var syncStatus: Int = 1,
) {
    override fun toString(): String {
        return "SleepSoundVolumeEntity(id=$id, soundFileId=$soundFileId, sleepId=$sleepId, volume=$volume, sleepIndex=$sleepIndex, time=$time, syncCid=$syncCid, syncFileCid=$syncFileCid, syncProcessStatus=$syncProcessStatus, delStatus=$delStatus, syncStatus=$syncStatus)"
    }
}
