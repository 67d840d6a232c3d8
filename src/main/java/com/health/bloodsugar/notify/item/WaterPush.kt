/*
 * Builds a water reminder notification that has a separate layout for each view and empty extras.
 * Only the collapsed view gets the content string, set as its tv_title. The expanded, standard and
 * heads-up views show just what their layouts hold.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.healthapplines.healthsense.bloodsugarhub.R

class WaterPush(private val context: Application, private val content: String) :
    BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_water_normal_31)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_water_small)
        // content is used as passed, with no resource lookup or formatting.
        remoteViews.setTextViewText(R.id.tv_title, content)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_water_head)
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_water_normal)
        return remoteViews
    }
}
