/*
 * Converts an incoming mood icon description into a MoodIconEntity, merging it into any stored row
 * that has the same tag. Name and content are kept per language under the current language code,
 * so text already stored for other languages on an existing row is kept. The icon URL and colors
 * are always overwritten.
 */
package com.health.bloodsugar.network.entity.req

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.health.bloodsugar.utils.LanguageUtils

data class MoodIconInfo (
    val tag: String? = null,
    var content: String? = null,
    var name: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("start_color") val startColor: String? = null,
    @SerializedName("end_color") val endColor: String? = null
) {
    /**
     * Must run in a coroutine because the DAO lookup suspends; it returns the entity without
     * saving it.
     */
    suspend fun conv2MoodIconEntity(): MoodIconEntity {
        val moodIconDao = SQLDatabase.getDatabase().moodDao
        // A null tag is looked up under the same empty fallback used when creating, so lookup and
        // creation agree.
        var oldIconEntity = moodIconDao.queryIconByTag(tag ?: "")
        if (oldIconEntity == null) {
            oldIconEntity = MoodIconEntity(tag = tag ?: "")
            oldIconEntity.nameMap = HashMap()
            oldIconEntity.nameMap!![LanguageUtils.getLanguageCode()] = name ?: ""

            oldIconEntity.contentMap = HashMap()
            oldIconEntity.contentMap!![LanguageUtils.getLanguageCode()] = content ?: ""

            oldIconEntity.iconUrl = iconUrl
            oldIconEntity.startColor = startColor
            oldIconEntity.endColor = endColor
            // Newly created locally, not received from the server
            oldIconEntity.fromServer = 0
        }else{
            // A stored row may lack either map, so it is created before writing to avoid a null
            // dereference.
            if (oldIconEntity.nameMap == null) {
                oldIconEntity.nameMap = HashMap()
            }
            oldIconEntity.nameMap!![LanguageUtils.getLanguageCode()] = name ?: ""

            if (oldIconEntity.contentMap == null) {
                oldIconEntity.contentMap = HashMap()
            }
            oldIconEntity.contentMap!![LanguageUtils.getLanguageCode()] = content ?: ""

            oldIconEntity.iconUrl = iconUrl
            oldIconEntity.startColor = startColor
            oldIconEntity.endColor = endColor
        }
        // Both branches stamp the current time.
        oldIconEntity.updateTime = System.currentTimeMillis()
        return oldIconEntity
    }
}
