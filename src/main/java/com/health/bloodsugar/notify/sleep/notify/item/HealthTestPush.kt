/*
 * Builds a notification for a quiz module, binding its title and a rounded crop of its cover
 * bitmap into one of four layouts. Each view builder only picks the layout and the cover size and
 * corner radius in dp. The helper converts these to pixels for the crop. The module id is the only
 * extra, and no target activity is set.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class HealthTestPush(
    private val context: Application,
    private val quizModuleList: QuizModuleList
) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notify_test_normal_31)
        // The big layout uses 48dp with 10dp corners, and the normal layout uses 65dp with 12dp.
        // Small and heads-up layouts share 38dp with 8dp.
        applyCoverBitmap(bigView, 48, 48, 10)
        return bigView
    }

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_test_64)
        applyCoverBitmap(smallView, 38, 38, 8)
        return smallView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_test_head)
        applyCoverBitmap(headsUpView, 38, 38, 8)
        return headsUpView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_test_normal)
        applyCoverBitmap(normalView, 65, 65, 12)
        return normalView
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The id is stringified under KEY_PUSH_CONTENT, matching the key the other content
            // pushes fill.
            putString("KEY_PUSH_CONTENT", quizModuleList.id.toString())
        }
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }


    private fun applyCoverBitmap(view: RemoteViews, w: Int, h: Int, dp: Int) {
        // Only the title is bound; unlike MeditationPush, no tv_desc text is set here.
        view.setTextViewText(R.id.tv_name, quizModuleList.title)
        // The cover is read through get(). A null holder, a null referent, or a failed crop all
        // skip setImageViewBitmap, with no fallback image.
        quizModuleList.coverBmp?.get()?.let {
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
