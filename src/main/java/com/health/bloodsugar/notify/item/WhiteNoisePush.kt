/*
 * Builds the white-noise player notification, where each of the four RemoteViews sizes inflates
 * its own layout and gets the same controls from bindPlayerControls. The text and play icon are
 * read from MultiplePlayersManager when a view is created, so each view shows the player state at
 * that moment. The play button sends an in-app broadcast, and the playlist button opens the app
 * with the WHITE_NOISE_LIST push type.
 */
package com.health.bloodsugar.notify.item

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.healthapplines.healthsense.bloodsugarhub.R

class WhiteNoisePush(private val context: Context) : BaseNotification(context) {

	/**
	 * Picks one of two flag values for the broadcast PendingIntent, switching at API level 31.
	 */
	private val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= 31) 167772160 else 134217728

	override fun getTargetActivity(): Class<out Activity>? = null
	override fun createExtras(): Bundle = Bundle()

	override fun createSmallView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_noise_64)
		bindPlayerControls(view)
		return view
	}

	override fun createHeadsUpView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_noise_head)
		bindPlayerControls(view)
		return view
	}

	override fun createNormalView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_noise_normal)
		bindPlayerControls(view)
		return view
	}

	override fun createBigView(): RemoteViews {
		val view = RemoteViews(context.packageName, R.layout.notify_noise_normal_31)
		bindPlayerControls(view)
		return view
	}

	private fun createBroadcast(requestCode: Int, action: String): PendingIntent =
		PendingIntent.getBroadcast(
			context,
			1,
			Intent(action).setPackage(context.packageName),
			pendingIntentFlags
		)

	private fun bindPlayerControls(view: RemoteViews) {
		view.setTextViewText(R.id.tv_title, MultiplePlayersManager.getPlayingName())
		view.setTextViewText(R.id.tv_type, MultiplePlayersManager.getPlayingNames())
		// The play icon is chosen from isStopped, the same check that picks the broadcast action
		// below, so icon and action follow one reading of the player state.
		view.setImageViewResource(
			R.id.iv_play,
			if (MultiplePlayersManager.isStopped()) R.drawable.svg_notice_video_play else R.drawable.svg_notice_video_pause
		)
		// setPackage limits the broadcast to receivers inside this app; the action is fixed when
		// the view is built, so a view that is not rebuilt keeps sending the same action.
		view.setOnClickPendingIntent(
			R.id.iv_play,
			createBroadcast(
				1,
				if (MultiplePlayersManager.isStopped()) "pure_noise.multiple.pause" else "pure_noise.multiple.play"
			)
		)

		val pushType = PushType.WHITE_NOISE_LIST
		val requestCode = pushType.notifyId
		// No extras are passed, so the playlist tap carries only what createContentIntent derives
		// from WHITE_NOISE_LIST and its notifyId.
		view.setOnClickPendingIntent(
			R.id.iv_playlist,
			createContentIntent(context, pushType, requestCode, null, "10000")
		)
	}
}
