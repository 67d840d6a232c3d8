/*
 * Builds a notification that shows a cover image, a line of text and a button label, all passed in
 * at construction. Each of the four view builders inflates its own layout and sends it through
 * bindContent, so every view size shows the same content. It adds an empty extras Bundle and names
 * no target activity.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.bloodsugar.notify.item.BaseNotification
import com.healthapplines.healthsense.bloodsugarhub.R

class TextCommonPush (
    private val context: Application,
    private val content: String,
    private val coverResId: Int,
    private val buttonText: String
) : BaseNotification(context) {

    /**
     * The four builders differ only in the layout id they inflate.
     */
    override fun createSmallView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_common1_64).apply { bindContent(this) }
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_common1_head).apply { bindContent(this) }
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_common1_normal).apply { bindContent(this) }
    }

    override fun createBigView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_common1_normal_31).apply { bindContent(this) }
    }

    override fun createExtras() = Bundle()

    override fun getTargetActivity(): Class<out Activity>? = null

    /**
     * Drawable given to the button background in every layout.
     */
    private val buttonBgResId = R.drawable.b1_normal_50

    /**
     * Writes the same values into the ids iv_cover, tv_name and tv_ok of whichever layout it is
     * given.
     */
    private fun bindContent(rv:RemoteViews){
        rv.setImageViewResource(R.id.iv_cover, coverResId)
        rv.setTextViewText(R.id.tv_name, content)
        rv.setTextViewText(R.id.tv_ok, buttonText)
        // 使用 setInt 设置 backgroundResource
        rv.setInt(R.id.tv_ok, "setBackgroundResource", buttonBgResId)
    }

}
