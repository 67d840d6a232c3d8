/*
 * Stores where a downloaded TensorFlow Lite snore model comes from, as a Room row filled from the
 * ai_snore_model JSON field. The url's path is reduced to a file name. That name is resolved
 * inside the snore_tflite cache folder to check whether the model file is present and non-empty.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import java.io.File
import java.net.MalformedURLException
import java.net.URL

/**
 * 打鼾模型
 */
@Entity
data class SnoreModelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    /**
     * tflite模型
     */
    @SerializedName("ai_snore_model")
    var snoreModelUrl: String? = null,
    var updateTime: Long = 0,
) {


    /**
     * Keeps only the url's path, dropping host and query. A malformed url is logged and gives
     * null.
     */
    private fun getFile(): File? {
        return try {
            val url = URL(snoreModelUrl)
            File(url.path)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
    }

    fun getFileName(): String? {
        val file = getFile()
        return file?.name
    }

    /**
     * For example, a url ending in /models/snore.tflite maps to snore.tflite inside the
     * snore_tflite cache folder.
     */
    fun getSnoreFile(): File {
        return File(getSnoreDir(), getFileName() ?: "")
    }

    /**
     * A zero-length file counts as absent, just like a missing one.
     */
    fun snoreFileExist(): Boolean {
        val file = getSnoreFile()
        return file.exists() && file.length() > 0
    }

    companion object {
        private const val SNORE_DIR = "/snore_tflite"

        fun getSnoreDir(): String {
            return BreatheSoundCacheUtil.getFolderPath(SNORE_DIR)
        }
    }

    /**
     * Unlike SnoreLabelEntity, equality here includes the database id and updateTime.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnoreModelEntity) return false

        if (id != other.id) return false
        if (snoreModelUrl != other.snoreModelUrl) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (snoreModelUrl?.hashCode() ?: 0)
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "SnoreModelEntity(id=$id, snoreModelUrl=$snoreModelUrl, updateTime=$updateTime)"
    }


}
