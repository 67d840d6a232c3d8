/*
 * Mirrors the shared music player's state into a MediaSessionCompat and a media-playback
 * foreground notification, and stops itself when playback ends. onCreate builds the session, whose
 * callbacks forward transport controls to MusicPlayerManager. It then subscribes to the
 * controller's LiveData and flows on the Main dispatcher: progress ticks publish metadata and
 * position and move the service to the foreground, pause ticks mark it paused, and a stop tick
 * tears everything down. Track changes reset the counters, pick the notification's content intent
 * by album category and load a cover with Glide. The cover is fed back through
 * updateMediaSessionMetaData. The fields duration, positon, isPlaying, albumArt, currentAuthor and
 * foregroundStarted are the state these callbacks share.
 */
package com.health.bloodsugar.player

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.bloodsugar.business.meditation.ui.matchesCategoryId
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.notify.media.PlayingNotification
import com.health.bloodsugar.notify.media.PlayingNotificationImpl
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logError
import com.health.bloodsugar.utils.logDebugWithTag
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.helper.MediaPlayerHelper
import com.ui.basers.appScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MusicPlayerService : Service() {
    /**
     * Created in onCreate; while it is null, startForegroundOrNotify returns at once.
     */
    private var playingNotification: PlayingNotificationImpl? = null
    /**
     * True once startForeground has succeeded, so later updates go through notify instead; it is
     * cleared on stop, on a pre-S pause and on any exception there.
     */
    private var foregroundStarted = false
    /**
     * The cover-loading coroutine for the latest track; it is cancelled when a newer track arrives
     * so a slower older load cannot replace the art.
     */
    private var changeMusicJob: Job? = null
    /**
     * Zero means metadata has not been sent for the current track; onChangeMusic and the stop
     * collector reset it to 0.
     */
    private var duration: Int = 0
    /**
     * Last known position, taken from progress ticks and seeks, and reported in the playback
     * state.
     */
    private var positon: Int = 0
    private var albumArt: Bitmap? = null
    private var currentAuthor: String = ""
    /**
     * Local flag so the play/pause action and the foreground start happen once per transition
     * rather than on every progress tick.
     */
    private var isPlaying: Boolean = false
    private var notificationManager: NotificationManager? = null
    private var mediaSession: MediaSessionCompat? = null
    /**
     * The id from the latest onStartCommand; -1 means no start request was seen, so the plain
     * stopSelf() is used.
     */
    private var startId: Int = -1
    private val pauseObserver: PlayModeObserver = PlayModeObserver()
    private val changeMusicObserver =
        Observer<ChangeMusic> { changeMusic ->
            onChangeMusic(changeMusic)
        }
    /**
     * Parent of every collector launched in onCreate; cancelling it in unregisterObservers ends
     * all three collectors together.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Called from both the stop collector and onDestroy, so it may run twice; removing an absent
     * observer and cancelling a cancelled job do nothing the second time.
     */
    private fun unregisterObservers() {
        try {
            MusicPlayerManager.playerController.let { controller ->
                controller.playModeResult.removeObserver(pauseObserver)
                controller.changeMusicResult.removeObserver(changeMusicObserver)
            }
            changeMusicJob?.cancel()
            job.cancel()
        } catch (e: CancellationException) {
            Log.w("PlayerService", "Job already cancelled")
        }
    }

    private fun unbindAndStopSelf() {
        try {
            // Unbinds the manager's connection from the application context;
            // IllegalArgumentException, thrown when it is not bound, is swallowed, as is anything
            // else.
            val context = Utils.getApp().applicationContext
            context?.let { safeContext ->
                MusicPlayerManager.serviceConnection?.let { connection ->
                    try {
                        safeContext.unbindService(connection)
                    } catch (e: IllegalArgumentException) {
                        // 连接可能已被解绑
                    }
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
        // stopSelf(startId) only stops if no newer start request has arrived, so a later
        // onStartCommand keeps the service alive.
        if (startId != -1) {
            stopSelf(startId)
            return
        }
        stopSelf()
    }

    /**
     * Binding returns no binder; the service is driven by start commands and the shared manager
     * state.
     */
    override fun onBind(intent: Intent): IBinder? {
        logDebugWithTag("PlayerManager=========================onBind", "BooldLog")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Releases any earlier session before a new one is made; on a first create this is a
        // no-op.
        mediaSession?.release()
        mediaSession = MediaSessionCompat(this, "com.example.musicplayer.session").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPause() {
                    MusicPlayerManager.pause()
                    logDebugWithTag("checkPush======================onPause", "BooldLog")
                }
                override fun onPlay() {
                    MusicPlayerManager.resume()
                    logDebugWithTag("checkPush======================onPlay", "BooldLog")
                }
                override fun onSeekTo(pos: Long) {
                    // The session gives a Long; it is narrowed to Int for the player and stored so
                    // a pause reports the seek target before the next progress tick.
                    val positionToSeek = pos.toInt()
                    positon = positionToSeek
                    MediaPlayerHelper.getInstance().seekTo(positionToSeek)
                    logDebug("checkPush======================onSeekTo===$pos")
                }
                override fun onSkipToNext() {
                    MusicPlayerManager.playNext()
                    logDebugWithTag("checkPush======================onSkipToNext", "BooldLog")
                }
                override fun onSkipToPrevious() {
                    MusicPlayerManager.playPrevious()
                    logDebugWithTag("checkPush======================onSkipToPrevious", "BooldLog")
                }
            })
            // The session must be active to receive media button and controller commands.
            isActive = true
        }
        mediaSession?.sessionToken

        notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        val manager = notificationManager!!
        val session = mediaSession!!
        // The channel is created before any notification for it is built or posted.
        PlayingNotification.createNotificationChannel(manager, this)
        val sessionToken: android.support.v4.media.session.MediaSessionCompat.Token = session.sessionToken
        playingNotification = PlayingNotificationImpl(this, sessionToken)
        logDebugWithTag("PlayerManager=========================onCreate", "BooldLog")
        // A Service is not a LifecycleOwner, so observeForever is used; these observers must be
        // removed in unregisterObservers or they outlive the service.
        MusicPlayerManager.playerController.let { controller ->
            controller.playModeResult.observeForever(pauseObserver)
            controller.changeMusicResult.observeForever(changeMusicObserver)
        }

        scope.launch {
            // Each flow is collected in its own child coroutine so one long-running collect does
            // not block the others.
            launch {
                MusicPlayerManager.playerController.pauseResultFlow.collect { isPause ->
                    logDebug("PlayerManager=========================pauseResult====$isPause")
                    // Only pause emissions act; resuming is picked up by the next playingMusicFlow
                    // tick, which flips isPlaying back.
                    if (isPause) {
                        updateMediaSessionPlaybackState(positon.toLong())
                        playingNotification?.updatePlayPauseAction(false)
                        isPlaying = false
                        startForegroundOrNotify()
                    }
                }
            }

            launch {
                MusicPlayerManager.playerController.playingMusicFlow.collect { result ->
                    logDebug("PlayerManager=========================playingMusicResult===${result.playerPosition}")
                    val author = result.title
                    // The first tick of a track sends metadata. For example, after onChangeMusic
                    // sets duration to 0, a tick carrying 180000 sends 180000 with the title as
                    // artist, and later ticks only move the position. The first tick's position is
                    // not pushed.
                    if (duration == 0) {
                        duration = result.duration
                        updateMediaSessionMetaData(duration.toLong(), author!!)
                    } else {
                        positon = result.playerPosition
                        // A zero position is not pushed to the session.
                        if (positon > 0) {
                            updateMediaSessionPlaybackState(positon.toLong())
                        }
                    }
                    // Runs on the first tick after a pause or a track change: it switches the
                    // action to pause and enters or refreshes the foreground.
                    if (!isPlaying) {
                        isPlaying = true
                        playingNotification?.updatePlayPauseAction(true)
                        startForegroundOrNotify()
                    }
                }
            }

            launch {
                // Clears the state, removes observers and cancels the notification; finally always
                // stops the service, even if cleanup throws. Cancelling job here cancels this
                // coroutine's parent, but the remaining code does not suspend, so it still runs.
                MusicPlayerManager.playerController.stopMusicFlow.collect {
                    val manager = notificationManager
                    logDebug("PlayerManager=========================stopMusicResult===${MusicPlayerManager.isPlaying()}====${MusicPlayerManager.isPaused()}")

                    try {
                        isPlaying = false
                        duration = 0
                        positon = 0
                        unregisterObservers()
                        manager?.cancel(PushType.MEDIA_MUSIC.notifyId)
                    } catch (e: Exception) {
                        logDebug("PlayerManager=========================stopMusicResult===e:${e.message}")
                        e.printStackTrace()
                    } finally {
                        stopServiceCompletely()
                    }
                }
            }
        }
    }

    private fun stopServiceCompletely() {
        // The flag is cleared first so a later startForegroundOrNotify call tries startForeground
        // again instead of only notifying.
        foregroundStarted = false
        try {
            ServiceCompat.stopForeground(this@MusicPlayerService, ServiceCompat.STOP_FOREGROUND_REMOVE)
        } catch (e: Exception) {
            logDebug("PlayerManager=========================stopServiceCompletely===e:${e.message}")
            e.printStackTrace()
        } finally {
            logDebugWithTag("PlayerManager=========================stopServiceCompletely===stopSelf", "BooldLog")
            unbindAndStopSelf()
        }
    }


    /**
     * Repeats the stop-path cleanup so it also happens when the service is destroyed by another
     * route, and releases the session.
     */
    override fun onDestroy() {
        logDebugWithTag("PlayerManager=========================onDestroy", "BooldLog")
        try {
            unregisterObservers()
            ServiceCompat.stopForeground(this@MusicPlayerService, ServiceCompat.STOP_FOREGROUND_REMOVE)
            notificationManager?.cancel(PushType.MEDIA_MUSIC.notifyId)
            mediaSession?.release()
            mediaSession = null
        } catch (e: Exception) {
            // 忽略异常
        }
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logDebugWithTag("PlayerManager=========================onStartCommand", "BooldLog")
        // Stored for unbindAndStopSelf, which stops only this start request.
        this@MusicPlayerService.startId = startId
        // With no current track there is nothing to show, so the service stops and is not
        // restarted.
        if (MusicPlayerManager.getCurrentMusic() == null) {
            unbindAndStopSelf()
            return START_NOT_STICKY
        }
        // Re-publishes the last known values (duration may still be 0); updateContent also
        // receives startForegroundOrNotify as its callback.
        updateMediaSessionMetaData(duration.toLong(), currentAuthor)

        intent?.action?.let { action ->
            appScope.launch(Dispatchers.Main) {
                when (action) {
                    "pure_music.kunminx.togglepause" -> {
                        if (MusicPlayerManager.isPlaying()) MusicPlayerManager.pause()
                        else MusicPlayerManager.resume()
                    }
                    "pure_music.kunminx.next" -> MusicPlayerManager.playNext()
                    "pure_music.kunminx.previous" -> MusicPlayerManager.playPrevious()
                }
            }
        }
        return START_NOT_STICKY
    }

    private fun updateMediaSessionMetaData(duration: Long, author: String) {
        logDebugWithTag("PlayerManager=========================updateMediaSessionMetaData", "BooldLog")
        // Remembered so onStartCommand can re-publish the same artist later.
        currentAuthor = author
        val metaData = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, author)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        // Art is attached only once a cover has loaded; until then the metadata has none.
        albumArt?.let { art ->
            metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art)
        }
        mediaSession?.setMetadata(metaData.build())
        playingNotification?.updateContent(
            author,
            "",
            albumArt
        ) {
            startForegroundOrNotify()
        }
    }



    /**
     * 统一的 Media Session 状态更新逻辑；
     */
    private fun updateMediaSessionPlaybackState(position: Long) {
        logDebugWithTag("PlayerManager=========================updateMediaSessionPlaybackState", "BooldLog")
        // Advertises every transport control, including seek. The state comes from
        // MusicPlayerManager.isPlaying() rather than the local isPlaying flag, at normal speed
        // 1.0.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO)
            .setState(
                if (MusicPlayerManager.isPlaying()) {
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_PAUSED
                },
                position,
                1.0f)
        mediaSession?.setPlaybackState(stateBuilder.build())
    }


    private fun startForegroundOrNotify() {
        playingNotification ?: return
        try {
            if (foregroundStarted) {
                // Below Android 12, a paused service detaches from the foreground while keeping
                // its notification. Because the flag is then false, the branch below calls
                // startForeground again with the fresh notification. On 12 and above it stays
                // foreground and is only re-notified.
                val shouldStopForeground =
                    !MusicPlayerManager.isPlaying() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                if (shouldStopForeground) {
                    ServiceCompat.stopForeground(this@MusicPlayerService, ServiceCompat.STOP_FOREGROUND_DETACH)
                    foregroundStarted = false
                }
            }

            if (!foregroundStarted) {
                logDebugWithTag("PlayerManager=========================startForeground", "BooldLog")
                // From Android Q the media-playback foreground type is passed with the
                // notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(PushType.MEDIA_MUSIC.notifyId, playingNotification!!.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
                } else {
                    startForeground(PushType.MEDIA_MUSIC.notifyId, playingNotification!!.build())
                }
                foregroundStarted = true

            } else {
                logDebugWithTag("PlayerManager=========================notify", "BooldLog")
                notificationManager?.notify(PushType.MEDIA_MUSIC.notifyId, playingNotification!!.build())
            }
        } catch (e: Exception) {
            logError("PlayerManager=========================startForegroundOrNotify===e:" + e.message)
            // Any failure clears the flag so the next call retries startForeground.
            foregroundStarted = false
        }
    }

    private fun onChangeMusic(changeMusic: ChangeMusic) {
        logDebugWithTag("PlayerManager=========================changeMusicResult", "BooldLog")
        // Resetting these makes the next progress tick send new metadata and re-enter the
        // foreground.
        this.duration = 0
        this.isPlaying = false
        this.positon = 0
        // When controller.isStopped is set, the content intent and cover are left unchanged.
        if (!MusicPlayerManager.playerController.isStopped) {
            when {
                // The current album's category picks the push type behind the notification's tap
                // intent; story is checked before meditation, and any other album falls back to
                // MUSIC.
                matchesCategoryId(MusicCategory.STORY, MusicPlayerManager.getCurrentAlbum()?.albumId) ->
                    playingNotification?.apply {
                        setContentIntent(createContentIntent(PushType.MUSIC_STORY))
                    }
                matchesCategoryId(MusicCategory.MEDITATION, MusicPlayerManager.getCurrentAlbum()?.albumId) ->
                    playingNotification?.apply {
                        setContentIntent(createContentIntent(PushType.MUSIC_MEDITATION))
                    }
                else -> playingNotification?.apply {
                    setContentIntent(createContentIntent(PushType.MUSIC))
                }
            }

            // Drops any cover still loading for the previous track.
            changeMusicJob?.cancel()
            val author = changeMusic.title
            changeMusicJob = appScope.launch {
                val cover = changeMusic.img
                // With no cover, albumArt keeps the previous track's bitmap.
                if (cover == null) return@launch

                // 使用协程版加载图片
                val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
                    val target = Glide.with(this@MusicPlayerService)
                        .asBitmap()
                        .load(cover)
                        .override(ConvertUtils.dp2px(74f), ConvertUtils.dp2px(74f))
                    target.into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (continuation.isActive) {
                                // 限制大图大小
                                val maxSize = if ((Build.VERSION.SDK_INT == 33)) 2 * 1024 * 1024 else 4 * 1024 * 1024
                                val size = resource.allocationByteCount
                                val outBitmap = if (size > maxSize) {
                                    val scale = maxSize * 1.0f / size
                                    ImageUtils.scale(resource, scale, scale)
                                } else resource
                                continuation.resume(outBitmap)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }

                        // Clearing is ignored; the continuation is left to the ready or failed
                        // callback.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
                }

                // A failed load yields null and changes nothing.
                bitmap?.let {
                    albumArt = it
                    withContext(Dispatchers.Main) {
                        // Republished on Main with the current duration, which a progress tick may
                        // or may not have set by now.
                        updateMediaSessionMetaData(duration.toLong(),author ?: "")
                    }
                }
            }
        }
    }

    companion object
}
