/*
 * A notification item with no views of its own. It passes a null context to BaseNotification, can
 * only be created through its protected constructor, and returns an empty Bundle as extras.
 */
package com.health.bloodsugar.notify.item

import android.os.Bundle
import android.widget.RemoteViews

class MeasurePush protected constructor() : BaseNotification(null) {

    override fun createBigView(): RemoteViews {
        throw NullPointerException()
    }

    override fun createSmallView(): RemoteViews {
        throw NullPointerException()
    }

    override fun createNormalView(): RemoteViews {
        throw NullPointerException()
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        throw NullPointerException()
    }
}
