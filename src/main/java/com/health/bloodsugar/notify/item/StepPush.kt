/*
 * Builds a step-count notification. Each of its four views has a separate layout, and all of them
 * get the same title, which bindTitle picks from stepCount. Extras are an empty bundle.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.healthapplines.healthsense.bloodsugarhub.R

class StepPush(private val context: Application, private val stepCount: Int) :
    BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_step_normal_31)
        bindTitle(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_step_small)
        bindTitle(remoteViews)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_step_head)
        bindTitle(remoteViews)
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_step_normal)
        bindTitle(remoteViews)
        return remoteViews
    }

    private fun bindTitle(remoteViews: RemoteViews) {
        // Branches are tried in order, so 51..99 is matched before the < 100 case. For example, 5
        // or -3 gives App_StepsPush, 30 gives App_PushSteps1 formatted with "30%", 75 gives
        // App_PushSteps2, and 100 or more gives App_PushSteps4.
        val title = when {
            stepCount < 10 -> {
                context.getString(R.string.App_StepsPush)
            }

            stepCount in 51..99 -> {
                context.getString(R.string.App_PushSteps2)
            }

            stepCount < 100 -> {
                context.getString(R.string.App_PushSteps1, "$stepCount%")
            }

            else -> {
                context.getString(R.string.App_PushSteps4)
            }
        }

        // tv_title is the only view this class sets, so every step layout needs that id.
        remoteViews.setTextViewText(R.id.tv_title, title)
    }
}
