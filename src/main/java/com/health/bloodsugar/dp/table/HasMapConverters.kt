/*
 * Room type converters that store a string-to-string map as JSON text and read it back.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class HasMapConverters {

    @TypeConverter
    fun fromHashMap(value: HashMap<String, String>?): String? {
        // Null maps stay null in the column.
        return if (value == null) {
            null
        } else {
            GsonUtils.toJson(value)
        }
    }

    @TypeConverter
    fun toHashMap(value: String?): HashMap<String, String>? {
        return when {
            // A null or empty column reads back as a null map, not an empty one.
            value == null ||value.isEmpty() -> {
                null
            }
            else -> {
                GsonUtils.fromJson(value, object : TypeToken<HashMap<String, String>>() {}.type)
            }
        }
    }
}
