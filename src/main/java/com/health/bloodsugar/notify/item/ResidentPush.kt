/*
 * Builds the resident notification. The collapsed, expanded and standard views all use one layout,
 * and the heads-up view uses its own. Every view goes through bindClicks, which wires three click
 * areas to content intents under PushType.Resident. The extras start with key_push_resident_type
 * set to 1, and each click area sets its own value so the tapped area can be told apart.
 */
package com.health.bloodsugar.notify.item

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.health.bloodsugar.notify.model.PushType
import com.healthapplines.healthsense.bloodsugarhub.R

class ResidentPush(private val context: Context) : BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_resident_normal)
        bindClicks(remoteViews)
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_resident_normal)
        bindClicks(remoteViews)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        val bundle = Bundle()
        // Default type 1. bindClicks calls createExtras again for each click target and puts 1, 2
        // or 3 in its own fresh bundle.
        bundle.putInt("key_push_resident_type", 1)
        return bundle
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_resident_head)
        bindClicks(remoteViews)
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_resident_normal)
        bindClicks(remoteViews)
        return remoteViews
    }

    /**
     * Each area gets request code notifyId plus an offset, and the same number as its type. For
     * example, ll_pressure gets notifyId + 1 with type 1, and ll_sugar gets notifyId + 3 with type
     * 3.
     */
    private fun bindClicks(remoteViews: RemoteViews) {
        val bundle = createExtras().apply { putInt("key_push_resident_type", 1) }
        val pushType = PushType.Resident
        val notifyId = pushType.notifyId + 1
        remoteViews.setOnClickPendingIntent(
            R.id.ll_pressure,
            createContentIntent(context, pushType, notifyId, bundle, "10002")
        )

        val bundle2 = createExtras().apply { putInt("key_push_resident_type", 2) }
        remoteViews.setOnClickPendingIntent(
            R.id.ll_heart_rate,
            createContentIntent(context, pushType, pushType.notifyId + 2, bundle2, "10002")
        )

        val bundle3 = createExtras().apply { putInt("key_push_resident_type", 3) }
        remoteViews.setOnClickPendingIntent(
            R.id.ll_sugar,
            createContentIntent(context, pushType, pushType.notifyId + 3, bundle3, "10002")
        )
    }
}
