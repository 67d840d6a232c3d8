/*
 * Builds the heart-rate history list from stored records between two times and emits it on the
 * view model's barChartData flow. Each record becomes a bar row carrying its status and status
 * result. Native ad rows are mixed in only when AdControl allows them.
 */
package com.health.bloodsugar.ui.rate.record

import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.RateData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.rate.record.widget.BarData
import com.health.bloodsugar.ui.rate.record.widget.MultiItem
import poly.ad.core.ADType

suspend fun RecordRateViewModel.loadHistory(startTime: Long, endTime: Long) {
    var index = 0
    var adCount = 0
    val mList = ArrayList<MultiItem>()
    // A null query result gives an empty list. The stored status indexes Status.values(), so an
    // out-of-range value throws.
    SQLDatabase.getDatabase().heartRateDao.query(startTime, endTime)?.forEach {
        index++
        mList.add(
            MultiItem(
                barData = BarData(
                    it.cid,
                    it.bpm,
                    RateData.Status.values()[it.status],
                    statusResult = RateData.getStatusResult(
                        RateData.Status.values()[it.status],
                        it.bpm
                    ),
                    it.addTime,
                    false
                )
            )
        )
        // a native ad after every third record
        if (index % 3 == 0) {
            // Ad positions count up from 1 in insertion order. For example, seven records get ads
            // after records 3 and 6, with positions 1 and 2.
            if (AdControl.canShowAd(ADType.NATIVE, "")) {
                mList.add(
                    MultiItem(
                        type = BaseDataAdapter.DataType.AD1,
                        position = ++adCount
                    )
                )
            }
        }
    }
    // One or two records never reach the every-third rule, so a single ad is appended at the end
    // instead. An empty list gets no ad.
    if (
        mList.isNotEmpty() &&
        mList.size < 3
    ) {
        if (AdControl.canShowAd(ADType.NATIVE, "")) {
            mList.add(
                MultiItem(
                    type = BaseDataAdapter.DataType.AD1,
                    position = ++adCount
                )
            )
        }
    }
    // The list is emitted even when empty, so collectors also see the no-data case.
    barChartData.emit(mList)
}
