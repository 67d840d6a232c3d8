/*
 * A no-argument callback that finishes the given DreamDetailActivity when invoked.
 */
package com.health.bloodsugar.ui.dream

class DreamDetailFinishAction(private val activity: DreamDetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
