/*
 * Room type converters that store an AIDoctorMessageEntity as a Gson JSON string and read it back.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement

/**
 * 每个table类就需要创建一个对应的类型转换类，将字段转化为可以存储的类型
 */
class ConversationConverter {
    @TypeConverter
    fun toJson(entity: AIDoctorMessageEntity?): String? {
        if (entity == null) return null
        return GsonUtils.getGson().toJson(entity)
    }

    @TypeConverter
    fun toEntity(json: String?): AIDoctorMessageEntity? {
        if (json.isNullOrBlank()) return null
        // The JSON is parsed twice, once as a tree to pull out content and once as the whole
        // entity, and then content is rebuilt from that field's JSON text through
        // MessageConverter.
        val obj = GsonUtils.getGson().fromJson(json, JsonElement::class.java).asJsonObject
        val element = obj.get("content")
        val aiMessage = GsonUtils.getGson().fromJson(json, AIDoctorMessageEntity::class.java)
        // content 需要单独转换
        aiMessage.content = MessageConverter().toEntity(element.toString())
        return aiMessage
    }
}
