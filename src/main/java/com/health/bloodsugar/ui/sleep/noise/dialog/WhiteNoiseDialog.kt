/*
 * A bottom-sheet dialog for the set of noises mixed by MultiplePlayersManager, offering per-noise
 * volume sliders, removal, play toggle, clear-all, a sleep-timer picker and a collect toggle.
 * initContent wires the click handlers and observes the manager's LiveData (remaining time,
 * completion, current id, reset) so the timer text and collect icon follow playback. Clear-all,
 * cancelling the dialog and emptying the list each pass through cancel(), which may show an
 * interstitial ad keyed by the current mix. The inner adapter writes slider volumes into each
 * entity and the matching media players, and reports an empty list through emptyLiveData so the
 * dialog stops playback.
 */
package com.health.bloodsugar.ui.sleep.noise.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogWhiteNoiseBinding
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.event.NoiseTimerChangeEvent
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.player.multiple.MultipleMediaPlayersHelper
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerBottomDialog
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import java.util.concurrent.TimeUnit
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * onDismissCallback runs on every dismissal path, including clear-all, the close button and timer
 * expiry, before the base class handles the dismiss.
 */
class WhiteNoiseDialog(val onDismissCallback: (() -> Unit)? = null) :
    BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogWhiteNoiseBinding

    /**
     * The adapter sets this when its last row is removed; its observer cancels the timer, stops
     * playback and dismisses. Setting the value to null still notifies the observer.
     */
    val emptyLiveData = MutableLiveData<Unit>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogWhiteNoiseBinding.inflate(inflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // This mapping matches the play click handler below: a stopped manager shows svg_pause2,
        // and any other state shows svg_play2.
        mViewBind.ivPlay.setImageResource(
            if (MultiplePlayersManager.isStopped()) {
                R.drawable.svg_pause2
            } else {
                R.drawable.svg_play2
            }
        )
        mViewBind.rvNoise.adapter = RvAdapter().apply {
            setList(MultiplePlayersManager.playingEntities)
        }
        mViewBind.ivClose.onClick {
            dismiss()
        }
        // Passing -1 only clears the text when the timer type is CANCEL, because -1 never hits the
        // zero branch; otherwise the text waits for remainingTimeData.
        updateTimerText(-1)
        // cancel() runs first, while playingEntities still holds the mix it uses to build its ad
        // key, and only then are the timer and playback stopped.
        mViewBind.ivClearAll.onClick {
            cancel()
            MultiplePlayersManager.sleepTimer?.cancel()
            MultiplePlayersManager.stopPlayback()
            dismiss()
        }
        mViewBind.ivPlay.onClick {
            // The icon is chosen from the stopped state read before refreshTimer or restartTimer
            // is called.
            val resId = if (MultiplePlayersManager.isStopped()) {
                MultiplePlayersManager.refreshTimer()
                R.drawable.svg_play2
            } else {
                MultiplePlayersManager.restartTimer()
                R.drawable.svg_pause2
            }
            mViewBind.ivPlay.setImageResource(resId)
        }
        mViewBind.llCollect.onClick {
            // A non-null result means the current mix is already collected. Posting null to
            // resetData re-runs updateCollectIcon through its observer, and the bus event tells
            // other screens that the collection changed.
            val find = MyMusicRepository.findCurrentCollect(true)
            if (find != null) {
                MyMusicRepository.toggleCollect(true)
                MultiplePlayersManager.resetData.postValue(null)
                (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                    UpdateMyMusicCollect(),
                    UpdateMyMusicCollect::class.java.name
                )
                updateCollectIcon()
            } else {
                EventReport.logEvent("Collect_Click", "From" to "WhiteNoise")
                WhiteNoiseInputNameDialog().show(requireActivity().supportFragmentManager, "")
            }
        }
        updateCollectIcon()
        mViewBind.llyTime.onClick {
            // valueOf throws IllegalArgumentException if the cached name matches no MusicTimerType
            // constant.
            val noiseTimerType = MusicTimerType.valueOf(CacheControl.noiseTimerType)
            val inputNoiseTimer = MusicTimerBottomDialog(noiseTimerType) { type ->
                if (CacheControl.noiseTimerType != type.name) {
                    CacheControl.noiseTimerType = type.name
                    MMKVUtils.putString("noise_timer_type", type.name, false)
                }
                CacheControl.lastBackupTime = System.currentTimeMillis()
                updateTimerText(-1)
                (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                    NoiseTimerChangeEvent(),
                    NoiseTimerChangeEvent::class.java.name
                )

            }
            inputNoiseTimer.show(parentFragmentManager, "")
        }
        // Zero means the timer expired. In that case the dialog closes only when no players
        // remain, and the text is cleared. Otherwise the time is formatted; for example, 125000 ms
        // gives 2 minutes and 125 % 60 = 5 seconds, shown as "02:05". Minutes are not wrapped, so
        // 3900000 ms shows "65:00".
        MultiplePlayersManager.remainingTimeData.observe(this, Observer { remainingTime ->
            if (remainingTime == 0L) {
                if (MultiplePlayersManager.getPlayerCount() <= 0) {
                    dismiss()
                }
                updateTimerText(0)
            } else {
                if (CacheControl.noiseTimerType == "CANCEL") {
                    mViewBind.tvTimer.setText("")
                } else {
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime!!)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) % 60

                    val timeFormatted = "%02d:%02d".format(minutes, seconds)
                    mViewBind.tvTimer.setText(timeFormatted)
                }
            }
        })
        MultiplePlayersManager.completionData.observe(this, Observer {
            updateCollectIcon()
        })
        MultiplePlayersManager.currentPlayIdData.observe(this, Observer {
            updateCollectIcon()
        })
        MultiplePlayersManager.resetData.observe(this, Observer {
            updateCollectIcon()
        })
        emptyLiveData.observe(this, Observer {
            cancel()
            MultiplePlayersManager.sleepTimer?.cancel()
            MultiplePlayersManager.stopPlayback()
            dismiss()
        })
    }

    /**
     * Back presses and outside taps also go through the exit-ad path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Clears the text only when the timer type is CANCEL or the time is zero; any other value
     * leaves the current text unchanged.
     */
    fun updateTimerText(time: Long) {
        if (CacheControl.noiseTimerType == "CANCEL") {
            mViewBind.tvTimer.setText("")
        } else if (time == 0L) {
            mViewBind.tvTimer.setText("")
        }
    }

    // Shows the exit ad once per combination of playing noises
    fun cancel() {
        // The key joins the names in list order with no separator, so Rain then Fire gives
        // "RainFire", and the reverse order gives a different key.
        var noiseName = ""
        for (playingEntity in MultiplePlayersManager.playingEntities) {
            noiseName += playingEntity.name
        }
        // The key is recorded only in onAdClosed, so if no ad is closed for this mix, the next
        // cancel tries to show one again.
        if (AdControl.extraPlaceIds.indexOf("WhiteNoiseBack" + noiseName) != -1) {
            return
        }
        // requireActivity throws IllegalStateException if the dialog is no longer attached.
        val activity = requireActivity()
        AdControl.showInterAd(activity as AppCompatActivity,
            "WhiteNoiseBack", object : SimpleAdShowCallBack() {
                override fun onAdClosed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    isPreload: Boolean,
                    adType: ADType?
                ) {
                    super.onAdClosed(platform, adId, revenue, isPreload, adType)
                    AdControl.extraPlaceIds.add("WhiteNoiseBack" + noiseName)
                }
            })
    }

    fun updateCollectIcon() {
        val bean = MyMusicRepository.findCurrentCollect(true)
        // The icon is tinted color_FF89B4 when the current mix is collected and white otherwise.
        val color = getColor(
            if (bean != null) {
                R.color.color_FF89B4
            } else {
                R.color.white
            }
        )
        mViewBind.ivCollect.setColorFilter(color)
    }

    inner class RvAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.item_white_noise_volume
    ) {

        override fun convert(holder: BaseViewHolder, item: Any) {
            // The adapter is typed Any, so a row holding anything other than a NoisePlayEntity
            // throws ClassCastException here.
            item as NoisePlayEntity
            val noiseId = item.id
            val noiseData: NoiseData? =
                NoiseRepository.dataSource.getNoiseList().find { it.id == noiseId }
            holder.setText(
                R.id.tvNoiseName,
                item.nameWithLanguage
            )
            // The volume is read from the manager's matching entity and defaults to 0.5 (progress
            // 50) when there is none. A volume of 0.8 gives 80, and 1.3 is capped at 100.
            val noiseEntity = MultiplePlayersManager.playingEntities.find { it.id == item.id }
            val volume = noiseEntity?.volume ?: 0.5f
            val seekBar = holder.getView<AppCompatSeekBar>(R.id.sbVolume)
            seekBar.setProgress(
                (volume * 100).coerceAtMost(100f).toInt()
            )
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Volume is applied only when the thumb is released. For example, progress 65
                // gives 0.65, which is set on both channels of every player whose map key equals
                // the item's pathOrUrl.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val volume = (seekBar.progress / 100f).coerceAtMost(1f)
                    item.volume = volume
                    val pathOrUrl = item.pathOrUrl
                    val newVolume = item.volume
                    MultipleMediaPlayersHelper.playerMap.forEach {
                        if (it.key == pathOrUrl) {
                            it.value.mediaPlayer.setVolume(newVolume, newVolume)
                        }
                    }
                }

            })
            // The entry is removed from the manager first, then from the local rows, and the whole
            // list is redrawn. An emptied list triggers emptyLiveData so the outer dialog shuts
            // playback down.
            holder.getView<View>(R.id.ivClose).onClick {
                MultiplePlayersManager.removeWhiteNoise(item.id)
                data.remove(item)
                notifyDataSetChanged()
                if (data.isEmpty()) {
                    emptyLiveData.value = null
                }
            }
        }

    }

}
