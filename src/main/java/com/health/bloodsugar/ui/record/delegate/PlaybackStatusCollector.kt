/*
 * Handles download results, each a flag paired with a record id. It refreshes the visible row's
 * play state and stops the download animation for that file. Then, when the flag is true and no
 * listed record is playing, it restarts that record from its saved position using the adapter's
 * shared listener.
 */
package com.health.bloodsugar.ui.record.delegate

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.record.play.AudioPlayManager
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStatusCollector(private val adapterSet: RecordAdapterSetImpl) :
    FlowCollector<Pair<Boolean, Long>> {
    override suspend fun emit(value: Pair<Boolean, Long>) {
        // 刷新对应条目的播放状态
        val (recordIndex, record) = adapterSet.findRecordIndexById(value.second)
        if (recordIndex != -1) {
            val recordHolder =
                adapterSet.iRecordData.getRecyclerView().findViewHolderForAdapterPosition(recordIndex) as? BaseViewHolder
            if (recordHolder != null) {
                record?.recordPlayBean?.run {
                    adapterSet.showPlaying(recordHolder, this)
                    /**
                     * The animator is keyed by the file id narrowed to Int, or 0 when the id is
                     * missing.
                     */
                    adapterSet.iRecordData.getDownloadAnimatorSet().stopAnimation(fileEntity.id?.toInt() ?: 0)
                }
            }
        }
        if (value.first) {
            // 没有其他记录在播放时播放该记录
            var allResourceNoPlaying = true
            // Scans the whole list, so any record already playing blocks the automatic start.
            adapterSet.iRecordData.data.forEach {
                if (it.recordPlayBean?.isPlaying == true) {
                    allResourceNoPlaying = false
                }
            }
            if (allResourceNoPlaying) {
                val (_, retryRecord) = adapterSet.findRecordIndexById(value.second)
                retryRecord?.run {
                    recordPlayBean?.run {
                        // The order is stop, then seek to the saved millisecond offset, then start
                        // the record's uri.
                        AudioPlayManager.getInstance().stopPlay()
                        AudioPlayManager.getInstance().seekTo(currentPlayMsec)
                        AudioPlayManager.getInstance().startPlay(
                            adapterSet.iRecordData.getRecyclerView().context, uri,
                            adapterSet.audioPlayListener
                        )
                    }
                }
            }
        }
    }
}
