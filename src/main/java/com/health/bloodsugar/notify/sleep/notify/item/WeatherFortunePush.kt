package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.os.Bundle
import android.widget.RemoteViews
import com.health.bloodsugar.notify.item.BaseNotification

class WeatherFortunePush protected constructor() : BaseNotification(null) {


    override fun createSmallView(): RemoteViews {
        TODO("Not yet implemented")
    }

    override fun createHeadsUpView(): RemoteViews {
        TODO("Not yet implemented")
    }

    override fun createNormalView(): RemoteViews {
        TODO("Not yet implemented")
    }

    override fun createBigView(): RemoteViews {
        TODO("Not yet implemented")
    }

    /**
     * Empty extras and no target activity.
     */
    override fun createExtras() = Bundle()

    override fun getTargetActivity(): Class<out Activity>? = null

}
