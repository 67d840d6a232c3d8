/*
 * Lists the sound recordings of one sleep session, and each row can be played, downloaded, picked
 * for feedback and given a snore label. setData loads the label choices and the session's files on
 * the IO dispatcher. It keeps only files whose volume samples cover a positive time span and hands
 * them to RvAdapter on the main thread. One shared audioPlayListener gets AudioPlayManager
 * callbacks, stores isPlaying and currentPlayMsec in each SleepRecordPlayBean, and redraws only
 * rows that are on screen. SyncRepository download events find their row by file id, and a
 * successful download starts playback when nothing else is playing.
 */
package com.health.bloodsugar.ui.main.report.view

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.LayoutSleepRecordFeedbackBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.health.bloodsugar.record.play.AudioPlayManager
import com.health.bloodsugar.record.play.IAudioPlayListener
import com.health.bloodsugar.ui.main.me.SyncRepository
import com.health.bloodsugar.ui.main.report.widget.WaveformSeekBar
import com.health.bloodsugar.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.bloodsugar.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.doFastClick
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * 睡眠记录反馈缓存
 */
// Waveforms keyed by the record's uri, so rebinding a row does not recompute them
private val cache = LinkedHashMap<String, WaveformSeekBar.Waveform?>()

class SleepRecordFeedbackAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val rvAdatper: RvAdapter
    // Set by loadLabelData before setList runs in the same coroutine, so convert can read it;
    // reading it before setData has loaded data throws UninitializedPropertyAccessException.
    lateinit var labels: List<SnoreLabelEntity>

    var sleepId = 0L

    init {
        val binding = LayoutSleepRecordFeedbackBinding.inflate(LayoutInflater.from(context), this, true)
        rvAdatper = RvAdapter()
        binding.rvFeedback.adapter = rvAdatper
        // Lets an enclosing scrolling parent take the scroll gestures instead of this list.
        binding.rvFeedback.isNestedScrollingEnabled = false

        // observeEvent takes the context as its lifecycle owner, so it is only registered for an
        // AppCompatActivity; in any other context VIP changes do not refresh the rows.
        if (context is AppCompatActivity) {
            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
            // While the activity is at least STARTED, each VipChangeEvent rebinds every row on the
            // immediate main dispatcher.
            eventBusCore.observeEvent(
                context,
                VipChangeEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate
            ) { _: VipChangeEvent ->
                rvAdatper.notifyDataSetChanged()
            }
        }
    }

    // Uses the repository's AI labels, and falls back to SnoreLabelEntity.getAllLabels() when the
    // result is null or empty.
    private suspend fun loadLabelData() {
        labels = SleepConfigRepository.loadAiLabel().let {
            if (it.isNullOrEmpty()) {
                SnoreLabelEntity.getAllLabels()
            } else {
                it
            }
        }
    }

    // Starts three coroutines in lifecycleScope: one for download progress, one for download
    // results, and one that loads the rows. A second call launches new collectors next to the old
    // ones.
    fun setData(lifecycleScope: LifecycleCoroutineScope, sleepId: Long, feedbackBtnAction: (Boolean) -> Unit) {
        lifecycleScope.launch {
            // Each progress value is a file id; the matching row, if it is bound on screen,
            // switches to its downloading look.
            SyncRepository.progressFlow.collect {
                val (index, item) = rvAdatper.findPlayItemById(it)

                if (index != -1) {
                    // findViewHolderForAdapterPosition gives null for rows that are not laid out;
                    // those rows get their state from convert when they scroll in.
                    val holder = rvAdatper.recyclerView
                        .findViewHolderForAdapterPosition(index)
                            as? BaseViewHolder

                    if (holder != null) {
                        rvAdatper.showDownloading(holder, item?.fileEntity?.id ?: 0L)
                    }
                }
            }
        }

        lifecycleScope.launch {
            SyncRepository.downloadResults.collect {
                // it.second is the file id; the row's download look is cleared whether the
                // download worked or not.
                val (index, item) = rvAdatper.findPlayItemById(it.second)

                if (index != -1) {
                    val holder = rvAdatper.recyclerView
                        .findViewHolderForAdapterPosition(index)
                            as? BaseViewHolder

                    if (holder != null && item != null) {
                        rvAdatper.setDownloadingVisible(holder, true)
                        rvAdatper.bindPlayState(holder, item, false)
                        // The id is cut to Int here, just as in showDownloading's id.toInt(), so
                        // both calls use the same animation key.
                        rvAdatper.stopAnimation(item.fileEntity.id?.toInt() ?: 0)
                    }
                }


                // it.first decides whether playback starts on its own after the download.
                if (it.first) {
                    val id = it.second

                    // If any row is playing, return@collect skips only this emission; the
                    // collector keeps running for later results.
                    val hasPlaying = rvAdatper.data.any { it.recordPlayBean.isPlaying }

                    if (hasPlaying) {
                        return@collect
                    }

                    val (currentIndex, currentItem) = rvAdatper.findPlayItemById(id)

                    if (currentIndex != -1 && currentItem != null) {
                        // Stop, seek, then start is the same order the play button uses. Playback
                        // resumes from currentPlayMsec, which is 0 for a row that was never
                        // played.
                        AudioPlayManager.getInstance().stopPlay()
                        AudioPlayManager.getInstance().seekTo(currentItem.currentPlayMsec)
                        AudioPlayManager.getInstance().startPlay(
                            rvAdatper.context, currentItem.uri, rvAdatper.audioPlayListener
                        )
                    }
                }
            }
        }

        // feedbackBtnAction is lateinit in RvAdapter, so toggling a row's selection before setData
        // throws.
        this.rvAdatper.feedbackBtnAction = feedbackBtnAction

        this.sleepId = sleepId

        lifecycleScope.launch(Dispatchers.IO) {

            loadLabelData()

            val rvData = mutableListOf<SleepRecordPlayData>()

            val sleepSoundDao = SQLDatabase.getDatabase().sleepSoundDao

            val fileListEntity = sleepSoundDao.querySleepSoundFileWithSleepId(sleepId, true)
            var hasNotUploaded = false
            // Drops files that exist neither locally nor online, then maps each one to a play bean
            // or to null.
            val volumeListEntity = fileListEntity?.filter { it.fileExistLocalOrNet() }
                ?.mapNotNull {
                    if (!hasNotUploaded && !it.isUpload) {
                        hasNotUploaded = true
                    }

                    // One volume query per file, run on the IO dispatcher inside the mapping.
                    val volumes = sleepSoundDao.querySleepSoundVolume(it.id ?: 0L)

                    var startTime = 0L
                    var endTime = 0L

                    // The span needs at least two samples. For example, samples at 1000 and 61000
                    // give startTime 1000 and endTime 61000; a single sample leaves both at 0.
                    if (!volumes.isNullOrEmpty() && volumes.size >= 2) {
                        startTime = volumes.firstOrNull()?.time ?: 0L
                        endTime = volumes.lastOrNull()?.time ?: 0L
                    }

                    // Files with no positive span, such as 0 to 0 or a reversed order, are dropped
                    // by mapNotNull.
                    if (endTime <= startTime) {
                        return@mapNotNull null
                    }

                    // This uri also keys the waveform cache and lets player callbacks find the
                    // row.
                    val uri = Uri.fromFile(File(it.filePath ?: ""))

                    SleepRecordPlayBean(
                        startTime = startTime,
                        endTime = endTime,
                        currentPlayMsec = 0,
                        uri = uri,
                        fileEntity = it,
                        volumes = volumes!!.toMutableList(),
                        sleepId = sleepId
                    )
                }

            volumeListEntity?.forEach {
                // Each row gets the default type 500 and isSelect = true, so every row starts out
                // selected.
                rvData.add(SleepRecordPlayData(recordPlayBean = it))
            }

            withContext(Dispatchers.Main) {
                // With no usable recordings the whole view is hidden; otherwise the list is
                // replaced.
                if (rvData.isEmpty()) {
                    visibility = View.GONE
                } else {
                    setVisibility(View.VISIBLE)
                    rvAdatper.setList(rvData)
                }
            }

        }
    }

    // Returns the selected rows that are not yet uploaded; the list is empty when none are
    // selected.
    fun getSelectUploadItems(): List<SleepRecordPlayBean>? {
        return rvAdatper.data.filter {
            it.isSelect && !it.recordPlayBean.fileEntity.isUpload
        }.map {
            it.recordPlayBean
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the download animations so none keep running on views that are detached.
        this.rvAdatper.animatorSet.cancelAll()
    }

    inner class RvAdapter : BaseMultiItemQuickAdapter<SleepRecordPlayData, BaseViewHolder>(), IDownloadAnimatorSet {
        lateinit var feedbackBtnAction: (Boolean) -> Unit

        val animatorSet = AnimatorSetImpl()

        /**
         * Adapter index of the playing row, or -1 if none; bindPlayState colours the time text of
         * this row.
         */
        private var selectedPosition = -1

        init {
            // 500 matches SleepRecordPlayData's default type, so every row uses this layout.
            addItemType(500, R.layout.item_sleep_record_feedback)
        }

        /**
         * The same listener is passed to every startPlay call, so each callback finds its row by
         * comparing the uri.
         */
        val audioPlayListener = object : IAudioPlayListener {
            override fun onProgress(url: Uri?, progress: Int) {
                // Ticks that arrive while the media player is not playing are ignored, so a late
                // tick after stopping does not move the progress.
                if (AudioPlayManager.getInstance().mediaPlayer?.isPlaying != true) {
                    return
                }

                val index = data.indexOfFirst { it.recordPlayBean.uri == url }

                if (index == -1) {
                    return
                }
                val item = data[index]
                // Progress is saved in the bean even when the row is off screen, so a later bind
                // shows it.
                item.recordPlayBean.currentPlayMsec = progress
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                        as? BaseViewHolder ?: return

                viewHolder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(item.recordPlayBean.currentPlayMsec)

                // Passing true leaves the play icon alone; only the time colour and text change on
                // each tick.
                bindPlayState(viewHolder, item.recordPlayBean, true)

            }

            // On completion the position goes back to 0 so the next play starts from the
            // beginning, and no row stays highlighted.
            override fun onComplete(url: Uri?) {
                val index = data.indexOfFirst { it.recordPlayBean.uri == url }

                if (index == -1) {
                    return
                }
                val item = data[index]

                item.recordPlayBean.isPlaying = false
                item.recordPlayBean.currentPlayMsec = 0
                selectedPosition = -1
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                        as? BaseViewHolder ?: return

                viewHolder.getView<PlayVoiceButton>(R.id.playVoice).setProgress(item.recordPlayBean.currentPlayMsec)

                bindPlayState(viewHolder, item.recordPlayBean, false)
            }

            // On error the row stops playing but keeps its position and selectedPosition.
            override fun onError(url: Uri?) {
                val index = data.indexOfFirst { it.recordPlayBean.uri == url }

                if (index == -1) {
                    return
                }
                val item = data[index]

                item.recordPlayBean.isPlaying = false

                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                        as? BaseViewHolder ?: return

                bindPlayState(viewHolder, item.recordPlayBean, false)
            }

            // Marks the row with this uri as playing and every other row as not, then rebinds each
            // visible row so the row that played before shows the play icon again.
            override fun onStart(url: Uri?) {

                data.forEachIndexed { index, item ->
                    if (item.recordPlayBean.uri == url) {
                        item.recordPlayBean.isPlaying = true
                        selectedPosition = index
                    } else {
                        item.recordPlayBean.isPlaying = false
                    }
                }

                data.forEachIndexed { index, item ->
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                            as? BaseViewHolder ?: return@forEachIndexed

                    bindPlayState(viewHolder, item.recordPlayBean, false)

                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordPlayData) {
            when (holder.itemViewType) {
                500 -> {
                    val data = item.recordPlayBean

                    val selectIV = holder.getView<ImageView>(R.id.ivAdopt)
                    val feedBackRV = holder.getView<RecyclerView>(R.id.rvFeedback)
                    val alreadyFeedBackTV = holder.getView<TextView>(R.id.tvAlreadyFeedback)
                    // Rows already uploaded hide the select box and label list and show the
                    // already-sent text instead.
                    if (data.fileEntity.isUpload) {
                        selectIV.visibility = View.INVISIBLE
                        alreadyFeedBackTV.isVisible = true
                        feedBackRV.isVisible = false
                    } else {
                        selectIV.isVisible = true
                        alreadyFeedBackTV.isVisible = false
                        feedBackRV.isVisible = true
                        selectIV.setSelected(item.isSelect)
                        selectIV.doFastClick {
                            setItemSelected(item, selectIV, !item.isSelect)
                        }
                        // Each bind makes a new label adapter from copies of labels, so setting
                        // isSelect never changes the shared list. A label starts selected when its
                        // type equals the file's snoreType.
                        val rvAdapter = RvLabelAdapter()
                        val snoreLabelEntities = arrayListOf<SnoreLabelEntity>()
                        this@SleepRecordFeedbackAssemblyView.labels.forEach {
                            val labelEntity = it.copy()
                            labelEntity.isSelect = data.fileEntity.snoreType == labelEntity.type
                            snoreLabelEntities.add(labelEntity)
                        }
                        rvAdapter.setList(snoreLabelEntities)
                        rvAdapter.setOnItemChildClickListener(SnoreLabelSelectListener(snoreLabelEntities, data, this, item, selectIV))
                        feedBackRV.adapter = rvAdapter
                    }


                    val playIV = holder.getView<ImageView>(R.id.ivPlay)
                    val playWaveView =
                        holder.getView<PlayVoiceButton>(R.id.playVoice)

                    // A file that exists only online, or is not downloading, shows the play
                    // controls; bindPlayState then shows the download icon for the online-only
                    // case.
                    if (data.fileEntity.fileOnlyExistNet() || !data.fileEntity.isDownloading()) {
                        setDownloadingVisible(holder, true)
                        bindPlayState(holder, data, false)
                    } else {
                        val id = data.fileEntity.id ?: 0L
                        showDownloading(holder, id)
                    }

                    // A cached waveform is reused when present. Otherwise the view's waveform, left
                    // from the record the row showed before, is cleared, and the view takes this
                    // record's own through getWaveform2/onWaveformReady when it next draws.
                    val cachedWaveform = cache.get(data.uri.toString())
                    if (cachedWaveform != null) {
                        playWaveView.setWaveform(cachedWaveform)
                    } else {
                        playWaveView.setWaveform(null)
                    }

                    playIV.doFastClick {
                        // A tap does nothing while downloading, starts the download for an
                        // online-only file, stops a playing row, and otherwise starts playback
                        // from the saved position.
                        if (data.fileEntity.isDownloading()) {
                            return@doFastClick
                        }

                        if (data.fileEntity.fileOnlyExistNet()) {
                            SyncRepository.downloadSoundFile(data.fileEntity)
                            return@doFastClick
                        }

                        if (data.isPlaying) {
                            AudioPlayManager.getInstance().stopPlay()
                        } else {
                            AudioPlayManager.getInstance().stopPlay()
                            AudioPlayManager.getInstance().seekTo(data.currentPlayMsec)
                            AudioPlayManager.getInstance().startPlay(
                                holder.itemView.context, data.uri, audioPlayListener
                            )
                        }
                    }

                    // maxProgress and the progress are both in milliseconds of audio.
                    playWaveView.maxProgress = data.getAudioTotalTimeMill().toInt()
                    playWaveView.setProgress(data.currentPlayMsec)
                    playWaveView.playListener = (object :
                            PlayVoiceButton.PlayStatusListener {
                        override fun onSeek(progress: Float) {
                            // progress is a fraction of the length; for example, 0.25 of 120000 ms
                            // gives 30000. While playing, the progress timer is stopped and
                            // restarted around the seek; while paused, the value is only stored
                            // for the next startPlay.
                            val duration = (progress * data.getAudioTotalTimeMill()).toInt()
                            data.currentPlayMsec = duration
                            if (data.isPlaying) {
                                AudioPlayManager.getInstance().cancelProgressTimer()
                                AudioPlayManager.getInstance().seekTo(duration)
                                AudioPlayManager.getInstance().startProgressTimer()
                            }
                        }

                        override fun onWaveformReady(waveform: WaveformSeekBar.Waveform?) {
                            // Stores the waveform under the uri so later binds and getWaveform2
                            // reuse it.
                            cache.put(data.uri.toString(), waveform)
                        }

                        override fun getWaveform2(): WaveformSeekBar.Waveform? {
                            return cache.get(data.uri.toString())
                        }
                    })

                }
            }
        }

        /**
         * Returns the first row whose file id matches, or (-1, null) when no row matches.
         */
        fun findPlayItemById(id: Long): Pair<Int, SleepRecordPlayBean?> {
            val index = data.indexOfFirst { it.recordPlayBean.fileEntity?.id == id }
            if (index == -1) {
                return Pair(-1, null)
            }
            return Pair(index, data[index].recordPlayBean)
        }

        /**
         * isPlaying is true only on progress ticks, and then the icon is left unchanged.
         */
        fun bindPlayState(
            holder: BaseViewHolder,
            data: SleepRecordPlayBean?,
            isPlaying: Boolean
        ) {
            if (data != null) {
                val playIV = holder.getView<ImageView>(R.id.ivPlay)
                val playTimeTV = holder.getView<TextView>(R.id.tvRecordTime)

                // Compared with selectedPosition to pick the highlight colour for the time text.
                val position = holder.layoutPosition

                if (!isPlaying) {
                    playIV.setImageResource(
                        when {
                            data.isPlaying -> R.drawable.svg_video_pause
                            data.fileEntity.fileOnlyExistNet() -> R.drawable.svg_download
                            else -> R.drawable.svg_video_play
                        }
                    )
                }

                playTimeTV.setTextColor(
                    getColor(
                        if (selectedPosition == position) {
                            R.color.c5
                        } else {
                            R.color.white95
                        }
                    )
                )

                // Once playback has moved, the time shown is startTime plus the offset (90000 ms
                // after the start shows a time 90 s later); at 0 it shows the start to end range.
                holder.getView<TextView>(R.id.tvRecordTime).text = if (data.currentPlayMsec != 0) {
                    val currentPlayMsec = DateFormatUtil.formatTimeSeconds(data.startTime + data.currentPlayMsec)
                    currentPlayMsec
                } else {
                    DateFormatUtil.formatTimeSeconds(data.startTime) + " - " + DateFormatUtil.formatTimeSeconds(data.endTime)
                }
            }
        }

        /**
         * Both animation calls go to AnimatorSetImpl, keyed by the file id as an Int.
         */
        override fun startAnimation(view: AppCompatImageView, i: Int): ObjectAnimator {
            return animatorSet.startAnimation(view, i)
        }

        override fun stopAnimation(integer: Int?) {
            animatorSet.stopAnimation(integer)
        }


        /**
         * After the toggle, reports whether any row that is not uploaded is still selected, so the
         * caller can turn the feedback button on or off.
         */
        fun setItemSelected(
            item: SleepRecordPlayData,
            selectIV: ImageView,
            isSelected: Boolean
        ) {
            item.isSelect = isSelected
            selectIV.setSelected(isSelected)
            val hasSelect =
                data.any { !it.recordPlayBean.fileEntity.isUpload && it.isSelect }
            feedbackBtnAction.invoke(hasSelect)
        }

        /**
         * Hides the play controls and shows the downloading text and the download animation.
         */
        fun showDownloading(holder: BaseViewHolder, id: Long) {
            setDownloadingVisible(holder, false)
            holder.setText(R.id.tvRecordTime, getString2(R.string.App_Downloading))
            startAnimation(holder.getView(R.id.ivDownloading), id.toInt())
        }

        /**
         * true shows the play icon and waveform and hides both download indicators; false does the
         * opposite.
         */
        fun setDownloadingVisible(holder: BaseViewHolder, visible: Boolean) {
            holder.setVisible(R.id.lottieDownloading, !visible)
            holder.setVisible(R.id.ivDownloading, !visible)
            holder.setVisible(R.id.ivPlay, visible)
            holder.setVisible(R.id.playVoice, visible)
        }
    }

    // Taps on llySnoreLabel go to the item-child listener that convert attaches.
    class RvLabelAdapter : BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(R.layout.item_sleep_record_feedback_select) {
        init {
            addChildClickViewIds(R.id.llySnoreLabel)
        }

        override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
            val tvSnoreLabel = holder.getView<TextView>(R.id.tvSnoreLabel)
            val ivSnoreLabel = holder.getView<ImageView>(R.id.ivSnoreLabel)
            val llySnoreLabel = holder.getView<ViewGroup>(R.id.llySnoreLabel)

            tvSnoreLabel.setText(item.getSoundTypeText())

            // A null iconUrl loads an empty string, so the oval placeholder or error image is
            // shown.
            Glide.with(ivSnoreLabel)
                .load(item.iconUrl ?: "")
                .placeholder(R.drawable.bg_oval_c4)
                .error(R.drawable.bg_oval_c4)
                .into(ivSnoreLabel)

            llySnoreLabel.setSelected(item.isSelect)
        }
    }

    // type defaults to 500 to match RvAdapter's only layout; isSelect starts true.
    data class SleepRecordPlayData(
        val type: Int = 500,
        val recordPlayBean: SleepRecordPlayBean,
        var isSelect: Boolean = true
    ) : MultiItemEntity {
        override val itemType: Int
            get() = type
    }
}
