/*
 * Adapts a Kotlin function to a LiveData Observer, passing each dispatched value to callback.
 */
package com.health.bloodsugar.business.meditation.widget

import androidx.lifecycle.Observer

/**
 * Shared observer: every kind forwards the observed value unchanged to the callback.
 */
class SwitchObserver<T>(
    val kind: Int,
    val callback: (T) -> Unit
) : Observer<T> {

    /**
     * LiveData calls this for each value it dispatches, and nothing is stored between calls.
     */
    override fun onChanged(value: T) {
        // Kinds 0 to 28 each have a branch, and any other kind, negatives included, lands in else;
        // since every branch makes the same call, kind 5 and kind 99 both just run
        // callback(value).
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
