/*
 * A no-argument action whose every call ends in an exception.
 */
package com.health.bloodsugar.ui.sleep.music.activity

/**
 * 被调用时直接抛出 NullPointerException.
 */
class CheckLockThrowingAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
