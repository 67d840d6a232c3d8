/*
 * Pages glucose readings from the local database within a time window and turns them into a mixed
 * list of reading rows and native-ad slots for the history screen. Each loadData call reads one
 * page on the IO dispatcher. It emits the list on refreshPages for the first page or on
 * loadMorePages for later ones, and it advances pageNumber after every non-empty page. An empty
 * query emits false on emptyState, and on the first page it also emits an empty list on
 * refreshPages.
 */
package com.health.bloodsugar.ui.glucose.viewmodel

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

class GlucoseHistoryViewModel : BaseViewModel() {

    private val refreshMutable = MutableSharedFlow<ArrayList<MultiItem>>()
    val refreshPages = refreshMutable.asSharedFlow()

    private val loadMoreMutable = MutableSharedFlow<ArrayList<MultiItem>>()
    val loadMorePages = loadMoreMutable.asSharedFlow()

    private val emptyMutable = MutableSharedFlow<Boolean>()
    val emptyState = emptyMutable.asSharedFlow()
    
    /**
     * This 1-based page counter is shared between calls. loadData resets it on refresh and
     * increments it only after a non-empty result.
     */
    var pageNumber = 1
    private val pageSize = 12
    
    data class MultiItem(
        val nativeType: NativeType? = null,
        val entity: BloodGlucoseEntity? = null,
        val position: Int = 0
    ): MultiItemEntity {
        /**
         * Ad rows use their NativeType ordinal as the view type, and reading rows, which have no
         * nativeType, use 100.
         */
        override val itemType: Int get() = nativeType?.ordinal?:100
    }

    fun loadData(refresh: Boolean, startTime: Long, endTime: Long) {
        if (refresh) pageNumber = 1
        viewModelScope.launch(Dispatchers.IO) {
            // This is the row offset of the requested page: page 3 with 12 rows per page skips 24
            // rows.
            val pN = (pageNumber - 1) * pageSize

            val dataList = SQLDatabase.getDatabase().bloodGlucoseDao.queryByTime(startTime,endTime,pageSize,pN)
            logDebug("dataList=============${dataList.size}=="+dataList.toString())
            var pos = 0
            val list = arrayListOf<MultiItem>()
            if (dataList.isNotEmpty()){
                dataList.forEachIndexed { index, entity ->
                    list.add(MultiItem(entity = entity))
                    // An ad slot may follow every third reading, so 12 readings give up to four
                    // ads, numbered 1 to 4 through pos.
                    if ((index + 1)%3 == 0){
                        if (AdControl.canShowAd(ADType.NATIVE,"")) list.add(MultiItem(nativeType = NativeType.Native1, position = ++pos))
                    }
                }
                if (pageNumber == 1){
                    // A first page with one or two readings never reaches the every-third rule, so
                    // one ad may be appended here instead.
                    if (list.isNotEmpty() && list.size < 3){
                        // 数据库内容过少，补上一条广告
                        if (AdControl.canShowAd(ADType.NATIVE,"")) list.add(MultiItem(nativeType = NativeType.Native1, position = ++pos))
                    }
                    refreshMutable.emit(list)
                }else{
                    loadMoreMutable.emit(list)
                }
                pageNumber ++
            }else{
                emptyMutable.emit(false)
                if (pageNumber == 1){
                    refreshMutable.emit(list)
                }
            }
        }
    }
}
