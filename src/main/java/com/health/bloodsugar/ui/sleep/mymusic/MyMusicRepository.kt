/*
 * Keeps the user's collected items and play history as typed lists in MMKV, reading the playing
 * track from MusicPlayerManager and the playing noise mix from MultiplePlayersManager. Each write
 * loads the whole list, edits it in memory with new entries at index 0, saves the list back and
 * posts UpdateMyMusicCollect or UpdateMyMusicHistory so that listeners refresh. A single track is
 * keyed by id plus MusicCategory, and meditations are also keyed by MeditationCategory. A noise
 * mix (type 0) has id 0 and is matched either by its list of noise ids or by its uniqueKey, which
 * MultiplePlayersManager.pausedAt and timeoutMillis hold while that mix plays. Reading the collect
 * list also moves any entries stored under the separate noise key into the shared collect list.
 */
package com.health.bloodsugar.ui.sleep.mymusic

import com.common.android.flowbus.post
import com.health.bloodsugar.business.meditation.MeditationRepository.MeditationCategory
import com.health.bloodsugar.business.meditation.ui.matchesCategoryId
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.event.UpdateMyMusicHistory
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.MyMusicNoise
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.utils.MMKVUtils

/**
 * 音乐收藏
 */
object MyMusicRepository {

    fun saveLastMusicId(musicId: String) {
        // Does nothing when no track is loaded, which is when currentId is null or -1.
        if (MusicPlayerManager.currentId != null &&
            MusicPlayerManager.currentId != -1
        ) { //当前音乐
            var category: MeditationCategory? = null
            var matchesCategoryId = false
            // A position is saved only for a meditation that has a meditation category, or for a
            // story. Other categories are skipped.
            if (isCategory(MusicCategory.MEDITATION)) {
                category = MusicPlayerManager.meditationCategory
                matchesCategoryId = category != null
            } else if (isCategory(MusicCategory.STORY)) {
                matchesCategoryId = true
            }
            if (matchesCategoryId) {
                // With currentId 12, a meditation gets the key prefix + "12_" + the string form of
                // its category, while a story gets prefix + "12" with no suffix.
                // getLastPlayedMusicId always appends the category when it reads.
                val key = if (category != null) {
                    "$KEY_Play_Last_Music_Category_${MusicPlayerManager.currentId}_$category"
                } else {
                    "$KEY_Play_Last_Music_Category_${MusicPlayerManager.currentId}"
                }
                // The third argument is passed through to MMKVUtils, the same as in every other
                // call to it in this object.
                MMKVUtils.putString(key, musicId, true)
            }
        }
    }

    fun recordCurrentPlayHistory() {
        if (MusicPlayerManager.currentId == null) return
        // The type code follows the scheme on MyMusicHistory.type. If the current album matches
        // none of the listed categories, type stays -1 and nothing is recorded. SOOTHING is the
        // default category, so a soothing track keeps it.
        var type = -1
        var category = MusicCategory.SOOTHING
        if (isCategory(MusicCategory.MEDITATION)) {
            type = 2
            category = MusicCategory.MEDITATION
        } else if (isCategory(MusicCategory.STORY)) {
            type = 3
            category = MusicCategory.STORY
        } else if (isCategory(MusicCategory.NOISE)) {
            type = 1
            category = MusicCategory.NOISE
        } else if (isCategory(MusicCategory.ASMR)) {
            type = 1
            category = MusicCategory.ASMR
        } else if (isCategory(MusicCategory.CLASSICAL)) {
            type = 1
            category = MusicCategory.CLASSICAL
        } else if (isCategory(MusicCategory.SOOTHING)) {
            type = 1
        }
        if (type == -1) return
        val history = MyMusicHistory(
            MusicPlayerManager.currentId!!, "", ArrayList(), System.currentTimeMillis(), type,
            category,
            MusicPlayerManager.meditationCategory
        )
        // The cast works because toMutableList returns an ArrayList, which is the type
        // saveMyMusicHistoryList needs.
        val list = getMyMusicHistoryList().toMutableList() as ArrayList<MyMusicHistory>
        // Any entry for the same track is removed, so replaying a track moves it to the top rather
        // than adding a duplicate. Meditations must also match on meditation category, so one id
        // in two categories counts as two entries.
        val item = list.find {
            it.id == history.id && it.musicCategory == history.musicCategory &&
                    (history.type != 2 || history.meditationCategory == it.meditationCategory)
        }
        if (item != null) {
            list.remove(item)
        }
        list.add(0, history)
        saveMyMusicHistoryList(list)
        //更新
        UpdateMyMusicHistory().post()
    }

    /**
     * Records the mix that is playing now. pausedAt == -1 means no history entry is tied to this
     * mix yet. Otherwise pausedAt holds the uniqueKey of the entry to update in place.
     */
    fun recordNoisePlayHistory() {
        val noiseList = MultiplePlayersManager.playingEntities
        if (noiseList.isNullOrEmpty()) return
        var name = ""
        val ids = ArrayList<Int>()
        if (MultiplePlayersManager.pausedAt == -1L) {//新的一套噪音组合
            noiseList.forEach {
                // Playing "Rain" then "Fire" builds "Rain,Fire," and the trim below removes the
                // trailing comma.
                name += "${it.name}" + ","
                ids.add(it.id)
            }
            if (name.length > 1) name = name.substring(0, name.length - 1)
            val list = getMyMusicHistoryList().toMutableList() as ArrayList<MyMusicHistory>
            // An existing entry with the same mix, as judged by isSameNoiseList, is replaced by
            // the new entry at the top.
            val itemh = list.find {
                isSameNoiseList(it.list, ids)
            }
            val history = MyMusicHistory(
                0, name, ids, System.currentTimeMillis(), type = 0, null, null
            )
            if (itemh != null) list.remove(itemh)
            list.add(0, history)
            saveMyMusicHistoryList(list)
            //更新
            UpdateMyMusicHistory().post()
            // Storing the new uniqueKey sends later calls into the else branch, so changes to this
            // mix update this one entry.
            MultiplePlayersManager.pausedAt = history.uniqueKey
        } else {//旧的一套噪音组合
            noiseList.forEach {
                name += "${it.name}" + ","
                ids.add(it.id)
            }
            if (name.length > 1) name = name.substring(0, name.length - 1)
            val history = getMyMusicHistoryList().toMutableList() as ArrayList<MyMusicHistory>
            val history2 = MyMusicHistory(
                0, name, ids, System.currentTimeMillis(), type = 0, null, null
            )
            // The matched entry keeps its position and uniqueKey, and only its ids and name
            // change. If it has been deleted, a new entry is added at the top, but pausedAt still
            // holds the old key.
            val item = history.find { it.uniqueKey == MultiplePlayersManager.pausedAt }
            var find = false
            if (item != null) {
                //找到了
                find = true
                item.list = history2.list
                item.name = history2.name
            }
            if (!find) history.add(0, history2)
            saveMyMusicHistoryList(history)
            //更新
            UpdateMyMusicHistory().post()
        }
    }

    /**
     * 比较两套噪音组合是否是同一套
     */
    fun isSameNoiseList(list1: List<Int>?, list2: List<Int>): Boolean {
        // Only the last id of each list is compared. [3,7] and [5,7] count as the same mix, and an
        // empty or null list never matches.
        return if (list1.isNullOrEmpty() || list2.isNullOrEmpty()) {
            false
        } else {
            list1.last() == list2.last()
        }
    }

    /**
     * 切换当前歌单的收藏
     * @param isNoise 是否为噪音
     */
    fun toggleCollect(isNoise: Boolean) {
        // If the current track or mix is already collected, the call removes it and stops, which
        // makes this a toggle.
        val currentCollect = this.findCurrentCollect(isNoise)
        if (currentCollect != null) {
            removeCollect(currentCollect)
            return
        }
        if (isNoise) {
            val entities = MultiplePlayersManager.playingEntities
            if (entities.isNullOrEmpty()) return
            val ids = ArrayList<Int>()
            entities.forEach {
                ids.add(it.id)
            }
            val list = getMyMusicCollectList().toMutableList() as ArrayList<MyMusicCollect>
            val history2 = MyMusicCollect(
                id = 0, name = "", list = ids, uniqueKey = System.currentTimeMillis(),
                type = 0, null, null
            )
            // With looping on, timeoutMillis holds the uniqueKey of the collected mix being
            // looped. When timeoutMillis is -1, the new entry's key is stored there so that later
            // updates and removals find it by key.
            if (MultiplePlayersManager.loopEnabled) {
                if (MultiplePlayersManager.timeoutMillis != -1L) {
                    //更新一下数据
                    val item = list.find { item ->
                        item.uniqueKey == MultiplePlayersManager.timeoutMillis
                    }
                    if (item != null) {
                        item.list = history2.list
                        item.name = history2.name
                    }
                } else {
                    //添加
                    //用于列表顺序
                    MultiplePlayersManager.timeoutMillis = history2.uniqueKey
                    list.add(0, history2)
                }
            } else {
                // Without looping the mix is always added as a new entry with an empty name.
                // Deduplication relies only on the findCurrentCollect check above.
                list.add(0, history2)
            }
            saveMyMusicCollectList(list)
            UpdateMyMusicCollect().post()
        } else {
            if (MusicPlayerManager.currentId == null) return
            // Uses the same category-to-type mapping as recordCurrentPlayHistory. An unmatched
            // album leaves type -1 and collects nothing.
            var type = -1
            var category = MusicCategory.SOOTHING
            if (isCategory(MusicCategory.MEDITATION)) {
                type = 2
                category = MusicCategory.MEDITATION
            } else if (isCategory(MusicCategory.STORY)) {
                type = 3
                category = MusicCategory.STORY
            } else if (isCategory(MusicCategory.NOISE)) {
                type = 1
                category = MusicCategory.NOISE
            } else if (isCategory(MusicCategory.ASMR)) {
                type = 1
                category = MusicCategory.ASMR
            } else if (isCategory(MusicCategory.CLASSICAL)) {
                type = 1
                category = MusicCategory.CLASSICAL
            } else if (isCategory(MusicCategory.SOOTHING)) {
                type = 1
            }
            if (type == -1) return
            val history2 = MyMusicCollect(
                MusicPlayerManager.currentId!!, "", ArrayList(), System.currentTimeMillis(), type,
                category, MusicPlayerManager.meditationCategory
            )
            val list = getMyMusicCollectList().toMutableList() as ArrayList<MyMusicCollect>
            // No duplicate check is needed here, because findCurrentCollect returned null for this
            // track at the top of the method.
            list.add(0, history2)
            saveMyMusicCollectList(list)
            UpdateMyMusicCollect().post()
        }
    }

    /**
     * 添加一条收藏记录本地歌单，已存在则移除
     * @param musicId 音乐id
     * @param musicCategory 音乐分类
     * @param meditationCategory 静心类型
     */
    fun addCollect(
        musicId: Int, musicCategory: MusicCategory,
        meditationCategory: MeditationCategory?
    ) {
        val findMyMusicCollect = findMyMusicCollect(musicId, musicCategory, meditationCategory)
        if (findMyMusicCollect != null) {//已经存在
            removeCollect(findMyMusicCollect)
            return
        }
        // Categories outside the listed ones map to -1 and are ignored, so the call neither adds
        // nor removes anything for them.
        val type = when (musicCategory) {
            MusicCategory.MEDITATION -> 2
            MusicCategory.STORY -> 3
            MusicCategory.CLASSICAL, MusicCategory.NOISE,
            MusicCategory.SOOTHING, MusicCategory.ASMR -> 1

            else -> -1
        }
        if (type == -1) return
        // Besides the current track, this path is used for any explicit id, for example an item
        // tapped in a list, and it also toggles.
        val collect = MyMusicCollect(
            musicId, "", ArrayList(), System.currentTimeMillis(), type, musicCategory,
            meditationCategory
        )
        val list = getMyMusicCollectList().toMutableList() as ArrayList<MyMusicCollect>
        list.add(0, collect)
        saveMyMusicCollectList(list)
        UpdateMyMusicCollect().post()
    }

    /**
     * 移除一个收藏对象
     */
    fun removeCollect(collect: MyMusicCollect) {
        val list = getMyMusicCollectList().toMutableList() as ArrayList<MyMusicCollect>
        if (list.isNotEmpty()) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // The type of the argument, not of each stored item, picks the rule. A mix is
                // matched by uniqueKey while a collected mix is being looped, and otherwise by
                // isSameNoiseList, which can remove more than one entry.
                if (collect.type == 0) {//混合噪音：这个每一条都是噪音，没有id，需要判断噪音组合是否相同
                    if (MultiplePlayersManager.loopEnabled &&
                        MultiplePlayersManager.timeoutMillis != -1L
                    ) {//有循环,根据uniqueKey判断
                        if (collect.uniqueKey == item.uniqueKey) iterator.remove()
                    } else {
                        if (isSameNoiseList(collect.list, item.list)) iterator.remove()
                    }
                } else {
                    //音乐：世界音乐、冥想音乐、故事音乐
                    if (item.id == collect.id &&
                        item.musicCategory == collect.musicCategory
                    ) {
                        // Non-meditation entries match on id and category. A meditation also needs
                        // an equal, non-null meditation category, so a meditation collected
                        // without one is never removed here.
                        if (collect.type != 2 ||
                            (collect.meditationCategory == item.meditationCategory &&
                                    collect.meditationCategory != null)
                        ) iterator.remove()
                    }

                }
            }
            // Saving and posting happen only when the stored list is not empty, even if nothing
            // matched.
            saveMyMusicCollectList(list)
            UpdateMyMusicCollect().post()
        }
    }

    /**
     * 根据id和类别获取音乐收藏对象
     * @param musicCategory 音乐分类
     * @param meditationCategory 静心类型
     * @param musicId 音乐id
     */
    fun findMyMusicCollect(
        musicId: Int, musicCategory: MusicCategory,
        meditationCategory: MeditationCategory?
    ): MyMusicCollect? {
        // Returns the first match only. The meditation category is checked only when the category
        // is MEDITATION, so null on both sides also matches.
        return getMyMusicCollectList().find {
            it.id == musicId && it.musicCategory == musicCategory &&
                    (musicCategory != MusicCategory.MEDITATION ||
                            it.meditationCategory == meditationCategory)
        }
    }

    /**
     * 获取当前歌单的收藏
     * @param isNoise 是否为噪音
     */
    fun findCurrentCollect(isNoise: Boolean): MyMusicCollect? {
        val list = getMyMusicCollectList().toMutableList()
        if (isNoise) {
            val entities = MultiplePlayersManager.playingEntities
            if (entities.isNullOrEmpty()) return null
            // While a collected mix is being looped, lookup is by its uniqueKey and ignores which
            // noises are playing now.
            if (MultiplePlayersManager.loopEnabled &&
                MultiplePlayersManager.timeoutMillis != -1L
            ) {//有循环,根据uniqueKey判断
                return list.find {
                    it.uniqueKey == MultiplePlayersManager.timeoutMillis
                }
            }
            val ids = ArrayList<Int>()
            entities.forEach {
                ids.add(it.id)
            }
            return list.find {
                isSameNoiseList(it.list, ids)
            }
        }
        // Uses the same category-to-type mapping as toggleCollect and recordCurrentPlayHistory. It
        // returns null when no track is loaded or the album fits no category.
        if (MusicPlayerManager.currentId == null) return null
        var type = -1
        var category = MusicCategory.SOOTHING
        if (isCategory(MusicCategory.MEDITATION)) {
            type = 2
            category = MusicCategory.MEDITATION
        } else if (isCategory(MusicCategory.STORY)) {
            type = 3
            category = MusicCategory.STORY
        } else if (isCategory(MusicCategory.NOISE)) {
            type = 1
            category = MusicCategory.NOISE
        } else if (isCategory(MusicCategory.ASMR)) {
            type = 1
            category = MusicCategory.ASMR
        } else if (isCategory(MusicCategory.CLASSICAL)) {
            type = 1
            category = MusicCategory.CLASSICAL
        } else if (isCategory(MusicCategory.SOOTHING)) {
            type = 1
        }
        if (type == -1) return null
        return list.find {
            it.id == MusicPlayerManager.currentId && it.musicCategory == category &&
                    (type != 2 ||
                            MusicPlayerManager.meditationCategory == it.meditationCategory)
        }
    }

    /**
     * 根据噪音播放列表查找对应收藏的uniqueKey，没有则返回-1
     */
    fun findCollectUniqueKey(playList: ArrayList<NoisePlayEntity>): Long {
        // Every stored entry is compared by its last noise id, and the first match's uniqueKey is
        // returned. Track entries have empty lists, so they never match.
        val list = getMyMusicCollectList().toMutableList()
        val ids = ArrayList<Int>()
        playList.forEach {
            ids.add(it.id)
        }
        list.forEach {
            if (isSameNoiseList(it.list, ids)) return it.uniqueKey
        }
        return -1L
    }

    /**
     * Keeps a looped collected mix in step with the noises now playing by rewriting its ids.
     * Nothing is saved if no entry has that key.
     */
    fun updateCollectPlayList() {
        if (MultiplePlayersManager.loopEnabled &&
            MultiplePlayersManager.timeoutMillis != -1L
        ) {//正在循环播放的收藏
            val entities = MultiplePlayersManager.playingEntities
            if (entities.isNullOrEmpty()) return
            val ids = ArrayList<Int>()
            entities.forEach {
                ids.add(it.id)
            }
            val list = getMyMusicCollectList().toMutableList() as ArrayList<MyMusicCollect>
            val item = list.find {
                it.uniqueKey == MultiplePlayersManager.timeoutMillis
            }
            if (item != null) {
                item.list = ids
                saveMyMusicCollectList(list)
                UpdateMyMusicCollect().post()
            }
        }
    }

    /**
     * 判断当前的category
     * @return 1代表班音乐、噪音音乐，2代表冥想音乐，3代表故事音乐
     */
    fun getCurrentCategoryType(): Int {
        // Returns -1 when no track is loaded or the album matches no known category. All four
        // plain categories collapse to 1.
        if (MusicPlayerManager.currentId == null) return -1
        var type = -1
        if (isCategory(MusicCategory.MEDITATION)) type = 2
        else if (isCategory(MusicCategory.STORY)) type = 3
        else if (
            isCategory(MusicCategory.NOISE) ||
            isCategory(MusicCategory.ASMR) ||
            isCategory(MusicCategory.CLASSICAL) ||
            isCategory(MusicCategory.SOOTHING)
        ) type = 1
        return type
    }

    /**
     * 获取全部噪音数据
     * @param initNoise 噪音数据回调
     */
    suspend fun getAllNoiseData(
        initNoise: ((List<NoiseData>) -> Unit)? = null
    ): List<NoiseData> {
        // initNoise is handed to NoiseRepository's callback and then called again with the
        // returned list, so callers can receive it more than once.
        var noiseDataList =
            NoiseRepository.getAllNoiseList(false, false) {
                initNoise?.invoke(it)
            }
        initNoise?.invoke(noiseDataList)
        return noiseDataList
    }

    /**
     * Returns the first NoiseData with that id, or null.
     */
    fun findNoiseData(id: Int, list: List<NoiseData>) = list.find { it.id == id }

    /**
     * Pairs a collect record with its resolved content: noiseList for a mix, musicData for a plain
     * track, meditation or storyEntity for the other types. Fields that do not apply keep their
     * empty or null defaults.
     */
    data class MyCollectCombine(
        val myCollect: MyMusicCollect,
        val noiseList: List<NoiseData> = ArrayList(),
        val musicData: MusicData? = null,
        val meditation: MeditationEntity? = null,
        val storyEntity: StoryEntity? = null
    )

    /**
     * The history counterpart of MyCollectCombine, with the same defaults.
     */
    data class MyHistoryCombine(
        val myHistory: MyMusicHistory,
        val noiseList: List<NoiseData> = ArrayList(),
        val musicData: MusicData? = null,
        val meditation: MeditationEntity? = null,
        val storyEntity: StoryEntity? = null
    )

    /**
     * Storage key for the shared collect list.
     */
    private val KEY_Repository_MyMusic_Collect = "KEY_Repository_MyMusic_Collect"
    private val KEY_Repository_MyMusic_History = "KEY_Repository_MyMusic_History"
    /**
     * Noise collections stored under this key are moved into the collect list by
     * getMyMusicCollectList.
     */
    private val KEY_Noise_Repository_MyMusic = "KEY_Noise_Repository_MyMusic"

    /**
     * Prefix for the per-album last-played key used by saveLastMusicId and getLastPlayedMusicId.
     */
    private val KEY_Play_Last_Music_Category_ = "KEY_Play_Last_Music_Category_"
    /**
     * Prefix read by isPlayedAlbum, followed by the music id and the meditation category.
     */
    private val KEY_Play_Music_Album_ = "KEY_Play_Music_Album_"

    /**
     * Categories are matched against the playing album's id.
     */
    private fun isCategory(category: MusicCategory): Boolean =
        category.matchesCategoryId(MusicPlayerManager.getPlayingAlbum()?.albumId)

    fun getMyMusicCollectList(): List<MyMusicCollect> {
        // The default lambda gives an empty list when nothing is stored under the key.
        val noiseList = MMKVUtils.getObject(KEY_Noise_Repository_MyMusic, object : TypeToken<List<MyMusicNoise>>() {}, true) {
            arrayListOf<MyMusicNoise>()
        } as List<MyMusicNoise>?
        val myMusicNoises = ArrayList<MyMusicCollect>()
        if (!noiseList.isNullOrEmpty()) {
            noiseList.forEach {
                val myMusicCollect =
                    MyMusicCollect(0, it.name, it.list, it.uniqueKey, 0, null, null)
                var isSame = false
                val i = myMusicNoises.iterator()
                while (i.hasNext()) {
                    val next = i.next()
                    // Drops mixes whose last id matches a mix already taken, so only the first mix
                    // with a given last id is moved.
                    if (isSameNoiseList(next.list, myMusicCollect.list)) isSame = true
                }
                if (!isSame) {
                    myMusicNoises.add(myMusicCollect)
                }
            }
        }
        if (myMusicNoises.isNotEmpty()) {
            //把噪音收藏数据转换为统一的数据处理，我的收藏
            MMKVUtils.putObject(arrayListOf<MyMusicNoise>(), KEY_Noise_Repository_MyMusic, true)
            val list = getMyMusicCollectList().toMutableList()
            // Moved mixes go to the front, ahead of entries already collected, and keep their
            // uniqueKey and name.
            list.addAll(0, myMusicNoises)
            MMKVUtils.putObject(list, KEY_Repository_MyMusic_Collect, true)
        }
        return MMKVUtils.getObject(KEY_Repository_MyMusic_Collect, object : TypeToken<List<MyMusicCollect>>() {}, true) {
            arrayListOf<MyMusicCollect>()
        } as List<MyMusicCollect>
    }

    /**
     * Replaces the whole stored list, so callers must pass the complete list and not just changes.
     */
    fun saveMyMusicCollectList(list: ArrayList<MyMusicCollect>) {
        MMKVUtils.putObject(list, KEY_Repository_MyMusic_Collect, true)
    }

    fun getMyMusicHistoryList(): List<MyMusicHistory> {
        // With nothing stored, this returns an empty list.
        return MMKVUtils.getObject(KEY_Repository_MyMusic_History, object : TypeToken<List<MyMusicHistory>>() {}, true) {
            ArrayList<MyMusicHistory>()
        } as List<MyMusicHistory>
    }

    fun saveMyMusicHistoryList(list: ArrayList<MyMusicHistory>) {
        MMKVUtils.putObject(list, KEY_Repository_MyMusic_History, true)
    }

    /**
     * A collect record. Tracks have a real id and an empty list. Mixes have id 0, the noise ids in
     * list and null categories. uniqueKey is the creation time in milliseconds.
     */
    data class MyMusicCollect(
        val id: Int,
        var name: String,
        var list: List<Int>,
        val uniqueKey: Long,
        val type: Int,//0混合噪音，1音乐和噪音，2冥想音乐，3故事音乐
        val musicCategory: MusicCategory?,
        val meditationCategory: MeditationCategory?,
    )

    /**
     * Has the same shape as MyMusicCollect. name and list are var so that recordNoisePlayHistory
     * can update a mix entry in place.
     */
    data class MyMusicHistory(
        val id: Int,
        var name: String,
        var list: List<Int>,
        val uniqueKey: Long,
        val type: Int,//0混合噪音，1音乐和噪音，2冥想音乐，3故事音乐
        val musicCategory: MusicCategory?,
        val meditationCategory: MeditationCategory?,
    )

    /**
     * 获取上次播放的音乐id，这个id继续播放下一首
     * 1、针对冥想音乐
     * 2、朗读故事
     */
    fun getLastPlayedMusicId(musicId: Int, meditationCategory: MeditationCategory): String {
        /**
         * Returns an empty string when no position was saved for this id and category.
         */
        return MMKVUtils.getStringOrDefault("$KEY_Play_Last_Music_Category_${musicId}_$meditationCategory", "", true)
    }

    fun isPlayedAlbum(musicId: Int, meditationCategory: MeditationCategory): Boolean {
        // Returns false when the flag was never written.
        return MMKVUtils.getBoolean("$KEY_Play_Music_Album_${musicId}_$meditationCategory", false, true)
    }

    // The names the callers use for the same lookups.
    val instance get() = this
    fun findCollect(isNoise: Boolean) = findCurrentCollect(isNoise)
    fun findCollect(musicId: Int, musicCategory: MusicCategory, meditationCategory: MeditationCategory?) =
        findMyMusicCollect(musicId, musicCategory, meditationCategory)
    fun findCollectIdByPlayList(playList: ArrayList<NoisePlayEntity>) = findCollectUniqueKey(playList)
    fun currentMusicType() = getCurrentCategoryType()

    /**
     * Deletes a play-history entry by the key it was recorded under: a mix by its noises, anything
     * else by id, type and category (and meditation category for meditations).
     */
    fun removeMyHistory(id: Int, type: Int, list: List<Int>, musicCategory: MusicCategory?, meditationCategory: MeditationCategory?) {
        val history = ArrayList(getMyMusicHistoryList())
        // removeAll returns true only if at least one entry was removed, so the list is saved and
        // the event posted only when something changed. A mix matches by isSameNoiseList, so any
        // entry with the same last noise id goes.
        if (history.removeAll {
                it.type == type && if (type == 0) isSameNoiseList(it.list, list)
                else it.id == id && it.musicCategory == musicCategory && (type != 2 || it.meditationCategory == meditationCategory)
            }) {
            saveMyMusicHistoryList(history)
            UpdateMyMusicHistory().post()
        }
    }
}
