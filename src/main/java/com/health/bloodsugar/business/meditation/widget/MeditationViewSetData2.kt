/*
 * Builds the meditation list for one category on a background coroutine and hands it to the view
 * on the main thread. Items come from the repository's sorted list. When continuing, already-shown
 * items are dropped and the list is topped up to the limit. Native ad slots are then interleaved
 * before applyMeditationList runs.
 */
package com.health.bloodsugar.business.meditation.widget

import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.meditation.MeditationRepository.MeditationMulti
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

internal suspend fun MeditationView.setDataLoad(
    category: MeditationRepository.MeditationCategory,
    listLimit: Int,
    isContinueRead: Boolean,
    isFromClick: Boolean,
    callback: (Boolean) -> Unit
) {
    // The per-category first-open flag is read and then cleared, so only the first load uses the
    // raw sorted order and skips the read filter.
    val isFirstOpen =
        MMKVUtils.getBoolean("key_first_aids_medication_${category.type}", true)
    if (isFirstOpen) {
        MMKVUtils.putBoolean("key_first_aids_medication_${category.type}", false, false)
    }
    // 获取列表
    val sortList =
        MeditationRepository.getSortMeditationList(category, isFirstOpen).toMutableList()
    val rawList = sortList.toMutableList()

    // 如果当前展示列表应排除已读
    val showList = if (isContinueRead) {
        val showedIds = MeditationRepository.showedIds
        // Once the shown-id count matches the list size, the stored ids are reset so a new read
        // cycle can start; ids are compared as strings.
        if (showedIds.size == rawList.size) {
            MeditationRepository.setShowedIds(ArrayList())
        }
        sortList.filterNot { showedIds.contains(it.id.toString()) }.toMutableList()
    } else {
        sortList.toMutableList()
    }

    // 排除已读后不足limit时，按原顺序补足
    if (isContinueRead && showList.size < listLimit) {
        // Top-up walks sortList in order, e.g. 10 items, 8 shown, limit 5: the filter leaves 2,
        // then the first 3 shown items are appended.
        for (entity in sortList) {
            if (showList.none { it.id == entity.id }) {
                showList.add(entity)
                if (showList.size >= listLimit) break
            }
        }
    }

    // 获取最终展示数据
    val finalData = if (isFirstOpen) {
        // A listLimit of zero or less means no limit.
        if (listLimit > 0) rawList.take(listLimit) else rawList
    } else {
        if (listLimit > 0) showList.take(listLimit) else showList
    }

    val result = mutableListOf<MeditationMulti>()
    var addIndex: Int = 0
    // For 8 items, ad slots follow indices 0 and 6, giving 10 entries with ad numbers 1 and 2;
    // canShowAd is checked for each item.
    finalData.forEachIndexed { index, meditationEntity ->
        // 条目类型：1 为普通数据，10113 为原生广告
        result.add(MeditationMulti(1, meditationEntity))

        // 在首个及每第6个元素后增加一个广告位
        if (AdControl.canShowAd(ADType.NATIVE, "Aids_Meditation_") && (index == 0 || index % 6 == 0)) {
            addIndex++
            result.add(MeditationMulti(10113, null, addIndex))
        }
    }


    // The view is updated through applyMeditationList, so the call is moved to the main thread.
    withContext(Dispatchers.Main) {
        applyMeditationList(result, isFromClick, callback)
    }
}
