/*
 * Adapts a lambda so it can observe LiveData of any value type.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import androidx.lifecycle.Observer

/**
 * 把 LiveData 的变化转交给 [handler].
 */
class LambdaObserver(
    private val kind: Int,
    private val handler: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Both branches pass t on unchanged, so kind does not change what the handler receives.
        when (kind) {
            0 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }
}
