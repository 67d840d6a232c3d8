/*
 * Turns audio player callbacks into list and row state for the record adapter, matching records to
 * the callback's uri. onStart marks the matching record playing and all others stopped, then
 * rebinds every visible row. onComplete and onError clear the first match, reset playingPosition
 * to -1 and rebind that row if it is on screen. Each of these three also tells a hosting
 * MainActivity whether audio is playing. onProgress forwards progress on the IO dispatcher only
 * while the media player reports playing.
 */
package com.health.bloodsugar.ui.record.delegate

import android.net.Uri
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.record.play.IAudioPlayListener
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.report.view.PlayVoiceButton
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordAdapterAudioPlayListener(private val adapterSet: RecordAdapterSetImpl) : IAudioPlayListener {
    override fun onProgress(uri: Uri?, progress: Int) {
        // Ticks are ignored when the media player is null or not playing, since isPlaying must be
        // exactly true.
        if (AudioPlayManager.getInstance().mediaPlayer?.isPlaying != true) return
        // Runs off the main thread inside the adapter's lifecycle scope, so the work is cancelled
        // with that scope.
        adapterSet.lifecycleScope.launch(Dispatchers.IO) {
            adapterSet.updatePlayProgress(uri, progress)
        }
    }

    override fun onComplete(uri: Uri?) {
        // 同步MainActivity的播放状态
        if (adapterSet.iRecordData.getRecyclerView().context is MainActivity) {
            val mainActivity = adapterSet.iRecordData.getRecyclerView().context as MainActivity
            mainActivity.setAudioPlaying(false)
        }
        // Stays -1 unless a listed record has the finished uri. Only the first match is reset.
        var playPosition = -1
        // 更新播放状态
        for ((index, data) in adapterSet.iRecordData.data.withIndex()) {
            if (data.recordPlayBean?.uri == uri) {
                data.recordPlayBean?.isPlaying = false
                // Rewinding to 0 means a later restart from currentPlayMsec begins at the start.
                data.recordPlayBean?.currentPlayMsec = 0
                adapterSet.playingPosition = -1
                playPosition = index
                break
            }
        }
        if (playPosition != -1) {
            // 停止播放后播放按钮显示播放状态不显示动画
            val holder =
                adapterSet.iRecordData.getRecyclerView().findViewHolderForAdapterPosition(playPosition) as? BaseViewHolder
                    ?: return
            val data = adapterSet.iRecordData.data[playPosition].recordPlayBean ?: return
            // Sets the button to the reset progress of 0, then rebinds with no animation.
            holder.getView<PlayVoiceButton>(R.id.playVoice)?.setProgress(data.currentPlayMsec)
            adapterSet.bindPlayInfo(holder, data, false)
        } else if (uri != null) {
            // 列表中找不到索引时按uri查找记录
            val data = adapterSet.iRecordData.getRecordByUri(uri)
            data?.run {
                recordPlayBean?.isPlaying = false
                recordPlayBean?.currentPlayMsec = 0
            }
            adapterSet.playingPosition = -1
        }
    }

    override fun onError(uri: Uri?) {
        // 同步MainActivity的播放状态
        if (adapterSet.iRecordData.getRecyclerView().context is MainActivity) {
            val mainActivity = adapterSet.iRecordData.getRecyclerView().context as MainActivity
            mainActivity.setAudioPlaying(false)
        }
        var playPosition = -1
        // 更新播放状态
        for ((index, data) in adapterSet.iRecordData.data.withIndex()) {
            if (data.recordPlayBean?.uri == uri) {
                data.recordPlayBean?.isPlaying = false
                playPosition = index
                break
            }
        }
        if (playPosition != -1) {
            // 播放失败播放按钮显示暂停状态不显示动画
            val holder =
                adapterSet.iRecordData.getRecyclerView().findViewHolderForAdapterPosition(playPosition) as? BaseViewHolder
            // Both the holder and the bean may be null here. The rebind is skipped only when the
            // row is off screen.
            val data = adapterSet.iRecordData.data[playPosition].recordPlayBean
            adapterSet.playingPosition = -1
            holder?.run {
                adapterSet.bindPlayInfo(this, data, false)
            }
        } else if (uri != null) {
            // 列表中找不到索引时按uri查找记录
            val data = adapterSet.iRecordData.getRecordByUri(uri)
            data?.run {
                recordPlayBean?.isPlaying = false
            }
            adapterSet.playingPosition = -1
        }
    }

    override fun onStart(uri: Uri?) {
        // 同步MainActivity的播放状态
        if (adapterSet.iRecordData.getRecyclerView().context is MainActivity) {
            val mainActivity = adapterSet.iRecordData.getRecyclerView().context as MainActivity
            mainActivity.setAudioPlaying(true)
        }
        // 更新播放状态
        adapterSet.iRecordData.data.forEachIndexed { position, data ->
            if (data.recordPlayBean?.uri == uri) {
                data.recordPlayBean?.isPlaying = true
                adapterSet.playingPosition = position
            } else {
                data.recordPlayBean?.isPlaying = false
            }
        }

        // 刷新status
        adapterSet.iRecordData.data.forEachIndexed { index, sleepRecord ->
            val holder =
                adapterSet.iRecordData.getRecyclerView().findViewHolderForAdapterPosition(index) as? BaseViewHolder
            holder?.run {
                adapterSet.bindPlayInfo(this, sleepRecord.recordPlayBean, false)
            }
        }
    }
}
