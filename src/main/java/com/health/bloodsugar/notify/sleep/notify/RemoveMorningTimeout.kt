/*
 * Removes the ploys collected in expired from the morning queue, then stores the queue as
 * InPushControl.morningList and commits it under Queue_List_Morning; a null queue does nothing.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.utils.MMKVUtils

import java.util.concurrent.CopyOnWriteArrayList

internal class RemoveMorningTimeout(
    private val expired: CopyOnWriteArrayList<Ploy>, private val queue: CopyOnWriteArrayList<Ploy>?
) : () -> Unit {
    override fun invoke() {
        if (expired.isNotEmpty()) {
            queue?.removeAll(expired)
        }
        queue?.let {
            InPushControl.morningList = it
            MMKVUtils.putObjectAndCommit(it, "Queue_List_Morning", true)
        }
    }
}
