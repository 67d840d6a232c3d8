/*
 * Posts a media-style notification for answers through BaseMediaNotification. It supplies empty
 * extras, metadata with the title, subtitle and album art, and the MEDIA_ANSWER push type. On API
 * 33 and above it adds one Next action and shows it in compact view.
 */
package com.health.bloodsugar.notify.media

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import com.health.bloodsugar.notify.model.PushType
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * 答案媒体样式推送通知
 */
class AnswerPush(
    private val context: Context, private val title: String, private val subTitle: String
) : BaseMediaNotification(context, title, subTitle, R.drawable.mediastyle_answers) {
    /**
     * This copy is kept apart from the base class's private one so that the album art uses the
     * same drawable the constructor hands to the base as large icon.
     */
    private val resId = R.drawable.mediastyle_answers

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createMediaStyle(): androidx.media.app.NotificationCompat.MediaStyle {
        // 创建MediaMetadataCompat对象，设置标题、副标题和专辑封面等信息
        val metadata = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subTitle)
            putBitmap(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                BitmapFactory.decodeResource(context.resources, resId)
            )
        }.build()

        // 创建MediaSessionCompat对象，并设置元数据
        val mediaSession: MediaSessionCompat =
            MediaSessionCompat(context, "Answer_MediaSession").apply {
                // A new session named Answer_MediaSession is created on each call; the style needs
                // only its token.
                setMetadata(metadata)
            }
        // 创建MediaStyle对象，并设置MediaSession的Token
        return androidx.media.app.NotificationCompat.MediaStyle().also {
            // Index 0 is the Next action that customizeBuilder adds under the same API check, and
            // the base builder adds no actions of its own, so the two checks must change together.
            if (Build.VERSION.SDK_INT >= 33) {
                it.setShowActionsInCompactView(0)
            }
            it.setMediaSession(mediaSession.sessionToken)
        }
    }


    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Next reuses the content intent, so pressing it opens the app the same way as tapping
            // the notification.
            builder.addAction(
                R.drawable.svg_transparent, "Next", createContentIntent()
            )
        }
    }

    override fun getPushType(): PushType = PushType.MEDIA_ANSWER
}
