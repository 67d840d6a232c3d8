/*
 * Returns a new, empty CopyOnWriteArrayList of Ploy on every invocation and holds no state.
 */
package com.health.bloodsugar.notify.sleep.notify

import java.util.concurrent.CopyOnWriteArrayList

internal object EveningQueueFactory : Function0<CopyOnWriteArrayList<Ploy>> {
    override fun invoke(): CopyOnWriteArrayList<Ploy> = CopyOnWriteArrayList()
}
