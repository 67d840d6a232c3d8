/*
 * Room stores one row per sleep sound recording, holding its file path, snore results and server
 * sync fields. The entity is Parcelable. Its check methods count a recording as present locally
 * when the file exists and is non-empty, and as present remotely when syncUploadUrl is non-empty.
 * A download counts as running while DownLoadPool holds an active coroutine scope under the
 * syncCid key. Room ignores downloadStatus, so it is never stored.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.health.bloodsugar.network.download.DownLoadPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Parcelize writes only primary-constructor properties, so downloadStatus is back at -1 after
 * unparcelling.
 */
@Parcelize
@Entity
data class SleepSoundFileEntity(
    /**
     * 主键id
     * */
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    /**
     * SoundEntity表id
     * */
    var soundId: Long,
    var filePath: String? = null,
    /** 创建时间 */
    var createTime: Long,
    /**
     * 打呼噜分数
     * */
    @ColumnInfo(defaultValue = "0.0") var snoreScore: Float = 0f,
    /**
     * 是否已上传服务器
     * */
    @ColumnInfo(defaultValue = "0") var isUpload: Boolean = false,
    /**
     * 原打呼噜的类型
     * */
    @ColumnInfo(defaultValue = "1") var originSnoreType: Int = 4,

    /**
     * 呼噜的类型
     * */
    @ColumnInfo(defaultValue = "1") var snoreType: Int = 1,
    /**
     * 是否检测出过打呼噜
     * */
    @ColumnInfo(defaultValue = "1") var isDetect: Boolean = true,
    /**
     * 是否已收藏
     * */
    @ColumnInfo(defaultValue = "0") var isCollect: Boolean = false,
    /**
     * 是否可读
     * */
    @ColumnInfo(defaultValue = "1") var isRead: Boolean = true,


    /**
     * --------------------------------------服务器-----------------------------
     * */
    //服务器的cid
    var syncCid: Long? = null,
    //所属那个声音文件的cid
    @ColumnInfo(defaultValue = "0") var syncSoundCid: Long = 0,
    //这个文件上传到服务器的地址
    var syncUploadUrl: String? = null,
    //这个文件的后端处理进度
    //delaultValue 是schema的一部分
    @ColumnInfo(defaultValue = "0") var syncProcessStatus: Int = 0,

    /**
     * 是否已删除
     * delaultValue 是schema的一部分
     * */
    @ColumnInfo(defaultValue = "1")
    var delStatus: Int = 1,
    /**
     * 是否已同步到服务器
     * delaultValue 是schema的一部分
     * */
    @ColumnInfo(defaultValue = "1")
    var syncStatus: Int = 1
) : Parcelable {
    /**
     * 服务器的下载状态
     * */
    @Ignore
    var downloadStatus: Int = -1


    fun fileExistLocal(): Boolean {
        // A null filePath is checked as an empty path, which gives false here rather than
        // throwing.
        val file = File(filePath ?: "")
        // A zero-byte file counts as missing.
        return file.exists() && file.length() > 0
    }

    /**
     * 本地或者服务器有只算文件存在
     * */
    fun fileExistLocalOrNet(): Boolean {

        // Short-circuits on a usable local file; otherwise any non-empty upload URL counts,
        // whatever syncProcessStatus holds.
        return fileExistLocal() || !syncUploadUrl.isNullOrEmpty()
    }

    /**
     * 只存在服务器上，本地没有
     * */
    fun fileOnlyExistNet(): Boolean {

        // True only when the local copy is missing or empty and an upload URL is set.
        return !fileExistLocal() && !syncUploadUrl.isNullOrEmpty()
    }


    /**
     * 当前文件是否正在下载中
     * */
    fun isDownloading(): Boolean {
        // A null syncCid becomes the key "null".
        val key = syncCid.toString()
        // A missing scope yields null, and "== true" turns that into false.
        return DownLoadPool.scopes[key]?.isActive == true
    }

}
