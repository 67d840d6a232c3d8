/*
 * Room entity for a sleep tag whose display text can come from three sources. listLangConvToMap
 * parses the JSON in content into contentMap, keyed by language. validContent then picks
 * convContent first, raw content for tags with fromServer 0, and otherwise the contentMap entry
 * for the current language. A server tag shows text only once contentMap is filled, either from
 * its stored column or by listLangConvToMap.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.UniqueIdGenerator
import java.util.HashMap

@Entity
@TypeConverters(HasMapConverters::class)
data class SleepNewTagEntity(
    var id: Long,
    val tag: String? = null,
    var content: String? = null,
    var contentMap: HashMap<String, String>? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    var fromServer: Int = 1,
    @Deprecated("")
    var isDelete: Int = 0,
    var updateTime: Long = 0,
    var date: String,
    @PrimaryKey var cid: Long = UniqueIdGenerator.nextId(),
    var oldDbId: Long = 0,
    var delStatus: Int = 1,
    var syncStatus: Int = 1
) {
    /**
     * Not stored by Room; when non-empty it overrides every other source in validContent.
     */
    @Ignore
    var convContent: String? = null

    @Ignore
    var localId2: Long? = null
    /**
     * Null or empty content leaves contentMap unchanged; otherwise the map is replaced. If a
     * language appears twice, the later entry wins, so [{en, Nap}, {en, Doze}] gives en -> Doze.
     */
    suspend fun listLangConvToMap() {
        if (content.isNullOrEmpty()) return
        val type = object : TypeToken<List<LangContent>>() {}.type
        val lang = GsonUtils.fromJson<List<LangContent>>(content, type)
        contentMap = HashMap()
        lang.forEach {
            contentMap!![it.lang] = it.name
        }
    }

    val validContent: String get() {
        return if (!convContent.isNullOrEmpty()) {
            convContent!!
        } else if (fromServer == 0) {
            content ?: ""
        } else {
            if (contentMap.isNullOrEmpty()) {
                ""
            } else {
                // Fall back to the "default" entry when the current language has no text
                val localized = contentMap!![LanguageUtils.getLanguageCode()]
                // With language fr and the map {default: Nap}, this returns Nap; if both lookups
                // fail, it returns an empty string.
                if (localized.isNullOrEmpty()) contentMap!!["default"] ?: "" else localized
            }
        }
    }


    /**
     * Compares every constructor field but skips convContent and localId2, so entities that differ
     * only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepNewTagEntity) return false

        if (id != other.id) return false
        if (tag != other.tag) return false
        if (content != other.content) return false
        if (contentMap != other.contentMap) return false
        if (iconUrl != other.iconUrl) return false
        if (fromServer != other.fromServer) return false
        if (isDelete != other.isDelete) return false
        if (updateTime != other.updateTime) return false
        if (date != other.date) return false
        if (cid != other.cid) return false
        if (oldDbId != other.oldDbId) return false
        if (delStatus != other.delStatus) return false
        if (syncStatus != other.syncStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, with the usual 31 multiplier, so equal
        // entities hash alike.
        var result = id.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (contentMap?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + fromServer
        result = 31 * result + isDelete
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + oldDbId.hashCode()
        result = 31 * result + delStatus
        result = 31 * result + syncStatus
        return result
    }

}
