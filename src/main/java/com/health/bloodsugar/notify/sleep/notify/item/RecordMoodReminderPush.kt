/*
 * Supplies four mood-recording reminder layouts that are returned as inflated, with no data bound,
 * plus an empty extras Bundle. This class does not override getTargetActivity, so whatever
 * BaseNotification defines applies.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.bloodsugar.notify.item.BaseNotification
import com.healthapplines.healthsense.bloodsugarhub.R

class RecordMoodReminderPush(private val context: Application) : BaseNotification(context) {

    override fun createSmallView(): RemoteViews {
        val moodView = RemoteViews(context.packageName, R.layout.notify_record_mood_64)
        return moodView
    }

    override fun createNormalView(): RemoteViews {
        val moodView = RemoteViews(context.packageName, R.layout.notify_record_mood_normal)
        return moodView
    }


    override fun createBigView(): RemoteViews {
        // The _31 layout serves as the big view. Like the other three layouts, it is returned
        // without any text or image set.
        return RemoteViews(context.packageName, R.layout.notify_record_mood_normal_31)
    }

    override fun createHeadsUpView(): RemoteViews {
        val moodView = RemoteViews(context.packageName, R.layout.notify_record_mood_head)

        return moodView
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

}
