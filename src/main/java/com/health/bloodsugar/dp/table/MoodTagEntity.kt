/*
 * Holds a mood tag as a Room row and a Parcelable whose display text comes from a user-edited name
 * or a per-language map. listLangConvToMap parses the JSON in content into contentMap, which
 * convContentToStr then reads. conv2SleepTag copies the fields into a SleepNewTagEntity.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
@TypeConverters(HasMapConverters::class)
data class MoodTagEntity(
    @PrimaryKey(autoGenerate = true)
    var localId: Long? = null,

    var tag: String? = null,

    var modifyTagName: String? = null,

    var contentMap: HashMap<String, String>? = null,


    var fromServer: Int = 1,
    var isLocalDelete: Int = LOCAL_UNDELETE,
    var updateTime: Long = 0,
) : Parcelable {


    /**
     * The flags for isLocalDelete: LOCAL_DELETE is 0 and LOCAL_UNDELETE is 1, which is the
     * default.
     */
    companion object {
        const val LOCAL_DELETE = 0
        const val LOCAL_UNDELETE = 1
    }

    @Ignore
    var content: String? = null

    @Ignore
    var isSelect: Boolean = false

    @Ignore
    var isOnlyLocalExist = false


    fun conv2SleepTag() : SleepNewTagEntity {
        // The id is fixed at -1, and the date is updateTime formatted with DATE_PATTERN.
        val entity =  SleepNewTagEntity(
            id = -1,
            tag = tag,
            fromServer = fromServer,
            delStatus = isLocalDelete,
            updateTime = updateTime,
            date = DateUtils.formatMillis(
                updateTime,
                DateUtils.DATE_PATTERN
            )
        )
        entity.localId2 = localId
        entity.convContent = convContentToStr()
        return entity
    }

    /**
     * Uses the other entity's text when it is non-empty, and otherwise this one's. For example, a
     * null entity gives this tag's own text.
     */
    fun convOutContentToStr(entity: MoodTagEntity?) : String {
        val result = entity?.convContentToStr()
        return if (result.isNullOrEmpty()) {
            convContentToStr()
        } else result
    }

    // Prefers the user-edited name, then the current language, then the "default" entry
    fun convContentToStr() : String {
        return if (modifyTagName.isNullOrEmpty()) {
            if (contentMap.isNullOrEmpty()) {
                ""
            } else {
                // Example: with map {"en":"Happy","default":"Glad"} and language "fr", the result
                // is "Glad". An empty "en" value also falls back to "Glad".
                contentMap?.get(LanguageUtils.getLanguageCode()).takeIf { !it.isNullOrEmpty() }
                    ?: contentMap?.get("default") ?: ""
            }
        } else modifyTagName ?: ""
    }

    suspend fun listLangConvToMap() {
        // If content is null or empty, contentMap is left as it is.
        if (!content.isNullOrEmpty()) {
            val list : List<LangContent> = GsonUtils.fromJson(
                content,
                object : TypeToken<List<LangContent>>() {}.type
            )

            // Builds a new map. A language listed twice keeps its last name.
            contentMap = hashMapOf()
            list.forEach {
                contentMap!!.put(it.lang, it.name)
            }
        }
    }
}
