package com.health.bloodsugar.notify.sleep.notify.impl

import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.sleep.notify.Ploy

interface IPush {
    /** One queue round for this push type: (shown, remove from queue). */
    suspend fun execute(pushSource: PushSource, lastPushTime: Long, ployInfo: Ploy): Pair<Boolean, Boolean>

    /**
     * Member extension: it resolves only where IPush is in scope and stamps the current time for
     * the given id.
     */
    fun BaseImpl.recordTime(pushType: Int) {
        this.recordPush(pushType, System.currentTimeMillis())
    }
}
