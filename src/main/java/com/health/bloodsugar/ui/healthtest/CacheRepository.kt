/*
 * Caches a list fetched by callServer in MMKV, keyed by nameCache and the current language code,
 * and stores a fetch timestamp that decides when getList calls the server again. It also keeps two
 * persisted id lists, showed and read, which the constructor loads once and the setters rewrite.
 * getList returns a copy of the cache straight away. A fetch may run on the calling thread or on
 * appScope. Callers that arrive during a fetch while the cache is empty are queued as waiters and
 * receive the new list when that fetch ends.
 */
package com.health.bloodsugar.ui.healthtest

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.ui.basers.appScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CacheRepository<T>(
    val nameCache: String,
    val typeToken: TypeToken<ArrayList<T>>,
    val callServer: () -> (ArrayList<T>?),
) {
    var showedIds: List<String>
    var readIds: List<String>
    /**
     * Holds callbacks from callers that found a fetch running and no cached data. They are called
     * and then cleared after the next completed fetch.
     */
    private val waiters = arrayListOf<(List<T>) -> (Unit)>()

    companion object {
        @JvmStatic
        fun getLanguage(): String {
            return LanguageUtils.getLanguageCode()
        }
    }

    init {
        // Each id is stored under this key plus an index, from 0 up to the count kept under
        // key_array_index. Blank entries are skipped, and an exception keeps the ids already read.
        val key = ("${nameCache}" + "_Repository_Showed_" + getLanguage())
        val list: ArrayList<String> = arrayListOf()
        try {
            val keyIndex = "${key}_array_index"

            val index = MMKVUtils.getInt(keyIndex, false)
            for (i in 0..<index) {
                val json = MMKVUtils.getString(key + i, false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(
                        GsonUtils.getGson().fromJson(
                            json,
                            object : TypeToken<String>() {}.type
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showedIds = list


        val key2 = ("${nameCache}" + "_Repository_Read_" + getLanguage())
        val list2: ArrayList<String> = arrayListOf()
        try {
            val keyIndex = "${key2}_array_index"

            val index = MMKVUtils.getInt(keyIndex, false)
            for (i in 0..<index) {
                val json = MMKVUtils.getString(key2 + i, false)
                if (!TextUtils.isEmpty(json)) {
                    list2.add(
                        GsonUtils.getGson().fromJson(
                            json,
                            object : TypeToken<String>() {}.type
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        readIds = list2
    }

    fun getCacheList(): ArrayList<T> {
        // The stored list is deserialised through typeToken, and the lambda supplies an empty list
        // when nothing is stored.
        val arrayList = MMKVUtils.getObject(
            nameCache + "_Repository_CacheList_" + getLanguage(),
            typeToken, false) { arrayListOf<T>() } as ArrayList<T>
        return arrayList
    }


    val items get() = getCacheList()

    fun getCacheTime(): Long {
        return MMKVUtils.getLong(nameCache + "_Repository_CacheList_Time_" + getLanguage())
    }

    /**
     * This flag is true while requestList is inside callServer, so a second request during that
     * time queues its callback instead of fetching.
     */
    var loading = false
    fun getList(
        refresh: Boolean = false,
        onResult: ((List<T>) -> (Unit))? = null
    ): ArrayList<T> {
        logDebugWithTag(nameCache + " 请求", "CacheRepository")

        // Fetches from the server, or queues the callback while a request is already running
        fun requestList(): ArrayList<T> {
            if (!loading) {
                loading = true
                // A null server result still stores an empty list but leaves the timestamp
                // unchanged, so the cache keeps its old age for the next check.
                val newList = callServer()
                    ?.also { MMKVUtils.putLong(System.currentTimeMillis(),nameCache + "_Repository_CacheList_Time_" + getLanguage(), false) }
                    ?: arrayListOf<T>()
                MMKVUtils.putObject(newList, nameCache + "_Repository_CacheList_" + getLanguage(), false)
                waiters.forEach {
                    it(newList)
                }
                waiters.clear()
                logDebugWithTag(nameCache + " 请求中 2 onResult == null ${onResult == null}", "CacheRepository")
                loading = false
            }else{
                // Callers that already have cached data get it back immediately instead of
                // waiting.
                if (getCacheList().isEmpty()) {
                    if (onResult != null) {
                        waiters.add(onResult)
                    }
                    logDebugWithTag(nameCache + " 请求中 1 onResult == null ${onResult == null}", "CacheRepository")
                }
            }
            return getCacheList()
        }

        val list = getCacheList()
        // Worked cases: a 3-hour-old cache without refresh is returned as is. An 8-hour-old empty
        // cache is fetched on this thread. A cache older than 24 hours, or any refresh, is
        // refetched: on appScope if data exists, otherwise on this thread.
        if ((System.currentTimeMillis() - getCacheTime()) <= TimeUnit.HOURS.toMillis(24) && !refresh) {
            if (list.isEmpty() && (System.currentTimeMillis() - getCacheTime()) > TimeUnit.HOURS.toMillis(
                    6
                )
            ) {
                requestList()
            }
        } else {
            if (list.isNotEmpty()){
                appScope.launch { requestList() }
            }else{
                requestList()
            }
        }
        // The cache is read again so that a fetch finished during this call is reflected in the
        // result.
        return ArrayList<T>(getCacheList())
    }

    fun setReadIds(value: ArrayList<String>) {
        readIds = value
        MMKVUtils.putList(
            nameCache + "_Repository_Read_" + getLanguage(),
            value
        )
    }

    fun setShowedIds(value: ArrayList<String>) {
        showedIds = value
        MMKVUtils.putList(
            nameCache + "_Repository_Showed_" + getLanguage(),
            value
        )
    }

    fun markShowed(id: String) {
        // Duplicate ids are ignored. A new id is appended to a copy of the list, which is then
        // persisted through setShowedIds.
        if (showedIds.indexOf(id) == -1) {
            val newList = ArrayList(showedIds)
            newList.add(id)
            setShowedIds(newList)
            logDebugWithTag("showed $id", "CacheRepository")
        }
    }


}
