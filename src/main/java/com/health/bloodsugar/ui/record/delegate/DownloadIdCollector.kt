/*
 * Shows the download state for a record's row when its id arrives from a flow, but only if the
 * record is in the adapter list and its row is currently bound on screen.
 */
package com.health.bloodsugar.ui.record.delegate

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadIdCollector(private val adapterSet: RecordAdapterSetImpl) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val (recordIndex, record) = adapterSet.findRecordIndexById(value)
        if (recordIndex != -1) {
            val recordHolder =
                adapterSet.iRecordData.getRecyclerView().findViewHolderForAdapterPosition(recordIndex) as? BaseViewHolder
            if (recordHolder != null) {
                // Falls back to id 0 when the record has no play bean or file entity.
                val id = record?.recordPlayBean?.fileEntity?.id ?: 0L
                adapterSet.showDownloading(recordHolder, id)
            }
        }
    }
}
