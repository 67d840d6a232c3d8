/*
 * Loads pressure records between two times, 12 at a time, and mixes native ad slots into the list.
 * loadData reads the page counter, resets it on refresh and turns it into a query offset. The
 * first page goes out on one flow and later pages on another. The counter only advances after a
 * non-empty result. An empty result emits false on hasMoreSignal and, for page 1, also an empty
 * list.
 */
package com.health.bloodsugar.ui.pressure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.utils.logDebug

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import poly.ad.core.ADType
import poly.ad.core.NativeType

class PressureHistoryViewModel : ViewModel() {
    private val firstPageItems = MutableSharedFlow<ArrayList<MultiItem>>()
    val firstPageItemsFlow = firstPageItems.asSharedFlow()


    private val moreItems = MutableSharedFlow<ArrayList<MultiItem>>()
    val moreItemsFlow = moreItems.asSharedFlow()

    private val hasMoreSignal = MutableSharedFlow<Boolean>()
    val hasMoreSignalFlow = hasMoreSignal.asSharedFlow()


    /**
     * One-based page number; the offset is (page - 1) * pageSize, so page 3 reads from offset 24.
     */
    private var page = 1
    private val pageSize = 12

    fun loadData(
        isRefreshPage: Boolean,
        startTime: Long,
        endTime: Long
    ) {
        if (isRefreshPage){
            page = 1
        }

        viewModelScope.launch(Dispatchers.IO) {
            val offset = (page - 1) * pageSize
            val dataList = SQLDatabase.getDatabase().pressureDao
                .queryPressureByTime(startTime, endTime, pageSize, offset)
            logDebug("dataList=============" + dataList.size + "==" + dataList)

            if (dataList.isNotEmpty()) {
                val items = ArrayList<MultiItem>()
                var nativeIndex = 0
                dataList.forEachIndexed { index, sugarDetectionEntity ->
                    items.add(MultiItem(entity = sugarDetectionEntity))
                    // An ad item may follow every third record. With 12 records, ads follow
                    // indexes 2, 5, 8 and 11, with positions 1 to 4.
                    if ((index + 1) % 3 == 0) {
                        if (AdControl.canShowAd(ADType.NATIVE, "")) {
                            items.add(MultiItem(nativeType = NativeType.Native1, position = ++nativeIndex))
                        }
                    }
                }

                // Both branches advance page, so the next non-refresh call reads the following
                // offset.
                if (page == 1) {
                    // Fewer than three items means one or two records and no ad yet, so such a
                    // short first page gets one trailing ad.
                    if (!items.isEmpty() && items.size < 3) {
                        if (AdControl.canShowAd(ADType.NATIVE, "")) {
                            items.add(MultiItem(nativeType = NativeType.Native1, position = ++nativeIndex))
                        }
                    }
                    firstPageItems.emit(items)
                    page++
                } else {
                    moreItems.emit(items)
                    page++
                }
            } else {
                hasMoreSignal.emit(false)
                // A later page that comes back empty sends only the no-more signal.
                if (page == 1) {
                    firstPageItems.emit(arrayListOf())
                }
            }
        }
    }


    /**
     * One list row, either an ad slot (nativeType with a 1-based position) or a pressure record
     * (entity).
     */
    data class MultiItem(
        val nativeType: NativeType? = null,
        val entity: PressureEntity? = null,
        val position: Int = 0
    ) : MultiItemEntity {
        /**
         * Ad rows report their NativeType ordinal and record rows report 100.
         */
        override val itemType: Int
            get() = nativeType?.ordinal ?: 100
    }
}
