/*
 * Builds the persistent player notification for MusicPlayerService, with previous, play/pause and
 * next buttons linked to the service's media session. The init block assembles the builder once.
 * Each button sends an intent with a fixed action string back to MusicPlayerService, and tapping
 * the body opens SplashActivity. Later, updatePlayPauseAction and updateContent change the builder
 * in place. updateContent runs the caller's onUpdate callback after the fields are set; the
 * notification itself is not reposted here.
 */
package com.health.bloodsugar.notify.media

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat

import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.player.MusicPlayerService
import com.health.bloodsugar.ui.splash.SplashActivity
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * RestrictedApi is suppressed because updatePlayPauseAction writes the builder's mActions list
 * directly.
 */
@SuppressLint("RestrictedApi")
class PlayingNotificationImpl(
    private val musicService: MusicPlayerService,
    mediaSessionToken: MediaSessionCompat.Token
) : PlayingNotification(musicService) {

    init {
        val action = createContentIntent(PushType.MUSIC)
        // Starts in the playing state, so the first icon shown is pause.
        val playPauseAction = createPlayPauseAction(true)
        val previousAction = NotificationCompat.Action(
            R.drawable.svg_previous,
            musicService.getString(R.string.action_previous),
            createServiceAction("pure_music.player.previous")
        )
        val nextAction =  NotificationCompat.Action(
            R.drawable.svg_next,
            musicService.getString(R.string.action_next),
            createServiceAction("pure_music.player.next")
        )
        setSmallIcon(R.drawable.svg_ic_notice)
        setContentIntent(action)
        setAutoCancel(false)
        setOngoing(true)
        // The order of these three calls fixes indices 0, 1 and 2, which the compact view (0, 1,
        // 2) and the index 1 in updatePlayPauseAction rely on.
        addAction(previousAction)
        addAction(playPauseAction)
        addAction(nextAction)
        setStyle(
            androidx.media.app.NotificationCompat
                .MediaStyle()
                .setMediaSession(mediaSessionToken)
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(false)
        )
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }
    private fun createPlayPauseAction(isPlaying: Boolean): NotificationCompat.Action {
        // Playing shows the pause icon and paused shows the play icon, so the button shows the
        // action a tap will take.
        val playButtonResId = if (isPlaying)
            R.drawable.svg_play_controller_pause_26dp
        else
            R.drawable.svg_play2_white_26dp
        return NotificationCompat.Action.Builder(
            playButtonResId,
            musicService.getString(R.string.action_play_pause),
            createServiceAction("pure_music.player.togglepause")
        ).build()
    }
    /**
        *Create a PendingIntent for starting the app
     */
    fun createContentIntent(pushType: PushType): PendingIntent {
        val openUI = Intent(musicService, SplashActivity::class.java)
        openUI.action = Intent.ACTION_VIEW
        // PushType.MUSIC gives 110, which is written to the intent and also used as the request
        // code. Each push type therefore gets its own PendingIntent, and FLAG_UPDATE_CURRENT only
        // refreshes extras within the same type.
        openUI.putExtra("key_type", pushType.notifyId)
        openUI.putExtra("Style", "Resident")
        return PendingIntent.getActivity(
            musicService,
            pushType.notifyId,
            openUI,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    /**
        *Create a PendingIntent for sending actions to MusicService
     */
    private fun createServiceAction(action: String): PendingIntent {
        val serviceName = ComponentName(musicService, MusicPlayerService::class.java)
        // Every service action uses request code 0. They still stay distinct PendingIntents
        // because their intent action strings differ, and Intent.filterEquals compares those.
        return PendingIntent.getService(
            musicService,
            0,
            Intent(action).setComponent(serviceName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Update the play/pause button.
     *
     * @param isPlaying Whether the current state is playing.
     */
    fun updatePlayPauseAction(isPlaying: Boolean) {
        // Swaps the middle button in place; what is on screen changes only after the builder is
        // rebuilt and posted again.
        mActions[1] = createPlayPauseAction(isPlaying)
    }

    /**
     * Update notification content.
     *
     * @param title The notification title.
     * @param bitmap The album cover image.
     * @param onUpdate Callback for the update operation.
     */
    fun updateContent(title: String, content: String, bitmap: Bitmap?, onUpdate: () -> Unit) {
        setContentTitle(title)
        setContentText("")
        setSubText("")
        // A null bitmap keeps whatever large icon was set before.
        if (bitmap != null)
            setLargeIcon(bitmap)
        // The callback runs synchronously, after title, text and icon are already on the builder.
        onUpdate.invoke()
    }

    companion object
}
