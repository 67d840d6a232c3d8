/*
 * Describes one mood icon as both a Room row and a Parcelable, holding localized name and content
 * as language-code maps stored through HasMapConverters. JSON lists in the transient name and
 * content fields are turned into those maps. Reads pick the current language and fall back to
 * "default", and conv2MoodIconInfo packs the results into MoodIconInfo.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.network.entity.req.MoodIconInfo
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.UniqueIdGenerator
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
@TypeConverters(HasMapConverters::class)
data class MoodIconEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Int? = null,
    val tag: String = UniqueIdGenerator.nextId().toString(),
    var contentMap: HashMap<String, String>? = null,
    var nameMap: HashMap<String, String>? = null,
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("start_color")
    var startColor: String? = null,
    @SerializedName("end_color")
    var endColor: String? = null,
    var fromServer: Int = 1,
    var updateTime: Long = 0L,
) : Parcelable {
    /**
     * Room and Parcelize both ignore this field, so it is lost on reload or unparceling; it holds
     * the raw JSON list that listNameConvToMap reads.
     */
    @IgnoredOnParcel
    @Ignore
    var name: String? = null

    @IgnoredOnParcel
    @Ignore
    var content: String? = null

    @IgnoredOnParcel
    @Ignore
    var isSelect: Boolean = false


    fun conv2MoodIconInfo(): MoodIconInfo {
        return MoodIconInfo(
            tag = tag,
            content = convContentToStr(),
            name = convNameToStr(),
            iconUrl = iconUrl,
            startColor = startColor,
            endColor = endColor,
        )
    }

    /**
     * With contentMap {en=Happy, default=Glad}, an en device gets Happy, while fr finds nothing
     * and falls back to Glad; with no default entry either, the result is an empty string.
     */
    fun convContentToStr(): String {
        if (contentMap.isNullOrEmpty()) {
            return ""
        }
        var result = contentMap?.get(LanguageUtils.getLanguageCode()) ?: ""
        if (result.isNullOrEmpty()) {
            // 默认语言
            result = contentMap?.get("default") ?: ""
        }
        return result
    }

    fun convNameToStr(): String {
        if (nameMap.isNullOrEmpty()) {
            return ""
        }
        var result = nameMap?.get(LanguageUtils.getLanguageCode()) ?: ""
        if (result.isNullOrEmpty()) {
            // 默认语言
            result = nameMap?.get("default") ?: ""
        }
        return result
    }

    suspend fun listLangConvToMap() {
        if (content.isNullOrEmpty()) {
            return
        }
        val gsonType = object : TypeToken<List<LangContent>>() {}.type
        val list = GsonUtils.fromJson<List<LangContent>>(content, gsonType)
        contentMap = HashMap()
        list.forEach {
            contentMap?.put(it.lang, it.name)
        }
    }

    /**
     * Replaces nameMap with a fresh map keyed by lang, so earlier entries are dropped and a
     * repeated lang keeps its last name.
     */
    suspend fun listNameConvToMap() {
        if (name.isNullOrEmpty()) {
            return
        }
        val gsonType = object : TypeToken<List<LangContent>>() {}.type
        val list = GsonUtils.fromJson<List<LangContent>>(name, gsonType)
        nameMap = HashMap()
        list.forEach {
            nameMap?.put(it.lang, it.name)
        }
    }
}
