/*
 * Mirrors the state of MultiplePlayersManager into a media session and a media notification for a
 * background service. On creation it opens the session, routes its play, pause and seek callbacks
 * back to the manager's timer, and subscribes to the manager's flows and LiveData and to a
 * timer-change event. Each update rebuilds the playback state or the metadata, then reposts the
 * notification under the MEDIA_MUSIC id. Metadata carries the timer length in milliseconds as its
 * duration, along with the playing names and a cover bitmap. The cover is loaded by Glide or drawn
 * from a bundled drawable, and each completion cancels the previous cover load. Timer length, seek
 * position and last cover are shared by all these handlers, and onDestroy undoes every
 * subscription.
 */
package com.health.bloodsugar.player.multiple

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.NoiseTimerChangeEvent
import com.health.bloodsugar.notify.media.MultiplePlayingNotificationImpl
import com.health.bloodsugar.notify.media.PlayingNotification
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.uiScope
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MultiplePlayerService : Service() {
    /**
     * The cover load currently running; it is replaced on each completion event.
     */
    private var mainJob: Job? = null
    /**
     * Last position received from onSeekTo; it is the baseline for the next seek delta and is
     * reset to 0 when playback stops.
     */
    private var seekPosition: Int = 0
    /**
     * Selected timer length in milliseconds, where 0 means no timer; seeks shift the backup time
     * only while this is positive.
     */
    private var timerMillis: Int = 0
    /**
     * Most recent cover bitmap, reused in every metadata update until a new load replaces it.
     */
    private var lastCover: Bitmap? = null
    private var notificationManager: NotificationManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var playingNotification: MultiplePlayingNotificationImpl? = null
    /**
     * The manager's remaining-time value is reported to the session as the playback position.
     */
    private val playStateObserver = Observer<Long>(::updateTimer)
    /**
     * A new play id re-reads the cached timer type and republishes metadata, but does not reload
     * the cover.
     */
    private val durationObserver = Observer<Int> { updateSelectTimer(MusicTimerType.valueOf(CacheControl.noiseTimerType).minutes) }
    /**
     * Each completion starts a fresh cover load using the cached timer minutes.
     */
    private val itemAddObserver = Observer<Unit?> { updatePlayId(MusicTimerType.valueOf(CacheControl.noiseTimerType).minutes) }
    private fun updateTimer(value: Long) {
        this.updateMediaSessionPlaybackState(value)
    }

    private fun updatePlayId(value: Int) {
        // Cancelling first means only the latest load can resume; an older Glide callback finds
        // its continuation inactive and returns.
        mainJob?.cancel()
        mainJob = serviceScope.launch {
            loadItemCover(value)
        }
    }

    private fun updateSelectTimer(value: Int) {
        // For example, 30 minutes gives 30 * 60 * 1000 = 1,800,000 ms.
        this.timerMillis = value * 60 * 1000
        updateMediaSessionMetaData(
            this.timerMillis.toLong(),
            MultiplePlayersManager.getPlayingName(),
            MultiplePlayersManager.getPlayingNames()
        )
    }

    private val serviceJob = Job()
    /**
     * With a plain Job as parent, a failure in any child cancels the whole scope, the flow
     * collectors included.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)


    /**
     * Returns null, so clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val mediaSession = MediaSessionCompat(this, "com.healthapplines.healthsense.bloodsugarhub").also {
            this.mediaSession = it
        }
        // Transport controls from the notification or other controllers land here and drive the
        // manager's timer.
        mediaSession.setCallback(object : MediaSessionCompat.Callback() {

            override fun onPause() {
                MultiplePlayersManager.refreshTimer()
                logDebugWithTag("checkPush======================onPause", "BooldLog")
            }

            override fun onPlay() {
                MultiplePlayersManager.restartTimer()
                logDebugWithTag("checkPush======================onPlay", "BooldLog")
            }

            override fun onSeekTo(pos: Long) {
                if (timerMillis > 0) {
                    // The backup time moves by the seek distance; a seek from 10,000 to 25,000 ms
                    // subtracts 15,000 from it.
                    CacheControl.lastBackupTime -= (pos - seekPosition)
                }
                seekPosition = pos.toInt()
            }
        })
        // The session must be active before controllers and media buttons reach its callbacks.
        mediaSession.isActive = true
        mediaSession.sessionToken
        this.notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        playingNotification =
            MultiplePlayingNotificationImpl(this, PlayingNotification.createNotificationChannel(this.notificationManager!!, this).let { mediaSession.sessionToken })
        logDebugWithTag("MultiplePlayersManager======================onCreate", "BooldLog")
        // Each collector gets its own child coroutine, because collect suspends for as long as the
        // flow runs.
        serviceScope.launch {
            launch {
                MultiplePlayersManager.preparingFlow.collect {
                    logDebug("MultiplePlayersManager======================stop==$it")
                    // A preparing emission clears the timer and removes the notification until the
                    // next post.
                    timerMillis = 0
                    notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)
                }
            }
            launch {
                MultiplePlayersManager.playingFlow.collect {
                    logDebug("MultiplePlayersManager======================pauseLiveData==$it")
                    // While playing, the stored seek position is published again; once playback
                    // stops, that position resets to 0.
                    if (it) {
                        updateMediaSessionPlaybackState(seekPosition.toLong())
                        playingNotification?.updatePlayPauseAction(false)
                    } else {
                        seekPosition = 0
                        playingNotification?.updatePlayPauseAction(true)
                    }
                    postNotification()
                }

            }
        }
        MultiplePlayersManager.remainingTimeData.observeForever(playStateObserver)//监听播放位置信息回调
        MultiplePlayersManager.currentPlayIdData.observeForever(durationObserver)//监听时长选择
        MultiplePlayersManager.completionData.observeForever(itemAddObserver)
        // A timer change recomputes timerMillis from the cached type, using the mapping in the
        // comment below, and republishes metadata without reloading the cover.
        observeEvent<NoiseTimerChangeEvent>(uiScope) {
            uiScope.launch(Dispatchers.Main) {
                // valueOf throws if the cached name matches no MusicTimerType constant. Any other
                // listed type means no timer (0 ms). MIN15 gives 900,000 ms.
                timerMillis = when (MusicTimerType.valueOf(CacheControl.noiseTimerType)) {
                    MusicTimerType.MIN15 -> 15
                    MusicTimerType.MIN30 -> 30
                    MusicTimerType.MIN60 -> 60
                    else -> 0
                } * 60 * 1000
                updateMediaSessionMetaData(
                    timerMillis.toLong(),
                    MultiplePlayersManager.getPlayingName(),
                    MultiplePlayersManager.getPlayingNames()
                )
            }
        }
    }

    private fun postNotification() {
        if (playingNotification != null) {
            // The notification is rebuilt on each post so it shows the latest content and
            // play/pause action.
            notificationManager?.notify(PushType.MEDIA_MUSIC.notifyId, playingNotification!!.build())
        }
    }


    override fun onDestroy() {
        logDebugWithTag("MultiplePlayersManager======================onDestroy", "BooldLog")
        // Cleanup is wrapped so that super.onDestroy still runs if any step throws. Observers
        // added with observeForever must be removed by hand, or the manager keeps calling into
        // this destroyed service.
        try {
            MultiplePlayersManager.remainingTimeData.removeObserver(playStateObserver)
            MultiplePlayersManager.currentPlayIdData.removeObserver(durationObserver)
            MultiplePlayersManager.completionData.removeObserver(itemAddObserver)
            mainJob?.cancel()
            serviceJob.cancel()
            notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)
            mediaSession?.release()
            mediaSession = null
        } catch (ignored: Exception) {
        }

        super.onDestroy()
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
    }

    private fun updateMediaSessionMetaData(duration: Long, title: String?, subTitle: String?) {
        // The title goes under the artist key and subTitle under the title key; the duration is
        // the timer length in ms, 0 when no timer is set.
        val mediaMetadata = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_ARTIST, title).putString(MediaMetadataCompat.METADATA_KEY_TITLE, subTitle)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        logDebug("MultiplePlayersManager=========================updateMediaSessionMetaData=====lastCover:${lastCover}===duration:${duration}")
        lastCover?.let {
            mediaMetadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, it)
        }
        mediaSession?.setMetadata(mediaMetadata.build())
        // Null names become empty strings, and the notification is posted again once it has taken
        // the new content.
        playingNotification?.updateContent(title ?: "", subTitle ?: "", lastCover) {
            postNotification()
        }
    }

    private fun updateMediaSessionPlaybackState(playPosition: Long) {
        logDebugWithTag("MultiplePlayersManager=========================updateMediaSessionPlaybackState", "BooldLog")
        // The advertised actions decide which controller buttons are enabled; the position is
        // whatever the caller passes, with speed fixed at 1.
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_STOP
            )
            .setState(
                if (MultiplePlayersManager.isStopped()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                playPosition,
                1F
            )
        mediaSession?.setPlaybackState(playbackState.build())
    }

    private suspend fun loadItemCover(minute: Int) {
        // Names and URL are read before any suspension, so the metadata describes the item that
        // was current when the load began.
        val title = MultiplePlayersManager.getPlayingName()
        val subTitle = MultiplePlayersManager.getPlayingNames()
        val coverUrl = MultiplePlayersManager.getPlayingBgUrl()
        logDebug("MultiplePlayersManager======================img==" + coverUrl)
        if (coverUrl.isNullOrEmpty()) {
            var bitmap: Bitmap? = null
            // Without a URL, the bundled drawable is rasterized at its intrinsic size; if
            // getDrawable yields null, lastCover becomes null.
            getDrawable(R.drawable.mediastyle_bg10)?.let {
                val drawableBitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(drawableBitmap)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
                bitmap = drawableBitmap
            }
            lastCover = bitmap
            withContext(Dispatchers.Main) {
                timerMillis = minute * 60 * 1000
                updateMediaSessionMetaData(timerMillis.toLong(), title, subTitle)
            }
            return
        }

        // Suspends until Glide reports a 74dp-square bitmap or a failure, turning its callbacks
        // into a single resume.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            Glide.with(this@MultiplePlayerService).asBitmap()
                .load(coverUrl)
                .override(ConvertUtils.dp2px(74F), ConvertUtils.dp2px(74F))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A cancelled load, such as one superseded in updatePlayId, must not
                        // resume its continuation.
                        if (!cont.isActive) {
                            return
                        }
                        // 限制封面位图的内存大小
                        val maxSize = 1024 * 1024 * (if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                            2
                        } else {
                            4
                        })
                        var bitmap = resource
                        if (bitmap.allocationByteCount > maxSize) {
                            val scale = maxSize.toFloat() / bitmap.allocationByteCount
                            bitmap = ImageUtils.scale(bitmap, scale, scale)
                        }
                        cont.resume(bitmap)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!cont.isActive) {
                            return
                        }
                        // On failure the result is null, so nothing below runs and the previous
                        // cover and metadata remain.
                        cont.resume(null)
                    }
                })
        }
        if (bitmap != null) {
            // Only a successful load replaces the cover and refreshes the timer and metadata.
            lastCover = bitmap
            withContext(Dispatchers.Main) {
                timerMillis = minute * 60 * 1000
                updateMediaSessionMetaData(timerMillis.toLong(), title, subTitle)
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
