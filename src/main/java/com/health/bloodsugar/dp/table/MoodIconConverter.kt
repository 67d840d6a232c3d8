/*
 * Lets Room store a MoodIconEntity in one text column as Gson JSON and rebuild it on read; null
 * writes null, and a null or empty string reads back as null.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class MoodIconConverter {
    @TypeConverter
    fun fromBean(value: MoodIconEntity?): String? {
        if (value == null) {
            return null
        }
        return GsonUtils.toJson(value)
    }

    @TypeConverter
    fun toBean(value: String?): MoodIconEntity? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val gsonType = object : TypeToken<MoodIconEntity>() {}.type
        return GsonUtils.fromJson(value, gsonType)
    }
}
