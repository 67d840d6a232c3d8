/*
 * Lets Room store a List<MoodTagEntity> as one Gson JSON string. A null list gives a null column,
 * and a null or empty string reads back as null.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class MoodTagsConverter {
    @TypeConverter
    fun fromBean(value: List<MoodTagEntity>?): String? {
        return if (value == null) null else GsonUtils.toJson(value)
    }

    @TypeConverter
    fun toBean(value: String?): List<MoodTagEntity>? {
        return if (value.isNullOrEmpty()) null else GsonUtils.fromJson(
            value, object : TypeToken<List<MoodTagEntity>>() {

            }.type
        )
    }
}
