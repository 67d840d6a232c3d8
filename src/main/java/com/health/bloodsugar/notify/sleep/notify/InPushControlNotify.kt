/*
 * Sends at most one notification by walking the Normal, Morning, AfterNoon and Evening queues in
 * that order, stopping at the first ploy whose impl reports a send. Each slot queue is pruned of
 * its expired ploys and persisted after its pass, but Normal is never pruned here. When nothing is
 * sent, an Update push goes out instead and the callback receives the result.
 */
package com.health.bloodsugar.notify.sleep.notify

import com.health.bloodsugar.CTX
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType

import java.util.concurrent.CopyOnWriteArrayList

// Pushes the first eligible ploy of the queue; ploys the impl marks as removable are collected in expired.
private suspend inline fun InPushControl.sendPhase(
    queue: CopyOnWriteArrayList<Ploy>?,
    pushSource: PushSource,
    expired: CopyOnWriteArrayList<Ploy>?
): Boolean {
    val queues = queue ?: return false
    for (ploy in queues) if (ploy.isInWindow()) {
        val r = InPushControl.impls[ploy.pushType.notifyId]
            ?.execute(pushSource, queueTimeout, ploy)
        // execute returns a pair whose first value true means sent and takes precedence over
        // second, which only marks the ploy for removal; a missing impl gives null, and the ploy
        // is skipped.
        when {
            r?.first == true -> {
                recordNotifyTime(System.currentTimeMillis())
                expired?.add(ploy); return true
            }
            r?.second == true -> expired?.add(ploy)
        }
    }
    return false
}

internal suspend fun InPushControl.notify(callback: ((Boolean) -> Unit)?, pushSource: PushSource) {
    val normal = queueOf(InPushControl.QueueType.Normal)
    val morning = queueOf(InPushControl.QueueType.Morning)
    val afternoon = queueOf(InPushControl.QueueType.AfterNoon)
    val evening = queueOf(InPushControl.QueueType.Evening)

    var sent = sendPhase(normal, pushSource, null)
    // Once a phase sends, the later phases are skipped, so their queues are neither pruned nor
    // saved on this call.
    if (!sent) {
        CopyOnWriteArrayList<Ploy>().let {
            sent = sendPhase(morning, pushSource, it)
            RemoveMorningTimeout(it, morning).invoke()
        }
    }
    if (!sent) {
        CopyOnWriteArrayList<Ploy>().let {
            sent = sendPhase(afternoon, pushSource, it)
            RemoveAfterNoonTimeout(it, afternoon).invoke()
        }
    }
    if (!sent) {
        CopyOnWriteArrayList<Ploy>().let {
            sent = sendPhase(evening, pushSource, it)
            RemoveEveningTimeout(it, evening).invoke()
        }
    }

    if (!sent) {
        PushControl.sendPush(PushType.Update, CTX.getApp(), false)
    }
    callback?.invoke(sent)
}
