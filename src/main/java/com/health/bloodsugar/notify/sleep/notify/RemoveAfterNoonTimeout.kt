/*
 * Removes the ploys collected in expired from the afternoon queue, then stores the queue as
 * InPushControl.afterNoonList and commits it under Queue_List_AfterNoon; a null queue does
 * nothing.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.utils.MMKVUtils

import java.util.concurrent.CopyOnWriteArrayList

internal class RemoveAfterNoonTimeout(
    private val expired: CopyOnWriteArrayList<Ploy>, private val queue: CopyOnWriteArrayList<Ploy>?
) : () -> Unit {
    override fun invoke() {
        if (expired.isNotEmpty()) {
            queue?.removeAll(expired)
        }
        queue?.let {
            InPushControl.afterNoonList = it
            MMKVUtils.putObjectAndCommit(it, "Queue_List_AfterNoon", true)
        }
    }
}
