/*
 * Returns a new, empty CopyOnWriteArrayList on each call, even though its declared return type is
 * nullable.
 */
package com.health.bloodsugar.notify.sleep.notify

import java.util.concurrent.CopyOnWriteArrayList

internal object MorningQueueFactory : Function0<CopyOnWriteArrayList<Ploy>?> {
    override fun invoke() = CopyOnWriteArrayList<Ploy>()
}
