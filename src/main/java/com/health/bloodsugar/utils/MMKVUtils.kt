/*
 * Wraps MMKV key-value storage with typed getters and setters that print and swallow exceptions,
 * with reads returning a fallback. Every call goes through getMmkv, which picks either the store
 * opened by initMmkv or MMKV's default store, so a value must be read with the same useDefault
 * flag it was written with. Objects are stored as Gson JSON strings, and lists are spread over one
 * key per element plus a count key. MMKV itself must be initialized before any call.
 */
package com.health.bloodsugar.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtils {

    private var cachedMmkv: MMKV? = null
    private var cachedMmapId: String? = null
    /**
     * Returns the ID store only once initMmkv has run and useDefault is false. Before that, writes
     * meant for the ID store go to the default store, and reads after initMmkv do not see them.
     */
    fun getMmkv(useDefault: Boolean): MMKV {
        return if (cachedMmkv != null && !useDefault) {
            cachedMmkv!!
        } else {
            MMKV.defaultMMKV()
        }
    }

    fun initMmkv(mmapId: String) {
        // Reopens only when the ID changes, so repeated calls with the same ID keep the cached
        // instance.
        if(cachedMmkv == null || mmapId != cachedMmapId){
            cachedMmapId = mmapId
            cachedMmkv = MMKV.mmkvWithID(
                mmapId
            )
        }
    }

    fun putBoolean(key: String, value: Boolean, useDefault: Boolean) {
        try {
            getMmkv(useDefault).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false,useDefault: Boolean = false) = try {
        getMmkv(useDefault).decodeBool(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }


    fun putLong(value: Long, key: String,useDefault: Boolean) {
        try {
            getMmkv(useDefault).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putLong(key: String, value: Long) {
        putLong(value, key,false)
    }

    fun getLongOrDefault(defaultValue: Long, key: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeLong(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    /**
     * Without an explicit default, MMKV reads a missing key as 0, and a failed read also yields
     * 0L.
     */
    fun getLong(key: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeLong(key)
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    fun getLong(key: String) = getLong(key,false)

    fun getLongOrDefault(key: String, defaultValue: Long) = getLongOrDefault(defaultValue, key,false)

    fun putDouble(key: String, value: Double) {
        try {
            getMmkv(false).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun MMKVUtils.putDouble(key: String, value: Double) = putDouble(key, value)

    fun getDouble(key: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeDouble(key)
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }

    fun putFloat(key: String, value: Float,useDefault: Boolean) {
        try {
            getMmkv(useDefault).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putInt(value: Int, key: String,useDefault: Boolean) {
        try {
            getMmkv(useDefault).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getIntOrDefault(defaultValue: Int, key: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeInt(key, defaultValue)
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    fun getInt(key: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeInt(key)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    fun putString(key: String, value: String?,useDefault: Boolean) {
        try {
            getMmkv(useDefault).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getStringOrDefault(key: String, defaultValue: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeString(key) ?: defaultValue
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    fun getString(key: String,useDefault: Boolean) = try {
        getMmkv(useDefault).decodeString(key) ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }


    /**
     * A null value removes the key instead of storing text, so a later getObject falls back to
     * elseBloc.
     */
    fun putObject(value: Any?, key: String,useDefault: Boolean) {
        try {
            if (value == null) {
                getMmkv(useDefault).remove(key)
            } else {
                putString(key, GsonUtils.getGson().toJson(value),useDefault)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type of T, e.g. List<String>, which
     * erasure would otherwise lose, so Gson can rebuild nested types. This form always reads the
     * ID store.
     */
    inline fun <reified T> getObject(key: String, noinline elseBloc: () -> T): T {
        return getObject(key, object : TypeToken<T>() {}, false,elseBloc)!! as T
    }

    fun putObject(key: String, value: Any?) {
        putObject(value, key,false)
    }

    inline fun <reified T> getObject(key: String,useDefault: Boolean, noinline elseBloc: () -> T): T? {
        return getObject(key, object : TypeToken<T>() {}, useDefault,elseBloc) as T?
    }

    /**
     * 存入可序列化对象
     */
    fun putObjectAndCommit(value: Any?, key: String,useDefault: Boolean) {
        // Unlike putObject, this does not remove the key for null; null goes to Gson like any
        // other value.
        try {
            getMmkv(useDefault).encode(key, GsonUtils.getGson().toJson(value))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取可序列化对象
     */
    fun getObject(key: String, typeToken: TypeToken<*>, useDefault: Boolean,elseBloc: () -> Any?): Any? {
        try {
            // Using "" as the decode default makes a missing key blank. Blank text, a null read
            // and any parse exception all end in elseBloc, so only non-blank JSON is parsed.
            getMmkv(useDefault).decodeString(key, "")?.let {

                if (it.isNotBlank()) {
                    return GsonUtils.getGson().fromJson<Any>(it, typeToken.type)
                } else {
                    return elseBloc.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return elseBloc.invoke()
    }

    fun putList(key: String, list: ArrayList<*>?) = putList(key, list,false)

    /**
     * The count goes under "<key>_array_index" and element i, as JSON, under "<key>i". Old
     * elements are removed first by the stored count, so a shorter list leaves no stale tail: with
     * 5 stored and 2 written, key0..key4 are removed, key0 and key1 are written and the count
     * becomes 2. An empty or null list clears all elements and stores a count of 0.
     */
    fun putList(key: String, list: List<*>?,useDefault: Boolean) {
        try {
            val mmkv = getMmkv(useDefault)
            if (list.isNullOrEmpty()) {
                val oldArrayIndex = getInt("${key}_array_index",useDefault)

                for (i in 0 until oldArrayIndex) {
                    mmkv.remove("${key}${i}")
                }
                putInt(0, "${key}_array_index",useDefault)
            } else {
                val oldArrayIndex = getInt("${key}_array_index",useDefault)

                for (it in 0 until oldArrayIndex) {
                    mmkv.remove("${key}${it}")
                }

                for (it in list.indices) {
                    putString("${key}${it}", GsonUtils.getGson().toJson(list[it]),useDefault)
                }

                putInt(list.size, "${key}_array_index",useDefault)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    const val key_cur_day_push_info = "key_cur_day_push_info"

    /**
     * Returns this same object, so MMKVUtils.instance.x and MMKVUtils.x reach the same state.
     */
    val instance: MMKVUtils get() = this

    /**
     * Plain forwards that use useDefault false unless it is passed. The commit* names write
     * exactly like the put* methods they call.
     */
    fun putInt(value: Int, key: String) = putInt(value, key, false)
    fun putInt(key: String, value: Int) = putInt(value, key, false)
    fun getIntOrDefault(key: String, defaultValue: Int) = getIntOrDefault(defaultValue, key, false)
    fun decodeLong(key: String, useDefault: Boolean) = getLong(key, useDefault)
    fun commitInt(value: Int, key: String, useDefault: Boolean) = putInt(value, key, useDefault)
    fun commitLong(value: Long, key: String, useDefault: Boolean) = putLong(value, key, useDefault)
    fun putBooleanHasDataKey(key: String, value: Boolean, useDefault: Boolean) = putBoolean(key, value, useDefault)
    fun putStringList(key: String, list: List<String>?) = putList(key, list, false)
    fun putToMMKV(key: String, value: Any?, useDefault: Boolean) = put(key, value, useDefault)

    /** Stores a value under its own type; other objects are stored as JSON. */
    fun put(key: String, value: Any?, useDefault: Boolean) {
        // Dispatches on the runtime type, so the stored type follows the value: 3 is stored as an
        // Int and 3L as a Long, and a later get must use a default of the same type. Lists take
        // putList's per-element layout, and null reaches putObject, which removes the key.
        when (value) {
            is Boolean -> putBoolean(key, value, useDefault)
            is Int -> putInt(value, key, useDefault)
            is Long -> putLong(value, key, useDefault)
            is Float -> putFloat(key, value, useDefault)
            is Double -> try { getMmkv(useDefault).encode(key, value) } catch (e: Exception) { e.printStackTrace() }
            is String -> putString(key, value, useDefault)
            is List<*> -> putList(key, value, useDefault)
            else -> putObject(value, key, useDefault)
        }
    }

    /** Reads a value of the default's type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T, useDefault: Boolean): T = try {
        val mmkv = getMmkv(useDefault)
        // The default's runtime type picks the decoder, e.g. get(k, 0L, false) reads a Long. Any
        // other default type is returned as is, with no JSON decoding, so stored objects need
        // getObject.
        when (defaultValue) {
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            is Float -> mmkv.decodeFloat(key, defaultValue)
            is Double -> mmkv.decodeDouble(key, defaultValue)
            is String -> mmkv.decodeString(key, defaultValue)
            else -> defaultValue
        } as T
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    /** Reads a list stored by putList. */
    inline fun <reified T> getList(key: String, useDefault: Boolean): MutableList<T> {
        val list = mutableListOf<T>()
        // Reads putList's layout: the count key, then each "<key>i" parsed with T's full generic
        // type. A blank element is skipped, so the result can be shorter than the count.
        val count = getInt("${key}_array_index", useDefault)
        for (i in 0 until count) {
            val json = getString("$key$i", useDefault)
            if (json.isNotEmpty()) list.add(GsonUtils.getGson().fromJson(json, object : TypeToken<T>() {}.type))
        }
        return list
    }
}
