/*
 * Room row that describes one per-date sleep database file, also serialised through Gson under
 * snake_case field names. The date string doubles as the file name, and SQLite's -shm and -wal
 * companion files are named from it.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.CTX
import com.health.bloodsugar.utils.UniqueIdGenerator

@Entity
data class SleepDbSyncEntity(
    @PrimaryKey
    var cid: Long = UniqueIdGenerator.nextId(),

    var sid: Long = 0,

    @SerializedName("data_time")
    var dataTime: Long,
    @SerializedName("day_time")
    var date: String,



    @SerializedName("data_url")
    var dataUrl: String = "",

    /*数据删除状态：0-> 已删除； 1-> 未删除，可用*/
    @SerializedName("delete_status")
    var delStatus: Int = 1,

    /**
     * 同步数据库状态：0-> 已上传服务器； X > 0 未上传服务器；
     * 上传服务器之后，syncStatus=0
    */
    var syncStatus: Int = 1,

    ) {
    fun dbName(): String {
        return date
    }

    fun dbShmName(): String {
        return date.plus("-shm")
    }

    fun dbWalName(): String {
        return date.plus("-wal")
    }

    /**
     * Not stored by Room; -1 is its value until set.
     */
    @Ignore
    //下载状态
    var downloadStatus: Int = -1

    companion object{
        private const val SLEEP_SYNC_DIR = "sleep_sync_db"

        /**
         * Returns the folder that holds the app database "syncdb", or an empty string when the
         * path has no parent.
         */
        fun getSleepSyncDir():String{
            return CTX.getAppContext().getDatabasePath("syncdb").parent?:""
        }

    }

}
