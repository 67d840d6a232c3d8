/*
 * Builds a notification for a meditation item, showing its name, introduction and a rounded crop
 * of its cover bitmap. Each view builder selects a layout and a cover size and corner radius in
 * dp, then hands off to applyCoverBitmap. The meditation id as a string is the only extra, and the
 * target activity is null.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class MeditationPush(
    private val context: Application,
    private val meditation: MeditationEntity
) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notify_meditation_normal_31)
        // Sizes follow the Dream and quiz pushes: 48dp/10dp for big, 38dp/8dp for small and
        // heads-up, and 65dp/12dp for normal.
        applyCoverBitmap(bigView, 48, 48, 10)
        return bigView
    }

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_meditation_64)
        applyCoverBitmap(smallView, 38, 38, 8)
        return smallView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_meditation_head)
        applyCoverBitmap(headsUpView, 38, 38, 8)
        return headsUpView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_meditation_normal)
        applyCoverBitmap(normalView, 65, 65, 12)
        return normalView
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The id is converted to a string and stored under KEY_PUSH_CONTENT, like the other
            // content pushes.
            putString("KEY_PUSH_CONTENT", meditation.id.toString())
        }
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }


    private fun applyCoverBitmap(view: RemoteViews, w: Int, h: Int, dp: Int) {
        // Both texts are bound before the cover, so they appear even when no cover image is
        // available.
        view.setTextViewText(R.id.tv_name, meditation.name)
        view.setTextViewText(R.id.tv_desc, meditation.introduction)
        // When the holder or its get() is null, or the crop fails, no image is set and iv_cover
        // keeps its layout default.
        meditation.coverBmp?.get()?.let {
            BitmapUtils.cropRoundedBitmap(
                it,
                ConvertUtils.dp2px(w.toFloat()),
                ConvertUtils.dp2px(h.toFloat()),
                ConvertUtils.dp2px(dp.toFloat()),
                ConvertUtils.dp2px(dp.toFloat())
            )?.let {
                view.setImageViewBitmap(R.id.iv_cover, it)
            }
        }
    }

}
