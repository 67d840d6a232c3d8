package com.health.bloodsugar.ui.sleep.article

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.SleepArticleListReq
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

object SleepArticlesRepository {
    /**
     * Cache timestamps are stored per language code, so each language has its own 72-hour window.
     */
    private var sleepArticlesListTime = MMKVUtils.getLong("key_SleepRepository_sleepArticlesList_time_" + LanguageUtils.getLanguageCode())
    private var faqListTime = MMKVUtils.getLong("key_SleepRepository_sleepFaqList_time_" + LanguageUtils.getLanguageCode(), false)
    private var animalListTime = MMKVUtils.getLong("key_SleepRepository_sleepAnimalList_time_" + LanguageUtils.getLanguageCode(), false)
    internal var readedIds: ArrayList<String> =  MMKVUtils.getObject("SleepRepository_readedAndPushed")  { arrayListOf<String>() }
    private var pushedIds: ArrayList<String> = MMKVUtils.getObject("SleepRepository_push_ids") { arrayListOf<String>() }
    /**
     * Rebuilds the shown ids from a stored count plus one key per index. Empty entries are
     * skipped, and a parse failure keeps the ids read so far.
     */
    var showedIds: List<String> = run {
        val list = arrayListOf<String>()
        try {
            val index = MMKVUtils.getInt("SleepRepository_Showed_List_array_index", useDefault = true)
            for (i in 0 until index) {
                val item = MMKVUtils.getString("SleepRepository_Showed_List$i", useDefault = true)
                if (!TextUtils.isEmpty(item)) {
                    list.add(GsonUtils.getGson().fromJson(item, object : TypeToken<String>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        list
    }

    /**
     * Replaces the read ids and commits them right away.
     */
    fun setReadedIds(set : ArrayList<String>){
        readedIds = set
        MMKVUtils.putObjectAndCommit(readedIds,"SleepRepository_readedAndPushed", false)
    }

    suspend fun getAnimalList(): ArrayList<SleepArticles> {
        val list = MMKVUtils.getObject("SleepRepository_sleepAnimalList_" + LanguageUtils.getLanguageCode())  { arrayListOf<SleepArticles>() }
        // Refetches when the cache is empty or older than 72 hours (259,200,000 ms).
        if (list.isEmpty() || System.currentTimeMillis() - animalListTime>TimeUnit.HOURS.toMillis(72)) {
            // 实时接口请求
            val netList = NetApi.requestWithNetApi { getSleepGuideListSecond(SleepArticleListReq(3)) }.data?.list
            if (!netList.isNullOrEmpty()) {
                val newList = ArrayList(netList)
                MMKVUtils.putObjectAndCommit(newList,"SleepRepository_sleepAnimalList_" + LanguageUtils.getLanguageCode(), false)
                animalListTime = System.currentTimeMillis()
                MMKVUtils.putLong(animalListTime,"key_SleepRepository_sleepAnimalList_time_" + LanguageUtils.getLanguageCode(), false)
                return ArrayList(newList)
            }
            // An empty or null network result returns an empty list, even when a stale cached list
            // exists.
            return arrayListOf()
        }
        return ArrayList(list)
    }

    suspend fun getFaqList(): ArrayList<SleepArticles> {
        val list =  MMKVUtils.getObject("SleepRepository_sleepFaqsList_" + LanguageUtils.getLanguageCode())  { arrayListOf<SleepArticles>() }
        if (list.isEmpty() || System.currentTimeMillis() - faqListTime>TimeUnit.HOURS.toMillis(72)) {
            // 实时接口请求
            val netList = NetApi.requestWithNetApi { getSleepGuideListSecond(SleepArticleListReq(1)) }.data?.list
            if (!netList.isNullOrEmpty()) {
                val newList = ArrayList(netList)
                MMKVUtils.putObjectAndCommit(newList,"SleepRepository_sleepFaqsList_" + LanguageUtils.getLanguageCode(), false)
                faqListTime = System.currentTimeMillis()
                MMKVUtils.putLong(faqListTime,"key_SleepRepository_sleepFaqList_time_" + LanguageUtils.getLanguageCode(), false)
                return ArrayList(newList)
            }
            return arrayListOf()
        }
        return ArrayList(list)
    }

    suspend fun getArticleById(id: Int): SleepArticles? {
        // Articles are searched before FAQs; animal items are never searched.
        val articles = getSleepArticles().firstOrNull { it.id == id }
        if (articles != null) {
            return articles
        }
        return getFaqList().firstOrNull { it.id == id }
    }


    suspend fun getSleepArticles(): ArrayList<SleepArticles> {
        // 首先从MMKV中读取本地缓存数据
        val list =  MMKVUtils.getObject("SleepRepository_sleepArticlesList_" + LanguageUtils.getLanguageCode())  { arrayListOf<SleepArticles>() }
        if (list.isEmpty() || System.currentTimeMillis() - sleepArticlesListTime>TimeUnit.HOURS.toMillis(72)) {
            // 实时接口请求
            val netList = NetApi.requestWithNetApi { getSleepGuideListSecond(SleepArticleListReq(2)) }.data?.list
            if (!netList.isNullOrEmpty()) {
                val newList = ArrayList(netList)
                MMKVUtils.putObjectAndCommit(newList,"SleepRepository_sleepArticlesList_" + LanguageUtils.getLanguageCode(), false)
                sleepArticlesListTime = System.currentTimeMillis()
                MMKVUtils.putLong(sleepArticlesListTime,"key_SleepRepository_sleepArticlesList_time_" + LanguageUtils.getLanguageCode(), false)
                return ArrayList(newList)
            }
            return arrayListOf()
        }
        return ArrayList(list)
    }

    suspend fun getPushData(isFaq: Boolean): SleepArticles? {
        val list =
            if (!isFaq) {
                getSleepArticles()
            }else{
                getFaqList()
            }

        var article: SleepArticles? = null
        val pushlist = arrayListOf<SleepArticles>()
        list.forEach {
            if(readedIds.indexOf(it.id.toString())==-1 && pushedIds.indexOf(it.id.toString())==-1){
                pushlist.add(it)
            }
        }
        // Once every item has been read or pushed, the push history restarts. Read ids are ignored
        // here, so the first item of the list is picked.
        if (pushlist.isEmpty()) {
            pushedIds = arrayListOf()
            MMKVUtils.putObjectAndCommit(pushedIds,"SleepRepository_push_ids", false)
            article = list.firstOrNull { pushedIds.indexOf(it.id.toString())==-1 }
        }else{
            article=pushlist.firstOrNull()
        }

        // The image is loaded synchronously before the id is recorded as pushed; if loading fails,
        // null is returned and the article stays eligible next time.
        return article?.run {
            try {
                Glide.with(CTX.context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit(500, 500)
                    .get()
                    .let { bmp ->
                        imageBmp = SoftReference(bmp)
                        bmp
                    }
            } catch (e: Exception) {
                return null
            }
            pushedIds.add(id.toString())
            MMKVUtils.putObjectAndCommit(pushedIds,"SleepRepository_push_ids", false)
            this
        }
    }

    suspend fun getRecommendList(isReaded: Int, type: Int?): Pair<List<SleepArticles>, ArrayList<SleepArticles>> {
        val list= when (type) {
            1 -> getFaqList()
            3 -> getAnimalList()
            null -> {
                val sleepList=getSleepArticles()
                // getSleepArticles returns a fresh copy, so appending FAQs leaves the cached list
                // untouched.
                sleepList.addAll(getFaqList())
                sleepList
            }
            else -> getSleepArticles()
        }
        val resultList = arrayListOf<SleepArticles>()
        fun getFilterList() =
            arrayListOf<SleepArticles>().apply {
                ArrayList(list.filter { item ->
                    readedIds.indexOf(item.id.toString())==-1 && showedIds.indexOf(item.id.toString())==-1
                }).let { sublist ->
                    addAll(sublist)
                }
            }

        // Showed ids are cleared first, so the filter excludes only read items; if every item has
        // been read, the read ids are cleared too and the full list comes back.
        if(resultList.isEmpty()){
            showedIds = arrayListOf<String>()
            MMKVUtils.putList("SleepRepository_Showed_List",showedIds,useDefault = true)
            resultList.addAll(getFilterList())
            if (resultList.isEmpty()) {
                setReadedIds(arrayListOf())
                resultList.addAll(getFilterList())
            }
        }else{
            resultList.addAll(getFilterList())
        }

        // Moves the unread items to the front in their original order: [A,B,C,D] with B and D
        // unread becomes [B,D,A,C].
        list.removeAll(resultList)
        list.addAll(0, resultList)

        // isReaded caps the result size: -1, or any value not below the list size, returns the
        // whole list; 3 of 5 items returns the first three, and 0 returns none. Values below -1
        // make take throw.
        return if (isReaded < list.size && isReaded != -1) {
            list.take(isReaded) to resultList
        } else {
            Pair(list, resultList)
        }
    }


}
