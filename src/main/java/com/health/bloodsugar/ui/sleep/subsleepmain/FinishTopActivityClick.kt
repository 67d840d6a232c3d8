/*
 * Click handler that finishes the current top activity, doing nothing when none is tracked.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.view.View
import com.health.bloodsugar.lifecycle.CtxActivityManger

internal object FinishTopActivityClick : ((View) -> Unit) {
    override fun invoke(p1: View) {
        CtxActivityManger.getTopActivity()?.finish()
    }
}
