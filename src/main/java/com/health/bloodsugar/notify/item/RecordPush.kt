/*
 * Builds notification layouts for a running recording that show the current volume with a "dB"
 * suffix and the time elapsed since CacheControl.sleepMonitorStartTime. All four variants share
 * bindRecord, which reads the clock when it is called, so the elapsed time only moves when the
 * views are rebuilt.
 */
package com.health.bloodsugar.notify.item

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import com.health.bloodsugar.cache.CacheControl
import com.healthapplines.healthsense.bloodsugarhub.R

class RecordPush(private val context: Context, private val volume: String?) : BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_record_normal_31)
        bindRecord(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_record_64)
        bindRecord(remoteViews)
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_record_normal)
        bindRecord(remoteViews)
        return remoteViews
    }

    override fun getTargetActivity(): Class<out Activity>? = null

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_record_head)
        bindRecord(remoteViews)
        return remoteViews
    }

    private fun bindRecord(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_volume, "${volume}dB")
        // Elapsed time since monitoring started, shown as hours:minutes
        val elapsed = System.currentTimeMillis() - CacheControl.sleepMonitorStartTime
        // For example, 5,400,000 ms elapsed gives 1 whole hour, and the remaining 1,800,000 ms
        // divided by 60000 gives 30 minutes, shown as "01:30". Hours above 99 print with more
        // digits.
        remoteViews.setTextViewText(R.id.tv_time, String.format(
            "%02d:%02d", elapsed / AlarmManager.INTERVAL_HOUR,
            elapsed % AlarmManager.INTERVAL_HOUR / 60000
        ))
    }

    override fun createExtras() = Bundle()
}
