/*
 * A Room type converter that writes a MessageContent as JSON and reads it back through
 * MessageDeserializer, so the stored subclass is restored.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder

class MessageConverter {

    @TypeConverter
    fun toEntity(json: String?): MessageContent? {
        // Blank strings, like null, give null rather than a parse error.
        if (json.isNullOrBlank()) return null
        // Without this adapter, Gson would build only the base class.
        return GsonBuilder().registerTypeAdapter(MessageContent::class.java, MessageDeserializer())
            .create().fromJson(json, MessageContent::class.java)
    }

    @TypeConverter
    fun toJson(entity: MessageContent?): String? {
        if (entity == null) return null
        return GsonUtils.getGson().toJson(entity)
    }

}
