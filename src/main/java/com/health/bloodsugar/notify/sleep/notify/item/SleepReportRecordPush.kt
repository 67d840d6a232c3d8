/*
 * Builds the sleep-recording reminder from an optional cover bitmap, a recording count and a list
 * of labels. Each create method calls bindRecord with a pixel width, a pixel height and a corner
 * radius in dp. bindRecord sets the cover, sets a title built from the count, shows up to five
 * labels and, when the width and height are both non-zero, sets a rounded background bitmap.
 * Calling getTargetActivity reports to CustomApp before it returns SleepRecordingPushActivity.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.ui.sleep.alarm.SleepRecordingPushActivity
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepReportRecordPush(
    private val context: Application,
    private val cover: Bitmap?,
    private val recordCount: Int,
    private val labels: ArrayList<String>
) : BaseNotification(context) {

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_sleep_record_small)
        bindRecord(
            smallView, context.getScreenWidth() - DisplayUtil.dpToPx(16.0f),
            DisplayUtil.dpToPx(64.0f), 10
        )
        return smallView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_sleep_record_normal)
        bindRecord(
            normalView, context.getScreenWidth() - DisplayUtil.dpToPx(16.0f),
            DisplayUtil.dpToPx(132.0f), 16
        )
        return normalView
    }

    override fun createBigView(): RemoteViews {
        // The big view reuses the normal layout rather than a _31 layout. Only its width differs,
        // narrowed by 60 dp instead of 16 dp.
        val sdkView = RemoteViews(context.packageName, R.layout.notify_sleep_record_normal)
        bindRecord(
            sdkView, context.getScreenWidth() - DisplayUtil.dpToPx(60.0f),
            DisplayUtil.dpToPx(132.0f), 16
        )
        return sdkView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_sleep_record_head)
        // Passing zeros makes bindRecord return before the background step, so the heads-up view
        // gets only the cover, title and labels.
        bindRecord(headsUpView, 0, 0, 0)
        return headsUpView
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun getTargetActivity(): Class<out Activity>? {
        // onSleepRecordPushOpened runs every time this method is called, before the class is
        // returned.
        CustomApp.instance.onSleepRecordPushOpened()
        return SleepRecordingPushActivity::class.java
    }

    /**
     * @param width 纯View宽度
     * @param height 纯View高度
     * @param margin 背景圆角（dp）
     */
    fun bindRecord(views: RemoteViews, width: Int, height: Int, margin: Int) {
        // When the cover is null, iv_cover keeps whatever image its layout defines.
        if (cover != null) {
            views.setImageViewBitmap(R.id.iv_cover, cover)
        }
        views.setTextViewText(
            R.id.tv_title,
            context.getString(R.string.App_Listen_To_Sleep_Recording_Remind, "$recordCount")
        )
        // Labels fill tv1 to tv5 in order, and a sixth or later label is skipped. Slots with no
        // label are left untouched, so they keep their layout visibility.
        labels.forEachIndexed { index, label ->
            val id = when (index) {
                0 -> R.id.tv1
                1 -> R.id.tv2
                2 -> R.id.tv3
                3 -> R.id.tv4
                4 -> R.id.tv5
                else -> return@forEachIndexed
            }
            views.setViewVisibility(id, View.VISIBLE)
            views.setTextViewText(id, label)
        }
        if (width == 0 || height == 0) {
            return
        }
        // The drawable is turned into a bitmap and cropped to width by height, with both radius
        // arguments equal. A margin of 16 at density 2 gives a 32 px radius. If any step returns
        // null, iv_bg is not set.
        context.getDrawable(R.drawable.push_sleep_month_bg)?.let { BitmapUtils.drawableToBitmap(it) }?.let {
            val radius = DisplayUtil.dpToPx(margin.toFloat())
            BitmapUtils.cropRoundedBitmap(it, width, height, radius, radius)?.let {
                            views.setImageViewBitmap(R.id.iv_bg, it)
                        }
        }
    }
}
