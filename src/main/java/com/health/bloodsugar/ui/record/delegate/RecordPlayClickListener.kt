/*
 * Toggles playback for one recording row. Taps are ignored while the file is downloading, and a
 * download is started when the audio exists only remotely. Otherwise any current playback is
 * stopped, and the row's audio is then restarted from its saved position unless it was the one
 * playing.
 */
package com.health.bloodsugar.ui.record.delegate

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.ui.main.me.SyncRepository

class RecordPlayClickListener (
    private val bean: SleepRecordPlayBean,
    private val holder: BaseViewHolder,
    private val impl:RecordAdapterSetImpl
):(View)-> Unit{
    override fun invoke(it: View) {
        if (bean.fileEntity.isDownloading()){
            return
        }
        if (bean.fileEntity.fileOnlyExistNet()){
            SyncRepository.downloadSoundFile(bean.fileEntity)
            return
        }

        if (bean.isPlaying) {
            AudioPlayManager.getInstance().stopPlay()
        } else {
            // Stops any other track first so only one plays, then seeks to the saved
            // currentPlayMsec before starting, so playback resumes where it was left.
            AudioPlayManager.getInstance().stopPlay()
            AudioPlayManager.getInstance().seekTo(bean.currentPlayMsec)
            AudioPlayManager.getInstance().startPlay(holder.itemView.context, bean.uri, impl.audioPlayListener)
        }
    }
}
