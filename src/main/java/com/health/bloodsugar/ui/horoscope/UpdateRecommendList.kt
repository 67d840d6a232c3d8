/*
 * Builds the recommendation list and hands it to the activity's adapter, hiding the section when
 * the list is null or empty. A native ad slot may follow every third recommendation.
 */
package com.health.bloodsugar.ui.horoscope

import androidx.core.view.isVisible
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.network.entity.resp.Recommend
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.horoscope.HoroscopeActivity.CombineBean
import poly.ad.core.ADType

// 更新推荐列表
internal fun updateRecommendList(activity: HoroscopeActivity, list: ArrayList<Recommend>?) {
    val binding = activity.mViewBind
    binding.llRecommend.isVisible = !list.isNullOrEmpty()
    if (list.isNullOrEmpty()) return

    val combineList = ArrayList<CombineBean>()
    list.forEachIndexed { index, recommend ->
        val count = index + 1
        combineList.add(CombineBean(BaseDataAdapter.DataType.DATA.itemType, recommend = recommend))
        if (count % 3 == 0) {
            // The ad check uses the shared prefix and is repeated at each third item, so slots can
            // appear for some groups and not others.
            if (AdControl.canShowAd(
                    ADType.NATIVE,
                    "TodayFortune_RecommendList_",
                )
            ) {
                // Index 2 gives count 3 and suffix 1, and index 5 gives suffix 2, so every slot
                // name is unique within the list.
                val placeId = "TodayFortune_RecommendList_" + ((index / 3) + 1)
                // 10012: native ad item type
                combineList.add(CombineBean(10012, placeId = placeId))
            }
        }
    }

    activity.mAdapter.setList(combineList)
}
