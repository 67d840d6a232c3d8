/*
 * Runs a foreground service that keeps a media notification in step with the shared
 * MusicPlayerManager player. onCreate subscribes to the controller's LiveData results and flows,
 * and most events lead to showForegroundNotification, which rebuilds and reposts the notification.
 * Cover art is loaded with Glide in the background and cached in coverBitmap for coverUrl, so a
 * new track is shown first without artwork and reposted once the bitmap arrives. A stop event
 * removes the notification and ends the service. The observers are added with observeForever, so
 * onDestroy must remove them and cancel serviceJob.
 */
package com.health.bloodsugar.player

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.health.bloodsugar.business.meditation.ui.matchesCategoryId
import com.health.bloodsugar.business.meditation.widget.SwitchObserver
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.notify.Constants
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.notify.item.MusicPush
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.kunminx.player.bean.dto.ChangeMusic
import com.ui.basers.appScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MusicPlayerServiceOld : Service() {

    /**
     * Parent job of the flow collectors; cancelling it in onDestroy ends all three collections.
     */
    private val serviceJob = Job()

    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Cover load for the current track, launched in appScope rather than serviceScope and
     * cancelled each time a new track arrives.
     */
    private var playbackJob: Job? = null

    /**
     * coverBitmap is only valid for the image in coverUrl; every path that changes the image
     * clears the bitmap first.
     */
    private var coverUrl: String? = null
    private var coverBitmap: Bitmap? = null

    private var playModeObserver: SwitchObserver<Enum<*>>? = null
    private var changeMusicObserver: SwitchObserver<ChangeMusic>? = null

    /**
     * Holds the controller's isLoading value from the last post, so playingMusicFlow reposts only
     * when that value changes.
     */
    private var lastPlayingState = false

    private fun showForegroundNotification() {
        // Nothing is posted while MultiplePlayersManager reports any player.
        if (MultiplePlayersManager.instance.playerCount > 0) {
            return
        }
        lastPlayingState = MusicPlayerManager.playerController.isLoading
        val music = MusicPlayerManager.currentMusic()
        // If the current track's cover differs from the cached one, the old bitmap is dropped so
        // the notification shows no artwork rather than the previous track's.
        if (music?.coverImg != coverUrl) {
            coverBitmap = null
        }
        NotificationUtils.createChannel(
            this, "10002", "Normal",
            NotificationManager.IMPORTANCE_DEFAULT, true, false, false, false
        )
        // Story is checked first, then meditation; an album matching neither, or a null album id,
        // gives PushType.MUSIC.
        val pushType = if (matchesCategoryId(
                MusicCategory.STORY,
                MusicPlayerManager.currentAlbumItem()?.albumId
            )
        ) PushType.MUSIC_STORY
        else if (matchesCategoryId(
                MusicCategory.MEDITATION, MusicPlayerManager.currentAlbumItem()?.albumId
            )
        ) PushType.MUSIC_MEDITATION else PushType.MUSIC
        val push = MusicPush(this, music, coverBitmap)
        val sharedNotification = push.buildNotification(
            pushType, false, channelId = "10002"
        )
        // If the manager cannot be obtained, the method returns without calling startForeground.
        val mNotificationManager: NotificationManager? = try {
            InPushControl.getNotificationManager(this)
        } catch (e: Exception) {
            return
        }
        val pendingNotification = sharedNotification.second
        // The same id is used for notify and startForeground, so each call replaces the earlier
        // notification instead of adding one.
        try {
            mNotificationManager?.notify(
                Constants.portLow, pendingNotification
            )
            startForeground(Constants.portLow, pendingNotification)
        } catch (e: Exception) {
            // Failures to post the notification are ignored.
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val controller = MusicPlayerManager.playerController
        // Saves the name of each play mode change to CacheControl.
        controller.playModeResult.observeForever(SwitchObserver<Enum<*>>(3) {
            CacheControl.musicPlayMode = it.name
        }.also { playModeObserver = it })
        controller.changeMusicResult.observeForever(SwitchObserver<ChangeMusic>(4) { itemChanged ->
            if (itemChanged.img != coverUrl) {
                coverBitmap = null
            }
            coverUrl = itemChanged.img
            // Cancels any cover load still running so a slow earlier load cannot overwrite the new
            // track's bitmap.
            playbackJob?.cancel()
            if (!MusicPlayerManager.playerController.isStopped) {
                showForegroundNotification()
                itemChanged.img?.also { bitmap ->
                    playbackJob = appScope.launch {
                        // Bridges Glide's callback into the coroutine through CoverTarget,
                        // requesting a 74dp square with 8dp rounded corners.
                        val result: Bitmap? = suspendCancellableCoroutine { continuation ->
                            val options = RequestOptions()
                                .override(ConvertUtils.dp2px(74f), ConvertUtils.dp2px(74f))
                                .transform(RoundedCorners(ConvertUtils.dp2px(8f)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                            Glide.with(this@MusicPlayerServiceOld).asBitmap().load(bitmap)
                                .apply(options)
                                .into(CoverTarget(continuation))
                        }
                        // A failed load resumes with null, and the notification then stays as it
                        // is without a cover.
                        if (result != null) {
                            coverBitmap = result
                            showForegroundNotification()
                        }
                    }
                }
            }
        }.also { changeMusicObserver = it })
        serviceScope.launch {
            launch {
                MusicPlayerManager.playerController.playingMusicFlow.collect {
                    if (lastPlayingState != MusicPlayerManager.playerController.isLoading) {
                        coverUrl = it.img
                        showForegroundNotification()
                    }
                }
            }
            launch {
                // On stop: cancel the notification, leave the foreground state with it removed,
                // then stop the service.
                MusicPlayerManager.playerController.stopMusicFlow.collect {
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                        Constants.portLow
                    )
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
            launch {
                MusicPlayerManager.playerController.pauseResultFlow.collect {
                    showForegroundNotification()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
        // observeForever observers stay registered until removed, so both are removed here.
        playModeObserver?.let { MusicPlayerManager.playerController.playModeResult.removeObserver(it) }
        changeMusicObserver?.let { MusicPlayerManager.playerController.changeMusicResult.removeObserver(it) }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // With no current track there is nothing to show. START_NOT_STICKY keeps the system from
        // restarting the service after it is killed.
        if (MusicPlayerManager.currentMusic() == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        showForegroundNotification()
        return START_NOT_STICKY
    }

    /**
     * Delivers a Glide result to a suspended coroutine. The isActive checks stop it resuming one
     * that was cancelled or already resumed.
     */
    private class CoverTarget(private val continuation: CancellableContinuation<Bitmap?>) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            if (continuation.isActive) {
                // Cap the notification bitmap size: 2 MB on Android 13, 4 MB otherwise.
                val maxMemory = (if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    2
                } else {
                    4
                }) * 1024 * 1024
                continuation.resume(
                    if (resource.allocationByteCount > maxMemory) {
                        // The same factor is applied to width and height. For example, a 6 MB
                        // bitmap on a 4 MB cap gives scale ≈ 0.667, which cuts the byte count to
                        // about 0.44 of the original, roughly 2.7 MB.
                        val scale = maxMemory.toFloat() / resource.allocationByteCount
                        ImageUtils.scale(resource, scale, scale)
                    } else {
                        resource
                    }
                )
            }
        }

        /**
         * Does nothing. The continuation is resumed only by onResourceReady or onLoadFailed.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (continuation.isActive) {
                // Resumes with null so the waiting coroutine finishes instead of hanging.
                continuation.resume(null)
            }
        }
    }
}
