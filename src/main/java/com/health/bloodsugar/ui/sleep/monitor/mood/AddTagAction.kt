/*
 * Forwards each new tag name from a callback to the activity's view model.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

/**
 * 添加新标签
 */
class AddTagAction(private val activity: RecordTagAndContentActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.addNewTag(it)
    }


}
