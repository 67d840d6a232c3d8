/*
 * The unlocked argument is never read, so callback receives true even when false arrives.
 */
package com.health.bloodsugar.ui.sleep.music.activity

/**
 * 不论收到什么结果, 都以 true 回调 [callback].
 */
class UnlockCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
        callback.invoke(true)
    }
}
