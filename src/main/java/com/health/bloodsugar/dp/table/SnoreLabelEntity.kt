/*
 * Holds one sound-category label as a Room row that Gson can also fill from server JSON (ai_tag,
 * ai_flag, icon_url, animation_url), plus UI-only fields that Room ignores. Display text comes
 * from the server-supplied name, or else from a string resource chosen by type. The animation url
 * is reduced to its file name, and that name is looked up inside the snore_lottie cache folder.
 * The companion builds preset label lists keyed by the same type numbers used in the two text
 * lookups, so a type value must mean the same thing in getSoundTypeText, getSoundTLabelReportText
 * and every list builder.
 */
package com.health.bloodsugar.dp.table

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.utils.LanguageUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.File
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL
import kotlin.random.Random

/**
 * 从服务器返回的标签信息
 */
@Entity
data class SnoreLabelEntity(
    //数据库id
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    //本地定义的type
    var type: Int = 0,
    //ai的tag
    @SerializedName("ai_tag")
    var aiTag: String? = null,
    var name: String? = null,
    @SerializedName("ai_flag")
    var aiFlag: Int = AI_FLAG_UN_SUPPORT,
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    //动画
    @SerializedName("animation_url")
    var animationUrl: String? = null,
    var updateTime: Long = 0,
    var lang: String = LanguageUtils.getLanguageCode()
) {
    //标签下的次数
    @Ignore
    var count: Int = 0

    @Ignore
    var duration: Long = 0

    /**
     * Transient keeps the cached bitmap out of Gson serialization, and Ignore keeps it out of
     * Room. The SoftReference lets the system reclaim the bitmap under memory pressure, so callers
     * must handle a reference that has been cleared.
     */
    @Transient
    @Ignore
    var iconBmp: SoftReference<Bitmap>? = null

    /**
     * Selection state for the UI. It is not stored, but equals and hashCode compare it.
     */
    @Ignore
    var isSelect = false

    //新标签是否阅读过了
    @Ignore
    var isRead: Boolean = true


    /**
     * A non-empty server name wins. Otherwise the type picks a string resource: type 8 with a null
     * name gives App_Animals, while type 4 or any unlisted type gives App_Video_text14.
     */
    fun getSoundTypeText(): String {
        if (!name.isNullOrEmpty()) {
            return name!!
        }
        val resId = when (type) {
            1 -> R.string.App_Sleep5
            2 -> R.string.App_Somniloquy
            3 -> R.string.App_Molar
            6 -> R.string.App_Flart
            5 -> R.string.App_Cough
            7 -> R.string.App_Footsteps
            8 -> R.string.App_Animals
            10 -> R.string.App_Voices
            9 -> R.string.App_Environment
            else -> R.string.App_Video_text14
        }
        return getString2(resId)
    }


    /**
     * Only the url's path is kept, so the host and any query are dropped. A malformed url is
     * logged and yields null.
     */
    private fun getFile(): File? {
        return try {
            val url = URL(animationUrl)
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


    companion object {
        const val AI_FLAG_UN_SUPPORT = 0
        const val AI_FLAG_SUPPORT = 1

        const val LABEL_SNORE_SNORE = "snoring"
        const val LABEL_SNORE_SOMNILOQUY = "somniloquy"
        const val LABEL_SNORE_MOLAR = "molar"
        const val LABEL_SNORE_OTHER = "other"
        const val LABEL_SNORE_COUGH = "cough"
        const val LABEL_SNORE_FART = "fart"
        const val LABEL_SNORE_FOOTSTEPS = "footsteps"
        const val LABEL_SNORE_ANIMAL = "animal"
        const val LABEL_SNORE_NOISE = "noise"
        const val LABEL_SNORE_VOICE = "voice"


        fun checkReportRecordingClickTags(sleepId: Long, label: Int) {
        }

        fun checkReportRecordingTags(sleepId: Long, label: Int) {
        }

        /**
         * Subfolder passed to BreatheSoundCacheUtil.getFolderPath; animation files are stored
         * under it by file name.
         */
        private const val SNORE_LOTTIE_DIR = "/snore_lottie"

        fun getSnoreLottieDir(): String {
            return BreatheSoundCacheUtil.getFolderPath(SNORE_LOTTIE_DIR)
        }

        /**
         * Builds five labels with random counts from 4 to 9, since nextInt's upper bound is
         * exclusive. The first label is both read and selected, and the other four are unread.
         */
        fun getFakerLabels(): MutableList<SnoreLabelEntity> {
            val labels = mutableListOf<SnoreLabelEntity>()
            labels.add(SnoreLabelEntity(type = 1, aiTag = LABEL_SNORE_SNORE, aiFlag = AI_FLAG_SUPPORT).apply {
                count = Random.nextInt(4, 10)
                isRead = true
            })
            labels.add(SnoreLabelEntity(type = 7, aiTag = LABEL_SNORE_FOOTSTEPS, aiFlag = AI_FLAG_SUPPORT).apply {
                count = Random.nextInt(4, 10)
                isRead = false
            })
            labels.add(SnoreLabelEntity(type = 2, aiTag = LABEL_SNORE_SOMNILOQUY, aiFlag = AI_FLAG_SUPPORT).apply {
                count = Random.nextInt(4, 10)
                isRead = false
            })
            labels.add(SnoreLabelEntity(type = 8, aiTag = LABEL_SNORE_ANIMAL, aiFlag = AI_FLAG_SUPPORT).apply {
                count = Random.nextInt(4, 10)
                isRead = false
            })
            labels.add(SnoreLabelEntity(type = 4, aiTag = LABEL_SNORE_OTHER, aiFlag = AI_FLAG_SUPPORT).apply {
                count = Random.nextInt(4, 10)
                isRead = false
            })
            labels[0].isSelect = true
            return labels
        }

        /**
         * Builds four labels (types 1, 2, 3 and 5) with zero counts; the first is selected and
         * read.
         */
        fun getEmptyLabels(): MutableList<SnoreLabelEntity> {
            val labels = mutableListOf<SnoreLabelEntity>()
            labels.add(SnoreLabelEntity(type = 1, aiTag = LABEL_SNORE_SNORE, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 2, aiTag = LABEL_SNORE_SOMNILOQUY, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 3, aiTag = LABEL_SNORE_MOLAR, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 5, aiTag = LABEL_SNORE_COUGH, aiFlag = AI_FLAG_SUPPORT))

            labels[0].isSelect = true
            labels[0].isRead = true
            return labels
        }

        /**
         * Builds all ten types, 1 to 10, with none selected and every label keeping the default
         * read state. The list order differs from type order: fart (6) comes before cough (5),
         * voice (10) before noise (9), and other (4) comes last.
         */
        fun getAllLabels(): MutableList<SnoreLabelEntity> {
            val labels = mutableListOf<SnoreLabelEntity>()
            labels.add(SnoreLabelEntity(type = 1, aiTag = LABEL_SNORE_SNORE, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 2, aiTag = LABEL_SNORE_SOMNILOQUY, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 3, aiTag = LABEL_SNORE_MOLAR, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 6, aiTag = LABEL_SNORE_FART, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 5, aiTag = LABEL_SNORE_COUGH, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 7, aiTag = LABEL_SNORE_FOOTSTEPS, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 8, aiTag = LABEL_SNORE_ANIMAL, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 10, aiTag = LABEL_SNORE_VOICE, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 9, aiTag = LABEL_SNORE_NOISE, aiFlag = AI_FLAG_SUPPORT))
            labels.add(SnoreLabelEntity(type = 4, aiTag = LABEL_SNORE_OTHER, aiFlag = AI_FLAG_SUPPORT))
            return labels
        }

        /**
         * Returns a fixed English pair for reports. It uses the same type mapping as
         * getSoundTypeText, but type 4 and unlisted types give Other, and the server name is never
         * consulted.
         */
        fun getSoundTLabelReportText(type: Int): Pair<String, String> {
            return when (type) {
                1 -> Pair("From", "Snoring")
                2 -> Pair("From", "Somniloquy")
                3 -> Pair("From", "Molar")
                6 -> Pair("From", "Flart")
                5 -> Pair("From", "Cough")
                7 -> Pair("From", "Footsteps")
                8 -> Pair("From", "Animals")
                10 -> Pair("From", "Voices")
                9 -> Pair("From", "Environment")
                else -> Pair("From", "Other")
            }
        }
    }

    /** The label's animation: its url and the file it is kept in; a video when its url is a network one. */
    val snoreLottie: String get() = animationUrl.orEmpty()
    /**
     * Empty when the url yields no file name.
     */
    val snoreLottieFileName: String get() = getFileName().orEmpty()
    /**
     * True for any non-empty url, local or network. isNetVideo narrows this to urls starting with
     * http.
     */
    val isVideoAsset: Boolean get() = !animationUrl.isNullOrEmpty()
    fun isNetVideo() = animationUrl?.startsWith("http") == true

    /**
     * A zero-length file counts as absent, just like a file that does not exist.
     */
    fun snoreLottieFileExist(): Boolean {
        val file = getSnoreLottieFile()
        return file.exists() && file.length() > 0
    }

    /**
     * Resolves the cache location from the url's file name alone, so two urls ending in the same
     * name map to the same file.
     */
    fun getSnoreLottieFile(): File {
        return File(getSnoreLottieDir(), getFileName() ?: "")
    }


    override fun toString(): String {
        return "SnoreLabelEntity(id=$id, type=$type, aiTag=$aiTag, name=$name, aiFlag=$aiFlag, iconUrl=$iconUrl, animationUrl=$animationUrl, updateTime=$updateTime, lang=$lang)"
    }

    /**
     * Equality ignores id, updateTime, lang and duration but includes the UI fields count,
     * isSelect and isRead. A row read from the database therefore equals a preset label with the
     * same content only when their UI state also matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SnoreLabelEntity

        if (type != other.type) return false
        if (aiTag != other.aiTag) return false
        if (name != other.name) return false
        if (aiFlag != other.aiFlag) return false
        if (iconUrl != other.iconUrl) return false
        if (animationUrl != other.animationUrl) return false
        if (count != other.count) return false
        if (isSelect != other.isSelect) return false
        if (isRead != other.isRead) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares. Because count, isSelect and isRead are
     * mutable, changing them on an object held in a hash set, or used as a map key, changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (aiTag?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + aiFlag
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (animationUrl?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + isRead.hashCode()
        return result
    }


}
