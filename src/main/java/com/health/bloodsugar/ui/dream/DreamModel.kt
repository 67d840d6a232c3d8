/*
 * Builds the flat list of typed rows for a dream's detail screen and publishes it through
 * contentList. The work runs in the view model's scope on the IO dispatcher. It switches to Main
 * only so the passed TextView can wrap the dream text, and each wrapped line becomes its own row.
 * Recommended dreams follow, with native ad rows placed among them when AdControl allows, and the
 * list is posted once at the end.
 */
package com.health.bloodsugar.ui.dream

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class DreamModel : BaseViewModel() {

    val contentList = MutableLiveData<List<DreamRepository.DreamContentMulti>>()

    /**
     * The TextView serves only for measuring: its text is overwritten, and its current layout
     * decides the line breaks. If the dream id is not found, no header or text rows are added, but
     * recommendations still are.
     */
    fun loadDreamDetail(id: Long, textView: TextView) {
        viewModelScope.launch(Dispatchers.IO) {

            val list = mutableListOf<DreamRepository.DreamContentMulti>()

            DreamRepository.getDreamDetail(id)?.let {

                // 梦境标题
                list += DreamRepository.DreamContentMulti(
                    type = BaseDataAdapter.DataType.DATA,
                    itemType = 510,
                    headerImg = it.imgUrl,
                    headerTitle = it.title,
                )

                // Text and layout must be handled on the main thread. The IO coroutine suspends
                // here, so these rows are added before any recommendation rows.
                withContext(Dispatchers.Main) {
                    textView.text = it.content
                    // 当这里的内容被TextView显示出来后
                    textView.layout?.let { layout ->
                        // 获取显示的行数
                        val lines = layout.lineCount
                        // 遍历每一行
                        for (i in 0..<lines) {
                            // 获取行开始位置
                            val start = layout.getLineStart(i)
                            // 获取行结束位置
                            val end = layout.getLineEnd(i)
                            // 获取TextView中这一行的内容
                            val textPerLine = textView.text.subSequence(start, end).toString()
                                .replace("\n", "")
                            // One row is added per displayed line, with embedded newlines
                            // stripped. For example, a paragraph that wraps to 3 lines yields 3
                            // rows of view type 500.
                            list += DreamRepository.DreamContentMulti(
                                type = BaseDataAdapter.DataType.DATA,
                                itemType = 500,
                                content = textPerLine
                            )
                        }
                    } ?: run {
                        // 没有textView是正常的 有可能textView内容未显示出来 所以用原文行隔
                        list += DreamRepository.DreamContentMulti(
                            type = BaseDataAdapter.DataType.DATA,
                            itemType = 500,
                            content = it.content
                        )
                    }

                }
            }

            val recommendIds = DreamRepository.getRecommendDreams(id)
            CustomApp.getFlavorCommon().trackDreamView()
            // Counts the list ad rows inserted so far, so their ids are numbered from _1 upward.
            var adIndex = 0
            // 推荐
            if (recommendIds.isNotEmpty()) {
                if (AdControl.canShowAd(ADType.NATIVE, "DreamAnalysisDetail_Recommend")) {
                    list += DreamRepository.DreamContentMulti(
                        type = BaseDataAdapter.DataType.DATA,
                        itemType = 10121,
                        adID = "DreamAnalysisDetail_Recommend"
                    )
                }

                // 推荐的标题
                list += DreamRepository.DreamContentMulti(
                    type = BaseDataAdapter.DataType.DATA,
                    itemType = 525,
                )

                // 梦境列表
                recommendIds.forEachIndexed { index, dream ->
                    list += DreamRepository.DreamContentMulti(
                        type = BaseDataAdapter.DataType.DATA,
                        itemType = 530,
                        recommend = dream
                    )

                    // An ad row may follow every 6th recommendation. With 13 recommendations,
                    // checks happen after items 6 and 12, giving ids _1 and _2 when both are
                    // allowed. The check uses the key without a number, while the row id gets the
                    // counter.
                    if ((index + 1) % 6 == 0) {
                        if (AdControl.canShowAd(
                                ADType.NATIVE,
                                "DreamAnalysisDetail_Recommend_List_"
                            )
                        ) {
                            list += DreamRepository.DreamContentMulti(
                                type = BaseDataAdapter.DataType.DATA,
                                itemType = 10013,
                                adID = "DreamAnalysisDetail_Recommend_List_${++adIndex}"
                            )
                        }
                    }
                }
            }
            // Lists of 4 or 5 never reach the 6-item slot, so one ad may be appended at the end.
            // adIndex is still 0 here, which gives the id _1.
            if (recommendIds.size > 3 && recommendIds.size < 6) {
                if (AdControl.canShowAd(ADType.NATIVE, "DreamAnalysisDetail_Recommend_List_")) {
                    list += DreamRepository.DreamContentMulti(
                        type = BaseDataAdapter.DataType.DATA,
                        itemType = 10013,
                        adID = "DreamAnalysisDetail_Recommend_List_${adIndex + 1}"
                    )
                }
            }
            // postValue is used because this runs off the main thread, and observers receive the
            // whole list in a single update.
            contentList.postValue(list)
        }
    }

}
