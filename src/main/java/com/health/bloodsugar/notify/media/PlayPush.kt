/*
 * Builds a media-style push that carries a string payload under the extra key KEY_PUSH_CONTENT and
 * reports itself as PushType.MEDIA_PLAY. It fills in the hooks of BaseMediaNotification: an extra
 * action on Android 13 and above, the extras bundle, and a MediaStyle. That style is backed by a
 * new MediaSessionCompat whose metadata holds the title, the subtitle and the decoded icon.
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

class PlayPush(
    private val context: Context,
    private val title: String,
    private val subTitle: String,
    private val iconResId: Int,
    private val bundleContent: String
) : BaseMediaNotification(context, title, subTitle, iconResId) {

    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, an action with a transparent icon is added so the compact view
            // has an action at index 0; it uses the inherited createContentIntent().
            builder.addAction(R.drawable.svg_transparent, "Next", createContentIntent()
            )
        }
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The payload is stored as given, so an empty bundleContent still produces the key.
            putString("KEY_PUSH_CONTENT", bundleContent)
        }
    }

    override fun createMediaStyle(): MediaStyle {
        val metadataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subTitle)
            .putBitmap(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                BitmapFactory.decodeResource(context.resources, iconResId)
            )

        // A new session is created on every call, and only its token is handed to the style.
        val mediaSession = MediaSessionCompat(context, "PlayPush_MediaSession").apply {
            setMetadata(metadataBuilder.build())
        }

        return MediaStyle().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Index 0 points at the action added in customizeBuilder, which exists only under
                // the same API check, so the two conditions must stay in step.
                it.setShowActionsInCompactView(0)
            }
            it.setMediaSession(mediaSession.sessionToken)
        }
    }

    override fun getPushType(): PushType {
        return PushType.MEDIA_PLAY
    }
}
