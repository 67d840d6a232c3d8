/*
 * Builds a media-style push for the sleep report, reported as PushType.MEDIA_SLEEP_REPORT, with a
 * fixed sleep-report drawable as its icon and an empty extras bundle. Like PlayPush, it adds a
 * transparent action on Android 13 and above. It backs its MediaStyle with a new
 * MediaSessionCompat whose metadata holds the title, the subtitle and the icon.
 */
package com.health.bloodsugar.notify.media

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.health.bloodsugar.notify.model.PushType
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepReportPush(context: Context, title: String, subTitle: String) :
    BaseMediaNotification(context, title, subTitle, R.drawable.mediastyle_sleep_report) {

    /**
     * These are private copies of the constructor arguments, used by createMediaStyle.
     */
    private val context = context
    private val title = title
    private val subTitle = subTitle
    /**
     * This repeats the drawable passed to BaseMediaNotification and must match it, or the metadata
     * art would differ from the base icon.
     */
    private val iconResId = R.drawable.mediastyle_sleep_report

    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This gives the compact view an action at index 0 on API 33 and above, using the
            // inherited content intent.
            builder.addAction(R.drawable.svg_transparent, "Next", createContentIntent()
            )
        }
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createMediaStyle(): MediaStyle {
        val metadataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subTitle)
            .putBitmap(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                BitmapFactory.decodeResource(context.resources, iconResId)
            )

        // Each push class uses its own session tag, and a new session is made every time the style
        // is built.
        val mediaSession = MediaSessionCompat(context, "SleepReportPush_MediaSession").apply {
            setMetadata(metadataBuilder.build())
        }

        return MediaStyle().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Index 0 exists only because customizeBuilder added an action under this same API
                // check.
                it.setShowActionsInCompactView(0)
            }
            it.setMediaSession(mediaSession.sessionToken)
        }
    }

    override fun getPushType(): PushType {
        return PushType.MEDIA_SLEEP_REPORT
    }
}
