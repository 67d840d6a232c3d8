/*
 * Keeps the sleep-noise catalogue: two CacheRepository instances hold single noises and mixes
 * fetched through NetApi, and MMKV stores lists of played ids, one list per language. Callers read
 * either cache and get it back ordered: noises new within 48 hours come first, the rest are sorted
 * by shown, played and free status and passed through interleaveFree. Calls that mark items viewed
 * or shown change later orderings. The sort functions return the cached list at once and pass a
 * sorted list to the callback when the cache invokes it. getPushData picks the next unseen mix and
 * noise, clearing shown ids once everything has been seen.
 */
package com.health.bloodsugar.ui.sleep.noise

import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.ext.interleaveFree
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.SoundEffectReq
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.ui.healthtest.CacheRepository
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils

object NoiseRepository {
    /**
     * callServer runs the request synchronously with execute() and yields null when the body, its
     * data or the list is missing; otherwise it copies the list into an ArrayList.
     */
    val mixesCache = CacheRepository<NoiseMixed>(
        nameCache = "NoiseMixesCache_528",
        typeToken = object : TypeToken<ArrayList<NoiseMixed>>() {},
        callServer = {
            NetApi.getApi().getMixedMeditationList().execute().body()?.data?.list
                ?.let(::ArrayList)
        }
    )

    /**
     * Same shape as mixesCache, with its own cache name, requesting the noise list with
     * SoundEffectReq(100).
     */
    val allCache = CacheRepository<NoiseData>(
        nameCache = "NoiseAllCache_528",
        typeToken = object : TypeToken<ArrayList<NoiseData>>() {},
        callServer = {
            NetApi.getApi().getAllNoiseList(SoundEffectReq(100)).execute().body()?.data?.list
                ?.let(::ArrayList)
        }
    )

    /**
     * Read once, when the object is first used, from a key that ends in the language code at that
     * moment; an empty list is the fallback when nothing is stored.
     */
    private val singlePlayedList: ArrayList<String> =
        MMKVUtils.getObject(
            "single_noise_played_list_${LanguageUtils.getLanguageCode()}",
            object : TypeToken<ArrayList<String>>() {}, true
            ) {
            ArrayList<String>()
        } as ArrayList<String>
    private val mixPlayedList: ArrayList<String> =
        MMKVUtils.getObject(
            "mix_noise_played_list_${LanguageUtils.getLanguageCode()}",
            object : TypeToken<ArrayList<String>>() {}, true
            ) {
            ArrayList<String>()
        } as ArrayList<String>

    /**
     * Returns the repository itself, so callers can reach it through this property.
     */
    val dataSource get() = this

    /** The noises as last loaded (the cache, without a request). */
    fun getNoiseList(): List<NoiseData> = allCache.getCacheList()

    /** The mixes (the cache, fetched when stale; callback gets a fetched list). */
    fun getNoiseMixedList(callback: ((List<NoiseMixed>) -> Unit)? = null): List<NoiseMixed> = mixesCache.getList(false, callback)

    /** Remembers a played noise (or mix, by its noise ids) so the sorting puts unplayed ones first. */
    fun addPlayedNoiseId(id: String) = addPlayed(singlePlayedList, "single_noise_played_list_", id)

    /**
     * Works like addPlayedNoiseId but keeps mix ids in their own list and key.
     */
    fun addPlayedMixId(id: String) = addPlayed(mixPlayedList, "mix_noise_played_list_", id)

    /**
     * Duplicates are ignored, so each id is stored once; otherwise the whole list is written back
     * to MMKV on every new id.
     */
    private fun addPlayed(list: ArrayList<String>, key: String, id: String) {
        if (list.contains(id)) return
        list.add(id)
        MMKVUtils.putObject(list, key + LanguageUtils.getLanguageCode(), true)
    }

    /**
     * Returns the cached list sorted, or the empty cache untouched; the callback receives the same
     * sorting applied to whatever list getAllOriginNoiseList passes it.
     */
    suspend fun getAllSort(
        sort: Int,
        callback: ((List<NoiseData>) -> Unit)? = null,
        isAiFirst: Boolean = false,
        forceRefresh: Boolean = false,
    ): ArrayList<NoiseData> {
        fun localSort(cloudList: List<NoiseData>): ArrayList<NoiseData> = arrayListOf<NoiseData>().apply {
            // AI-first ordering is just new noises and then the rest, both in cache order, with no
            // shown, played or free ranking and no interleaving.
            if (isAiFirst) {
                val newNoises = cloudList.filter { it.isShowNewAndLess48Hour }
                val oldNoises = cloudList.filter { !it.isShowNewAndLess48Hour }
                if (newNoises.isNotEmpty()) addAll(newNoises)
                if (oldNoises.isNotEmpty()) addAll(oldNoises)
                return@apply
            }
            val newNoises = cloudList.filter { it.isShowNewAndLess48Hour }
            val otherNoises = cloudList.filter { !it.isShowNewAndLess48Hour }
            if (newNoises.isNotEmpty()) addAll(newNoises)
            val unshownNoises = cloudList.filter { !allCache.showedIds.contains(it.id.toString()) }
            // Once every noise id is in showedIds, the shown ids are cleared before the comparator
            // runs, so no noise is ranked down as shown and the cycle starts over.
            if (unshownNoises.isEmpty()) {
                allCache.setShowedIds(ArrayList())
            }
            if (otherNoises.isNotEmpty()) {
                // Shown but not yet played noises go last, then paid ones after free ones
                val sortedNoises = otherNoises.sortedWith(
                    compareBy<NoiseData>(
                        {
                            // Keys compare ascending and sortedWith is stable. Example: A (shown,
                            // unplayed, free) = (1,0), B (unshown, paid) = (0,1), C (unshown,
                            // free) = (0,0), giving C, B, A.
                            if (allCache.showedIds.contains(it.id.toString()) && !singlePlayedList.contains(
                                    it.id.toString()
                                )
                            ) 1 else 0
                        },
                        { if (!it.isFree) 1 else 0 }
                    )
                )
                // filterIsInstance keeps only the NoiseData elements of what interleaveFree
                // returns.
                addAll(interleaveFree(sort, sortedNoises).filterIsInstance<NoiseData>())
            }
        }

        return getAllOriginNoiseList(forceRefresh) { listFromCloud ->
            callback?.invoke(localSort(listFromCloud))
        }.let { cached ->
            if (cached.isNotEmpty()) localSort(cached) else cached
        }
    }

    /**
     * With needOrigin the cache order is returned; otherwise noises already shown or read move to
     * the end, keeping their relative order. For example, [1, 2, 3] with 2 read becomes [1, 3, 2].
     */
    suspend fun getAllNoiseList(
        forceRefresh: Boolean = false,
        needOrigin: Boolean = false,
        callback: ((List<NoiseData>) -> Unit)? = null,
    ): ArrayList<NoiseData> {
        val result = allCache.getList(forceRefresh, callback).let(::ArrayList)
        if (needOrigin) return result
        val shownList = arrayListOf<NoiseData>()
        for (item in result) {
            if (allCache.showedIds.contains(item.id.toString()) || allCache.readIds.contains(
                    item.id.toString()
                )
            ) {
                shownList.add(item)
            }
        }
        if (shownList.isNotEmpty()) {
            result.removeAll(shownList)
            result.addAll(shownList)
        }
        return result
    }

    suspend fun getAllOriginNoiseList(
        forceRefresh: Boolean = false,
        callback: ((List<NoiseData>) -> Unit)? = null
    ): ArrayList<NoiseData> {
        return allCache.getList(forceRefresh, callback).let(::ArrayList)
    }

    /**
     * Stores a new copy of readIds with the id added, rather than changing the current list; an id
     * already present leaves the stored list as it is.
     */
    fun markSingleNoiseViewed(noise: NoiseData) {
        if (allCache.readIds.contains(noise.id.toString())) return
        allCache.setReadIds(ArrayList(allCache.readIds).apply {
            add(noise.id.toString())
        })
    }

    /**
     * Adds the noise id to showedIds in the same copy-and-set way, which ranks it down in
     * getAllSort and getAllNoiseList.
     */
    fun markSingleNoiseNew(noise: NoiseData) {
        if (allCache.showedIds.contains(noise.id.toString())) return
        allCache.setShowedIds(ArrayList(allCache.showedIds).apply {
            add(noise.id.toString())
        })
    }

    suspend fun getMixedSort(
        isAiFirst: Boolean = false,
        forceRefresh: Boolean = false,
        sort: Int = 5,
        callback: ((List<NoiseMixed>) -> Unit)? = null,
    ): ArrayList<NoiseMixed> {
        // Like the single-noise sort, but apart from AI-first ordering, free mixes go before paid
        // ones before interleaveFree runs, and shown or played state is not used.
        fun localSort(cloudList: List<NoiseMixed>): ArrayList<NoiseMixed> = arrayListOf<NoiseMixed>().apply {
            val newNoises = cloudList.filter { it.isShowNewAndLess48Hour() }
            val otherNoises = cloudList.filter { !it.isShowNewAndLess48Hour() }
            if (newNoises.isNotEmpty()) addAll(newNoises)
            if (isAiFirst) addAll(otherNoises)
            else if (otherNoises.isNotEmpty()) {
                addAll(
                    interleaveFree(sort, otherNoises.sortedWith(compareBy { if (it.isFree()) 0 else 1 }))
                        .filterIsInstance<NoiseMixed>()
                )
            }
        }

        // Both the callback list and the cached list are deduplicated before sorting.
        return getMixedNoiseList(forceRefresh, callback = { list ->
            callback?.invoke(localSort(mixesDistinct(list)))
        }).let { cached ->
            if (cached.isNotEmpty()) localSort(mixesDistinct(cached)) else cached
        }
    }

    suspend fun getMixedNoiseList(
        forceRefresh: Boolean = false,
        callback: ((List<NoiseMixed>) -> Unit)? = null,
    ): ArrayList<NoiseMixed> = mixesCache.getList(forceRefresh, callback).let(::ArrayList)

    // Mixes made of the same noises count as one
    private fun mixesDistinct(list: List<NoiseMixed>): ArrayList<NoiseMixed> {
        // Overwrites each mix's noiseIds with its noise ids joined by "_", in list order, so [1,2]
        // and [2,1] still count as different mixes.
        list.forEach { it.noiseIds = it.list.joinToString("_") { noise -> noise.id.toString() } }
        val seen = hashSetOf<String>()
        // seen.add returns false for a repeat, so only the first mix with a given noise
        // combination is kept.
        return ArrayList(list.filter { seen.add(it.noiseIds) })
    }

    fun markMixViewed(noise: NoiseMixed) {
        if (mixesCache.readIds.contains(noise.id.toString())) return
        mixesCache.setReadIds(ArrayList(mixesCache.readIds).apply {
            add(noise.id.toString())
        })
    }

    /**
     * Returns the first mix and the first single noise that are neither shown nor read. When no
     * single noise qualifies, showedIds is cleared and read noises may be chosen again.
     */
    suspend fun getPushData(): Pair<NoiseMixed?, NoiseData?> {
        val mixed = getMixedNoiseList(callback = { })
        var mixList = mixed.filter { !mixesCache.showedIds.contains(it.id.toString()) && !mixesCache.readIds.contains(it.id.toString()) }
        var noisePush = mixList.firstOrNull()
        val data = getAllNoiseList(false, false) { }
        var singleList = data.filter { !allCache.showedIds.contains(it.id.toString()) && !allCache.readIds.contains(it.id.toString()) }
        if (singleList.isEmpty()) {
            allCache.setShowedIds(ArrayList())
            // After the reset only read state is ignored, so singlePush is null only when the
            // noise list itself is empty.
            singleList = data.filter { !allCache.showedIds.contains(it.id.toString()) }
        }
        val singlePush = singleList.firstOrNull()
        // When both picks are null and no mix qualifies, shown ids are cleared in both caches, and
        // the mix is picked again while ignoring read state.
        if (noisePush == null && singlePush == null) {
            // Everything has been shown: start over
            if (mixList.isEmpty()) {
                mixesCache.setShowedIds(ArrayList())
                allCache.setShowedIds(ArrayList())
                mixList = mixed.filter { !mixesCache.showedIds.contains(it.id.toString()) }
            }
            noisePush = mixList.firstOrNull()
        }
        return noisePush to singlePush
    }
}
