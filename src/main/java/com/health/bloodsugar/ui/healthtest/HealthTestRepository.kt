/*
 * Keeps the quiz module list in a CacheRepository and picks one quiz that is in neither the showed
 * ids nor the read ids. When every quiz is excluded, it clears the showed ids first and then the
 * read ids.
 */
package com.health.bloodsugar.ui.healthtest

import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.utils.logDebugWithTag

object HealthTestRepository {
    // Loads the quiz list from the server when the cache needs it
    val cache: CacheRepository<QuizModuleList> =
        CacheRepository("Quiz", object : TypeToken<ArrayList<QuizModuleList>>() {}, {
            // Blocking call through execute(). A missing body, data or list leaves null as the
            // loader result.
            val module = NetApi.getApi().getQuizModuleList().execute().body()?.data?.list
            val list = module?.let {
                // A non-empty result is copied into a new ArrayList.
                if (it.isEmpty()) arrayListOf() else ArrayList(it)
            }
            list
        })



    suspend fun getNoShowAndNoTest(): QuizModuleList {
        // Ids are converted to strings before they are compared with cache.showedIds and
        // cache.readIds.
        var result = cache.getList(false, null).filter { it.id.toString() !in cache.showedIds && it.id.toString() !in cache.readIds }
        // 1.全部展示
        // 2.全部测试
        if (result.isEmpty()) {
            cache.setShowedIds(arrayListOf())
            logDebugWithTag("all showed", "QuizRepository")
            result = cache.getList(false, null).filter { it.id.toString() !in cache.showedIds && it.id.toString() !in cache.readIds }
        }
        if (result.isEmpty()) {
            // After the read ids are cleared the list is filtered again, and first() throws
            // NoSuchElementException if nothing passes.
            cache.setReadIds(arrayListOf())
            return cache.getList(false, null).filter { it.id.toString() !in cache.showedIds && it.id.toString() !in cache.readIds }.first()
        }
        return result.first()

    }
}
