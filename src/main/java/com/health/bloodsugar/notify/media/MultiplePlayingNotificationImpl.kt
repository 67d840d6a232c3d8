/*
 * Sets up the ongoing media notification builder for MultiplePlayerService. At creation it fixes
 * the icon, the tap intent, a single play/pause action and a MediaStyle bound to the service's
 * session token. Later the service swaps that action through updatePlayPauseAction and changes the
 * text and icon through updateContent, whose callback runs after the setters so the caller can
 * rebuild and repost. None of these methods posts the notification itself.
 */
package com.health.bloodsugar.notify.media

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.player.multiple.MultiplePlayerService
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.splash.SplashActivity
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * This is needed because updatePlayPauseAction writes the builder's restricted mActions list
 * directly.
 */
@SuppressLint("RestrictedApi")
class MultiplePlayingNotificationImpl(context: MultiplePlayerService, mediaSessionToken: MediaSessionCompat.Token) : PlayingNotification(context) {

	private val playerService: MultiplePlayerService = context

	init {
		// 创建跳转PendingIntent
		val pendingIntent = createContentIntent(this)
		// 创建播放/暂停按钮
		val playPauseAction = createPlayPauseAction(true)
		setSmallIcon(R.drawable.svg_ic_notice)
		setContentIntent(pendingIntent)
		setAutoCancel(false)
		setOngoing(true)
		addAction(playPauseAction)
		// Compact view index 0 refers to the play/pause action added just above, and the cancel
		// button is turned off.
		val style = androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSessionToken).setShowActionsInCompactView(0).setShowCancelButton(false)
		setStyle(style)
		setVisibility(NotificationCompat.VISIBILITY_PUBLIC)// 在系统锁定屏幕可见
	}

	private fun createPlayPauseAction(isPlaying: Boolean): NotificationCompat.Action {
		val playPauseIcon = if (isPlaying) R.drawable.svg_play_controller_pause_26dp else R.drawable.svg_play2_white_26dp
		val playPauseTitle = playerService.getString(R.string.action_play_pause)
		// The icon follows the isPlaying argument, but the broadcast action is read from the
		// manager's state when the action is built.
		val playPauseAction = if (MultiplePlayersManager.isStopped()) "pure_noise.multiple.pause" else "pure_noise.multiple.play"
		val pendingIntent = PendingIntent.getBroadcast(
			playerService, 1, Intent(playPauseAction).setPackage(playerService.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)
		return NotificationCompat.Action.Builder(playPauseIcon, playPauseTitle, pendingIntent).build()
	}

	fun updatePlayPauseAction(playing: Boolean) {
		// Replaces the first action in place, which is the one compact view shows; the change
		// appears only after the builder is built and posted again.
		mActions[0] = createPlayPauseAction(playing)
	}

	fun updateContent(title: String, content: String, bitmap: Bitmap?, onUpdate: () -> Unit) {
		setContentTitle(title)
		setContentText(content)
		// content fills both the text and the sub text, and a null bitmap leaves the earlier large
		// icon unchanged.
		setSubText(content)
		bitmap?.let {
			setLargeIcon(it)
		}
		onUpdate()
	}

	companion object {
		/**
		 * This sits in the companion but takes the instance to reach its private playerService.
		 * notifyId serves as both the request code and the key_type extra, and Style is set to
		 * Resident alongside it.
		 */
		private fun createContentIntent(impl: MultiplePlayingNotificationImpl): PendingIntent {
			val pushType = PushType.WHITE_NOISE
			val intent = Intent(
				impl.playerService, SplashActivity::class.java
			).apply {
				action = Intent.ACTION_VIEW
				putExtra("key_type", pushType.notifyId)
				putExtra("Style", "Resident")
			}
			return PendingIntent.getActivity(
				impl.playerService, pushType.notifyId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)
		}
	}
}
