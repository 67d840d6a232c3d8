/*
 * Builds music-player notification layouts that show the cover, the track title and previous,
 * play-or-pause and next buttons. Every layout variant goes through bindPlayerViews, which reads
 * MusicPlayerManager at call time, so a notification must be rebuilt to reflect a new play state.
 * Each button fires a broadcast PendingIntent limited to this app's package, and each has its own
 * request code.
 */
package com.health.bloodsugar.notify.item

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.player.MusicAlbumItem
import com.health.bloodsugar.player.MusicPlayerManager
import com.healthapplines.healthsense.bloodsugarhub.R

class MusicPush(private val context: Context, private val music: MusicAlbumItem.Music?, val cover: Bitmap?) : BaseNotification(context) {

    /**
     * From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added there;
     * older versions take FLAG_UPDATE_CURRENT alone.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= 31) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_normal_31)
        bindPlayerViews(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_64)
        bindPlayerViews(remoteViews)
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_normal)
        bindPlayerViews(remoteViews)
        return remoteViews
    }

    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_music_head)
        bindPlayerViews(remoteViews)
        return remoteViews
    }

    private fun bindPlayerViews(remoteViews: RemoteViews) {
        remoteViews.setImageViewBitmap(R.id.iv_cover, cover)
        // While playState.isLoading is true, the App_Loading string replaces the track title.
        remoteViews.setTextViewText(R.id.tv_title, if (MusicPlayerManager.playState.isLoading) getString2(R.string.App_Loading) else music?.title)
        // The icon here and the play button's action below both follow isPlaying: while playing,
        // the button is wired to the pause action, otherwise to play.
        remoteViews.setImageViewResource(R.id.iv_play, if (MusicPlayerManager.isPlaying()) R.drawable.svg_notice_video_play else R.drawable.svg_notice_video_pause)
        remoteViews.setOnClickPendingIntent(
            R.id.iv_previous, createActionIntent(
                0,
                "pure_music.kunminx.previous"
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.iv_play, createActionIntent(
                1,
                if (MusicPlayerManager.isPlaying()) "pure_music.kunminx.pause" else "pure_music.kunminx.play"
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.iv_next, createActionIntent(
                2,
                "pure_music.kunminx.next"
            )
        )
    }

    /**
     * Request codes 0, 1 and 2 keep the three button intents apart. FLAG_UPDATE_CURRENT refreshes
     * an existing PendingIntent that has the same code and intent instead of creating another.
     */
    private fun createActionIntent(key: Int, action: String): PendingIntent {
        val intent = Intent(action).setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, key, intent, pendingIntentFlags)
    }

    override fun createExtras() = Bundle()
}
