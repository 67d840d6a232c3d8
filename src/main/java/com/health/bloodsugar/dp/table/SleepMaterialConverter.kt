/*
 * Lets Room store a list of SleepSoundItem as one JSON text column through Gson, and turn that
 * text back into a list.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class SleepMaterialConverter {

    @TypeConverter
    fun toJson(list: List<SleepSoundItem>?): String? {
        // Null and empty lists both become null, so an empty list reads back as null, not as an
        // empty list.
        return if (list.isNullOrEmpty()) {
            null
        } else {
            GsonUtils.getGson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(jsonStr: String?): List<SleepSoundItem>? {
        // Blank text is treated like null and gives null without being passed to Gson.
        return if (jsonStr.isNullOrBlank()) {
            null
        } else {
            val listType = object : TypeToken<List<SleepSoundItem>>() {}.type
            GsonUtils.getGson()
                .fromJson<List<SleepSoundItem>>(jsonStr, listType) as List<SleepSoundItem>
        }
    }

}
