/*
 * A Room type converter that stores a string-to-string HashMap as a JSON column and reads it back,
 * mapping null to null in both directions.
 */
package com.health.bloodsugar.dp.table

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

class MapConverters {

    @TypeConverter
    fun fromHashMap(map: HashMap<String, String>?): String? {
        // 将 HashMap<String, String> 序列化为字符串
        if (map == null) return null
        return GsonUtils.getGson().toJson(map)
    }

    @TypeConverter
    fun fromString(value: String?): HashMap<String, String>? {
        // 将字符串反序列化为 HashMap<String, String>
        if (value == null) return null
        // The TypeToken keeps the generic key and value types, which erasure would otherwise lose.
        val mapType = object : TypeToken<HashMap<String, String>>() {}.type
        return GsonUtils.getGson().fromJson(value, mapType)
    }
}
