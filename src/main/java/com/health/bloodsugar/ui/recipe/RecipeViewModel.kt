/*
 * Loads recipe pages on the IO dispatcher, mixes native-ad rows in among the recipes, and
 * publishes each result as a PageData on a shared flow. loadData drives everything: it ignores
 * calls while a load runs, resets paging on refresh, and advances pageNo from each response.
 * pageNo, itemCount and isLoading persist between calls, so ad spacing continues across pages.
 * MultiItem wraps either a recipe or an ad slot and reports the view type the list switches on.
 */
package com.health.bloodsugar.ui.recipe

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.RecipeData
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.Recipe
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

class RecipeViewModel : BaseViewModel() {
    companion object {}

    /**
     * No replay or buffer, so emit waits for collectors, and pages emitted with none subscribed
     * are lost.
     */
    private val mutablePageFlow = MutableSharedFlow<PageData>()

    val pageFlow = mutablePageFlow.asSharedFlow()

    private var pageNo = 1

    private var isLoading = false

    /**
     * Counts recipes since the last refresh and decides where ad slots fall across page
     * boundaries.
     */
    private var itemCount = 0

    fun loadData(isRefresh: Boolean) {
        // Drops overlapping requests, including a refresh made while a page is loading.
        if (isLoading) {
            return
        }
        if (isRefresh) {
            pageNo = 1
            itemCount = 0
        }
        isLoading = true
        val isTest = false
        viewModelScope.launch(Dispatchers.IO) {
            val pageInfo = RecipeData.requestRecipeList(pageNo)
            if (pageInfo != null) {
                val list = arrayListOf<MultiItem>()
                // Local to each load, so ad positions restart at 1 on every page.
                var adIndex = 0
                for (i in pageInfo.recipeList.indices) {
                    val item = pageInfo.recipeList[i]
                    CustomApp.instance.onRecipeItemLoaded()
                    list.add(MultiItem(100, entity = item))
                    if (isTest) {
                        if (i % 6 == 0) {
                            if (AdControl.canShowAd(ADType.NATIVE, "Information_Recipe_")) {
                                if (!UserControl.isVip()) {
                                    adIndex++
                                    list.add(MultiItem(nativeType = NativeType.Native10, position = adIndex))
                                }
                            }
                        }
                    } else {
                        // Ad slot after the very first recipe, then after every sixth one
                        if (itemCount == 0) {
                            if (AdControl.canShowAd(ADType.NATIVE, "Information_Recipe_")) {
                                CustomApp.instance.onFirstRecipeAd()
                                // VIP users get no ad row, though the first-ad callback above has
                                // already fired.
                                if (!UserControl.isVip()) {
                                    adIndex++
                                    list.add(MultiItem(nativeType = NativeType.Native7, position = adIndex))
                                }
                            }
                        }
                        if (itemCount != 0) {
                            CustomApp.instance.onNextRecipeItem()
                            // itemCount is the zero-based index before the increment, so at 6 and
                            // 12 the ad row follows the 7th and 13th recipes.
                            if (itemCount % 6 == 0) {
                                if (AdControl.canShowAd(ADType.NATIVE, "Information_Recipe_")) {
                                    if (!UserControl.isVip()) {
                                        adIndex++
                                        list.add(MultiItem(nativeType = NativeType.Native7, position = adIndex))
                                    }
                                }
                            }
                        }
                    }
                    itemCount++
                }
                // Example: requesting page 2 with nextPageNo 3 gives true; a nextPageNo that is
                // not greater ends paging.
                val hasMoreData = pageNo < pageInfo.nextPageNo
                val data = PageData(isRefresh = isRefresh, hasMoreData, list)
                // Must come after the hasMoreData comparison, which needs the page just requested.
                pageNo = pageInfo.nextPageNo
                mutablePageFlow.emit(data)
            } else {
                // A null response leaves pageNo unchanged, so a later call asks for the same page
                // again.
                val data = PageData(isRefresh = isRefresh, hasMoreData = false, recipeLit = null)
                mutablePageFlow.emit(data)
            }
            // Cleared only after emit returns, so no new load starts until collectors have taken
            // this page.
            isLoading = false
        }
    }

    data class PageData(
        val isRefresh: Boolean, val hasMoreData: Boolean, val recipeLit: ArrayList<MultiItem>?
    ) {
        override fun toString(): String {
            return "PageData(isRefresh=$isRefresh, hasMoreData=$hasMoreData, recipeLit=$recipeLit)"
        }
    }

    data class MultiItem(
        private val type: Int = 100,
        val nativeType: NativeType? = null,
        val entity: Recipe? = null,
        val position: Int = 0
    ) : MultiItemEntity {
        /**
         * Recipe rows report type 100 and ad rows their NativeType ordinal, so the adapter chooses
         * layouts by that value.
         */
        override val itemType: Int
            get() = if (nativeType == null) type else nativeType.ordinal

        override fun toString(): String {
            return "MultiItem(type=$type, nativeType=$nativeType, entity=$entity, position=$position)"
        }
    }
}
