/*
 * Binds sleep-recording rows in a list adapter: download state, the play/pause icon, the time
 * text, the waveform and playback progress. setup must run before anything else, because it fills
 * the lateinit scope and data source every other method reads, and it starts two coroutines that
 * observe sync ids and download results. setRecordUi chooses between the downloading and playing
 * layouts and attaches click and play listeners. updatePlayProgress writes progress into the
 * matching data item, pushes it to the visible row and starts a status-update job only when none
 * is active. A companion cache of weakly held waveforms, keyed by uri string, is shared by all
 * instances.
 */
package com.health.bloodsugar.ui.record.delegate

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.SleepRecordData
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.ui.main.report.view.PlayVoiceButton
import com.health.bloodsugar.ui.main.report.widget.WaveformSeekBar
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordAdapterSetImpl : IRecordAdapterSet {
    internal lateinit var lifecycleScope: LifecycleCoroutineScope
    internal lateinit var iRecordData: IRecordData

    /**
     * Shared by every instance; a hit can still yield null once the garbage collector has
     * reclaimed the waveform.
     */
    companion object {
        // 缓存Waveform对象
        val waveformCache = mutableMapOf<String, WeakReference<WaveformSeekBar.Waveform>>()
    }

    var position: Int = 0

    val audioPlayListener = RecordAdapterAudioPlayListener(this)
    /**
     * updatePlayProgress checks this job so that it starts at most one runPlayStatusUpdate at a
     * time.
     */
    var playStatusJob: Job? = null
    /**
     * -1 means no row; it is compared with holder.layoutPosition to pick the highlighted text
     * color.
     */
    var playingPosition = -1

    fun getIRecordData(): IRecordData {
        return iRecordData
    }

    fun getLifecycleScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * 根据id 找到 本地录音
     */
    fun findRecordIndexById(id: Long): Pair<Int, SleepRecordData?> {
        // Linear scan that returns the first match; items whose recordPlayBean or fileEntity is
        // null never match, and no match gives (-1, null).
        getIRecordData().data.forEachIndexed { index, item ->
            if (item.recordPlayBean?.fileEntity?.id == id) {
                return Pair(index, item)
            }
        }
        return Pair(-1, null)
    }

    /**
     * Each call launches another pair of observer coroutines, so calling it twice leaves two of
     * each running.
     */
    fun setup(lifecycleScope: LifecycleCoroutineScope, position: Int, iRecordData: IRecordData) {
        this.lifecycleScope = lifecycleScope
        this.position = position
        this.iRecordData = iRecordData
        lifecycleScope.launch { observeSyncIds(this@RecordAdapterSetImpl) }
        lifecycleScope.launch { observeDownloadResults(this@RecordAdapterSetImpl) }
    }

    fun showDownloading(holder: BaseViewHolder, downloadId: Long) {
        setDownloadVisibility(holder, false)
        holder.setText(
            R.id.tvRecordTime, getString2(R.string.App_Downloading)
        )
        val ivDownloading = holder.getView<AppCompatImageView>(R.id.ivDownloading)
        // The Long id is narrowed with toInt, so only its low 32 bits reach the animator.
        getIRecordData().getDownloadAnimatorSet().startAnimation(ivDownloading, downloadId.toInt())
    }

    fun showPlaying(holder: BaseViewHolder, item: SleepRecordPlayBean) {
        val playedDuration = item.getAudioTotalTimeMill() / 1000
        // 显示控件
        setDownloadVisibility(holder, true)
        // 恢复进度等信息
        bindPlayInfo(holder, item)
    }

    fun bindPlayInfo(holder: BaseViewHolder, item: SleepRecordPlayBean?, isPlaying: Boolean = false) {
        if (item == null) return
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        val tvRecordTime = holder.getView<TextView>(R.id.tvRecordTime)
        val newPosition = holder.layoutPosition
        // With isPlaying true the icon is left as it is. Otherwise the order is: playing gives
        // pause, a file that exists only on the network gives download, anything else gives play.
        if (!isPlaying) {
            ivPlay.setImageResource(
                if (item.isPlaying) {
                    R.drawable.svg_video_pause
                } else if (item.fileEntity.fileOnlyExistNet()) {
                    R.drawable.svg_download
                } else {
                    R.drawable.svg_video_play
                }
            )
        }


        val textColor = if (playingPosition == newPosition) R.color.c5 else R.color.white95
        tvRecordTime?.setTextColor(getColor(textColor))
        // A nonzero currentPlayMsec shows the single time startTime + currentPlayMsec; at zero the
        // text is the "start - end" range.
        tvRecordTime.text = if (item.currentPlayMsec != 0) {//播放中,显示当前播放的时间

            DateFormatUtil.formatTimeSeconds(item.startTime + item.currentPlayMsec)

        } else DateFormatUtil.formatTimeSeconds(item.startTime) + " - " + DateFormatUtil.formatTimeSeconds(item.endTime)

    }

    fun setRecordUi(holder: BaseViewHolder, item: SleepRecordPlayBean) {
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        val playVoice = holder.getView<PlayVoiceButton>(R.id.playVoice)
        // The downloading layout is used only for a file that is not network-only and reports
        // isDownloading; a null id is passed as 0.
        if (!item.fileEntity.fileOnlyExistNet() && item.fileEntity.isDownloading()) {
            showDownloading(holder, item.fileEntity.id ?: 0)
        } else showPlaying(holder, item)

        // 显示更多信息
        val ivRecordMore = holder.getView<ImageView>(R.id.ivMore)
        ivRecordMore.click(RecordMoreClickListener(holder, this, item, ivRecordMore))
        // 加载波形，添加缓存机制
        val waveformKey = item.uri.toString()
        // A collected reference gives null here and falls through to the else branch.
        val cachedWaveform = waveformCache[waveformKey]?.get()

        if (cachedWaveform != null) {
            playVoice.setWaveform(cachedWaveform)
        } else {
            // No cached waveform: the one left from the row's previous record is cleared, and the
            // view takes this record's own through RecordPlayStatusListener when it next draws.
            playVoice.setWaveform(null)
        }
        // 点击播放或暂停按钮
        ivPlay.click(RecordPlayClickListener(item, holder, this))
        // 点击其他位置播放
        playVoice.apply {
            // Restoring progress from currentPlayMsec keeps a recycled row at its saved position.
            maxProgress = item.getAudioTotalTimeMill().toInt()
            setProgress(item.currentPlayMsec)
            playListener = RecordPlayStatusListener(item)
        }

    }


    /** Deletes the recording, stopping it first when it plays. */
    fun deleteAudio(bean: SleepRecordPlayBean) = DeleteRecordLauncher(this, bean)()

    /**
     * 显示或隐藏下载相关的视图
     */
    private fun setDownloadVisibility(holder: BaseViewHolder, isShowPlay: Boolean) {
        holder.setVisible(R.id.lottieDownloading, !isShowPlay)
        holder.setVisible(R.id.ivDownloading, !isShowPlay)
        holder.setVisible(R.id.ivPlay, isShowPlay)
        holder.setVisible(R.id.playVoice, isShowPlay) // 下载前，不需要显示播放进度
    }

    /**
     * 更新播放进度
     */
    suspend fun updatePlayProgress(filePath: Uri?, progress: Int) {
        val startTime = System.currentTimeMillis()
        // Rows are matched by uri; a uri found in no row gives -1.
        val itemIndex = getIRecordData().data.indexOfFirst { it.recordPlayBean?.uri == filePath }
        if (itemIndex != -1) {
            // The data is updated before the view holder is looked up, so a row that is off screen
            // shows this progress when it is bound again.
            getIRecordData().data[itemIndex].recordPlayBean?.currentPlayMsec = progress
            val holder =
                getIRecordData().getRecyclerView().findViewHolderForAdapterPosition(itemIndex) as? BaseViewHolder
                    ?: return
            val recordPlayBean = getIRecordData().data[itemIndex].recordPlayBean
            // The view and the job launch are handled on the main dispatcher, whatever context the
            // caller is suspended in.
            withContext(Dispatchers.Main) {
                if (recordPlayBean != null) {
                    holder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(
                        recordPlayBean.currentPlayMsec)
                    if (playStatusJob?.isActive != true)
                        playStatusJob = lifecycleScope.launch { runPlayStatusUpdate(this@RecordAdapterSetImpl, holder, recordPlayBean, true) }
                }
            }
        } else {
            // A uri missing from the list data is looked up through getRecordByUri, so that record
            // still receives the progress.
            filePath?.let { uri ->
                getIRecordData().getRecordByUri(uri)?.let { item ->
                    item.recordPlayBean?.currentPlayMsec = progress
                }
            }
        }
    }

}
