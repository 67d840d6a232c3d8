/*
 * Builds a generic content push notification from a caller-supplied cover bitmap, title,
 * description and entity id. Each of the four view builders inflates its own layout and passes it
 * to applyCoverBitmap with a different cover size and corner radius in dp. The helper fills the
 * title and description and installs a rounded crop of the cover. Only the entity id goes into the
 * extras, and no target activity is given.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class Common2Push(
    private val context: Application,
    private val cover: Bitmap,
    private val title: String,
    private val desc: String,
    private val entityId: String
) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notify_common2_normal_31)
        // Big and normal layouts use a 65dp square cover with 12dp corners; small and heads-up use
        // 38dp with 8dp. On a density-3 screen, for example, 65dp becomes 195 px and 12dp becomes
        // 36 px.
        applyCoverBitmap(bigView, 65, 65, 12)
        return bigView
    }

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_common2_64)
        applyCoverBitmap(smallView, 38, 38, 8)
        return smallView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_common2_head)
        applyCoverBitmap(headsUpView, 38, 38, 8)
        return headsUpView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_common2_normal)
        applyCoverBitmap(normalView, 65, 65, 12)
        return normalView
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The entity id is the only payload; no other field of this push goes into the extras.
            putString("KEY_PUSH_CONTENT", entityId)
        }
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }


    /**
     * w, h and dp are all in dp and are converted to pixels here, so callers never pass pixel
     * values.
     */
    private fun applyCoverBitmap(view: RemoteViews, w: Int, h: Int, dp: Int) {
        // The raw cover is set first so iv_cover still shows an image if cropRoundedBitmap returns
        // null; a successful crop then overwrites it.
        view.setImageViewBitmap(R.id.iv_cover, cover)
        view.setTextViewText(R.id.tv_name, title)
        view.setTextViewText(R.id.tv_desc, desc)
        cover?.let {
            BitmapUtils.cropRoundedBitmap(
                cover,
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
