/*
 * Posts a media-style notification for luck content through BaseMediaNotification, with the
 * MEDIA_LUCK push type and a constellation drawable as both large icon and album art.
 * bundleContent is passed in the tap intent. Apart from the extras and the session name, it builds
 * its style and Next action the same way AnswerPush does.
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
 * 运气媒体样式推送通知
 */
class LuckPush(
    private val context: Context, private val title: String, private val subTitle: String,
    private val bundleContent: String
) : BaseMediaNotification(context, title, subTitle, R.drawable.mediastyle_constellation) {
    private val resId = R.drawable.mediastyle_constellation

    override fun createExtras(): Bundle {
        // createContentIntent adds key_type to this bundle, so a tap delivers both the push type
        // and bundleContent under KEY_PUSH_CONTENT.
        return Bundle().apply {
            putString("KEY_PUSH_CONTENT", bundleContent)
        }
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
            MediaSessionCompat(context, "LuckPush_MediaSession").apply {
                // A new session named LuckPush_MediaSession is created on each call; the style
                // needs only its token.
                setMetadata(metadata)
            }
        // 创建MediaStyle对象，并设置MediaSession的Token
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        // Compact view slot 0 is the Next action, which customizeBuilder adds only under this same
        // API check.
        if (Build.VERSION.SDK_INT >= 33) {
            mediaStyle.setShowActionsInCompactView(0)
        }
        mediaStyle.setMediaSession(mediaSession.sessionToken)
        return mediaStyle
    }

    override fun customizeBuilder(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= 33) {
            // The action reopens the content intent, so it carries bundleContent just like a
            // normal tap.
            builder.addAction(
                R.drawable.svg_transparent, "Next", createContentIntent()
            )
        }
    }

    override fun getPushType(): PushType = PushType.MEDIA_LUCK
}
