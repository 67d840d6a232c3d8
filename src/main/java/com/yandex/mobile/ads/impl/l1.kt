/*
 * Keeps listeners under a lock and passes each one to the detector when it is registered. Later it
 * hands all of them over again as one batch and clears them.
 */
package com.yandex.mobile.ads.impl

import android.content.Context

class l1(context: Context, private val detector: m1) :
    k1 {

    private val listeners = mutableListOf<oi1>()
    private val lock = Any()

    override fun a(listener: oi1) = synchronized(lock) {
        listeners.add(listener)
        detector.a(listener)
        Unit
    }

    override fun a() {
        val listeners: List<oi1>
        synchronized(lock) {
            listeners = this.listeners.toList()
            this.listeners.clear()
        }

        // The list is copied and cleared inside the lock, but detector calls run outside it.
        listeners.forEach(detector::a)
    }
}
