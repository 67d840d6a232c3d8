/*
 * Turns a tag and content pair into a mood tag entity, reusing the stored row for the same tag
 * when one exists.
 */
package com.health.bloodsugar.network.entity.req

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.utils.NetTime

data class TagInfo(
    val tag: String,
    val content: String,
){
    suspend fun conv2MoodTagEntity(): MoodTagEntity{
        val dao = SQLDatabase.getDatabase().moodDao
        val old =  dao.queryTagsByTag(tag)

        // An existing row is changed in place and keeps its other fields, while a new one gets
        // fromServer = 0; nothing is saved here, so callers must persist the result.
        val info = if(old!=null){
            old.modifyTagName = content
            old.updateTime = NetTime.now()
            old
        }else{
            MoodTagEntity().apply {
                this.tag = this@TagInfo.tag
                modifyTagName = content
                fromServer = 0
                updateTime = NetTime.now()
            }
        }
        return info
    }
}
