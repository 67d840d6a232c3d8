/*
 * Builds a retention notification whose title, button label, icon and extras all come from the
 * constructor. The collapsed, expanded and standard views each inflate their own layout and fill
 * it through bindContent. The heads-up view sets only the title and button text, so it shows
 * whatever icon its layout declares.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.healthapplines.healthsense.bloodsugarhub.R

class RetentionPush(
    private val context: Application,
    private val iconRes: Int,
    private val content: String,
    private val textRes: Int,
    private val extras: Bundle
) : BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_retention_normal_31)
        bindContent(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_retention_small)
        bindContent(remoteViews)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        // Returns the constructor's bundle itself, so every call hands back that same instance.
        return extras
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_retention_head)
        remoteViews.setTextViewText(R.id.tv_title, content)
        remoteViews.setTextViewText(R.id.tv_btn, context.getText(textRes))
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_retention_normal)
        bindContent(remoteViews)
        return remoteViews
    }

    private fun bindContent(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, content)
        // textRes is looked up as a text resource through the context, while content is shown
        // exactly as passed.
        remoteViews.setTextViewText(R.id.tv_btn, context.getText(textRes))
        remoteViews.setImageViewResource(R.id.iv_icon, iconRes)
    }
}
