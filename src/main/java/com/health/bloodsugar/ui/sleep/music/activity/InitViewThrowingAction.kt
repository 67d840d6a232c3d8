/*
 * A no-argument action that never returns normally, because it always throws.
 */
package com.health.bloodsugar.ui.sleep.music.activity

/**
 * 被调用时直接抛出 NullPointerException.
 */
class InitViewThrowingAction() : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
