/*
 * Builds a notification for a Dream item, showing its title and a rounded crop of its cover image.
 * The four view builders differ only in layout and in the cover size and corner radius they pass
 * to applyCoverBitmap. The dream id, as a string, is the only extra, and the target activity is
 * null.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.network.entity.resp.Dream
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class DreamPush(
    private val context: Application,
    private val dream: Dream
) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notify_dream_normal_31)
        // The big view uses a 48dp cover with 10dp corners, which is smaller than the 65dp/12dp
        // normal view. Small and heads-up views use 38dp/8dp.
        applyCoverBitmap(bigView, 48, 48, 10)
        return bigView
    }

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_dream_64)
        applyCoverBitmap(smallView, 38, 38, 8)
        return smallView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_dream_head)
        applyCoverBitmap(headsUpView, 38, 38, 8)
        return headsUpView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_dream_normal)
        applyCoverBitmap(normalView, 65, 65, 12)
        return normalView
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The numeric id is sent as a string under the same KEY_PUSH_CONTENT key that the
            // other content pushes use.
            putString("KEY_PUSH_CONTENT", dream.id.toString())
        }
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }


    private fun applyCoverBitmap(view: RemoteViews, w: Int, h: Int, dp: Int) {
        view.setTextViewText(R.id.tv_name, dream.title)
        // No uncropped fallback is set. If coverBmp is null, get() returns null, or the crop
        // fails, iv_cover keeps whatever the layout itself defines, and only the title is bound.
        dream.coverBmp?.get()?.let {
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
