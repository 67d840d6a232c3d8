/*
 * Keeps a cached list of recipes fetched page by page from the network and stored with MMKVUtils,
 * along with ids the user has read and ids already pushed. The init block restores all three
 * lists, and a failed restore keeps the empty list. getPushRecipe loads the list if needed, picks
 * the first recipe that is neither read nor pushed, tries to attach its image as a bitmap and
 * records the id as pushed. getSortList applies the same filter for display.
 */
package com.health.bloodsugar.data

import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.RecipeReq
import com.health.bloodsugar.network.entity.resp.Recipe
import com.health.bloodsugar.network.entity.resp.RecipeResp
import com.health.bloodsugar.utils.MMKVUtils
import com.ui.basers.scope
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch

object RecipeData {
    var recipes = mutableListOf<Recipe>()
    var readIds = mutableListOf<Long>()
    var pushedIds = mutableListOf<Long>()

    init {
        try {
            readIds = MMKVUtils.getList<Long>("RecipeData_Read_ids", true) as MutableList<Long>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            pushedIds =
                MMKVUtils.getList<Long>("RecipeData_Pushed_ids", true) as MutableList<Long>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            recipes = MMKVUtils.getList<Recipe>("RecipeData_Recipe", true) as MutableList<Recipe>
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when every recipe is read or pushed; Glide's get() blocks the calling thread
     * until the 200x200 image loads or fails.
     */
    suspend fun getPushRecipe(): Recipe? {
        load()
        val filter = recipes.filter {
            readIds.indexOf(it.id) == -1 && pushedIds.indexOf(it.id) == -1
        }
        val first = filter.firstOrNull()
        first?.let {
            try {
                val bmpTmp =
                    Glide.with(CTX.appContext).asBitmap().load(it.iconUrl)
                        .submit(200, 200).get()
                it.imageBmp = SoftReference(bmpTmp)
            } catch (e: java.lang.Exception) {
                // The recipe is still pushed without its image
            }
            // The copy passed to AppHelper.addBoxedLong replaces pushedIds and is saved, so a
            // restart does not offer the same recipe again.
            val newPushedIds = ArrayList(pushedIds)
            AppHelper.addBoxedLong(it.id, newPushedIds)
            pushedIds = newPushedIds
            MMKVUtils.putList("RecipeData_Pushed_ids", pushedIds, true)
        }
        return first
    }

    suspend fun load() {
        // A non-empty cache, including one restored by init, skips the network.
        if (recipes.isNotEmpty()) return
        var pageNo = 1
        val recipes = ArrayList<Recipe>()
        // Fetch pages until a request fails, the page number repeats or a page comes back empty
        while (true) {
            val recipeResp = requestRecipeList(pageNo)
            recipeResp?.recipeList?.let {
                recipes.addAll(it)
            }
            // A page that names itself as next ends the loop, e.g. page 3 returning nextPageNo 3,
            // so a repeating server cannot loop forever.
            if (recipeResp == null || pageNo == recipeResp.nextPageNo || recipeResp.recipeList?.isEmpty() == true) {
                break
            }
            pageNo = recipeResp.nextPageNo
        }
        // Collected pages replace the cache only after the loop; if the first request fails, an
        // empty list is stored and saved.
        this.recipes = recipes
        MMKVUtils.putList("RecipeData_Recipe", this.recipes, true)
    }

    suspend fun requestRecipeList(pageNo: Int): RecipeResp? {
        // Serve the already loaded list instead of requesting it again
        if (recipes.isNotEmpty())
            return RecipeResp(ArrayList(recipes), pageNo)
        val requestWithNetApi =
            NetApi.requestWithSimpleApi {
                this.getRecipeList(RecipeReq(pageNo))
            }
        val data = requestWithNetApi.data
        // A request exception or missing payload gives null, which stops the paging in load.
        if (requestWithNetApi.exception == null && data != null && data.data != null)
            return data.data
        return null
    }

    suspend fun getSortList(): MutableList<Recipe> {
        try {
            var recipeList =
                if (recipes.isNotEmpty()) recipes else {
                    // The full load runs in the background on scope while page 1 is fetched
                    // directly, so the caller does not wait for every page.
                    scope.launch {
                        load()
                    }
                    val requestRecipeList = requestRecipeList(1)
                    requestRecipeList?.recipeList
                }
            // A failed page-1 request leaves null here; the resulting exception is caught below
            // and an empty list is returned.
            recipeList = recipeList!!.filter {
                readIds.indexOf(it.id) == -1 && pushedIds.indexOf(it.id) == -1
            }.toMutableList() as ArrayList<Recipe>
            return if (recipeList.isEmpty())
                arrayListOf<Recipe>()
            else
                recipeList
        } catch (e: Exception) {
            return arrayListOf<Recipe>()
        }
    }
}
