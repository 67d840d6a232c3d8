/*
 * Provides process-wide coroutine scopes under several alias names. It also runs delayed actions
 * per view, kept in a weak map so that a new request cancels the one still pending.
 */
package com.ui.basers

import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide scope for background work; it lives as long as the process and one failure does not cancel the rest. */
val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
/**
 * Each alias getter returns the same appScope object, so cancelling any of them cancels them all.
 */
val applicationScope: CoroutineScope get() = appScope
val globalScope: CoroutineScope get() = appScope
val ioScope: CoroutineScope get() = appScope
val scope: CoroutineScope get() = appScope

/** App-wide scope on the main thread. */
val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
val mainScope: CoroutineScope get() = uiScope

/**
 * Weak keys let an entry go once its view is no longer referenced anywhere else.
 */
private val pendingActions = WeakHashMap<View, Runnable>()

/** Runs [action] on this view after [delayMillis]; a new call replaces the one still pending. */
fun View.vDelay(delayMillis: Long = 3000L, action: () -> Unit) {
    // Cancels the earlier runnable: vDelay(3000) at 0 ms and again at 1000 ms runs only the
    // second, at 4000 ms.
    pendingActions.remove(this)?.let { removeCallbacks(it) }
    val runnable = Runnable {
        // Removed before the action runs, so the action may schedule a fresh vDelay on the same
        // view.
        pendingActions.remove(this)
        action()
    }
    pendingActions[this] = runnable
    postDelayed(runnable, delayMillis)
}

fun View.doOnEnd(delayMillis: Long = 3000L, action: () -> Unit) = vDelay(delayMillis, action)
